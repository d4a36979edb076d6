package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.SingleFieldId;

import java.math.BigInteger;
import java.util.List;

/**
 * Gives the plug-in driven batch helpers one view of a plug-in driven process, whether it is the
 * batch job or one of its thread workers.
 */
public final class PluginDrivenProcessWrapper {

    private final AbstractBatchJob job;
    private final AbstractThreadWorker worker;

    public PluginDrivenProcessWrapper(PluginDrivenProcess process) {
        if (process instanceof AbstractBatchJob) {
            job = (AbstractBatchJob) process;
            worker = null;
        } else if (process instanceof AbstractThreadWorker) {
            job = null;
            worker = (AbstractThreadWorker) process;
        } else {
            throw new IllegalArgumentException("A plug-in driven process must be a batch job or a thread worker: "
                + (process == null ? null : process.getClass().getName()));
        }
    }

    /**
     * @return the parameters the process was submitted with
     */
    public StandardJobParameters getParameters() {
        if (job != null) {
            return job.getParameters();
        }
        return new StandardJobParameters(worker.getSubmissionParameters());
    }

    /**
     * @return the number of the batch run the process works for
     */
    public BigInteger getBatchNumber() {
        return job != null ? job.getBatchNumber() : worker.getBatchNumber();
    }

    /**
     * @return job work for workers that select their own records; only a job makes job work
     */
    public JobWork createJobWorkForThreadIteration() {
        return requireJob().createJobWorkForThreadIteration();
    }

    /**
     * @return job work made of the given units; only a job makes job work
     */
    public JobWork createJobWorkForThreadWorkUnitList(List<ThreadWorkUnit> threadWorkUnits) {
        return requireJob().createJobWorkForThreadWorkUnitList(threadWorkUnits);
    }

    /**
     * Starts the worker's iteration over the result rows of its share of the key range, with ids
     * of the given class.
     */
    public void setupIdForQueryIterator(Class<? extends SingleFieldId> idType) {
        if (worker == null) {
            throw new IllegalStateException("Only a thread worker iterates over its records");
        }
        worker.startResultRowQueryIteratorForThread(idType);
    }

    private AbstractBatchJob requireJob() {
        if (job == null) {
            throw new IllegalStateException("Only a batch job makes job work");
        }
        return job;
    }
}
