package com.norritec.base.api.batch;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the batch jobs. A job names its thread worker class and makes its job work with one of
 * the createJobWork methods.
 */
public abstract class AbstractBatchJob extends GenericBusinessObject implements BatchJob {

    private SubmissionParameters submissionParameters;
    private BatchRun_Id batchRunId;

    public void setSubmissionParameters(SubmissionParameters submissionParameters) {
        this.submissionParameters = submissionParameters;
    }

    public final SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    public final void setBatchRunId(BatchRun_Id batchRunId) {
        this.batchRunId = batchRunId;
    }

    public final BatchRun_Id getBatchRunId() {
        return batchRunId;
    }

    public final BatchControl_Id getBatchControlId() {
        return submissionParameters.getBatchControlId();
    }

    public final BigInteger getBatchNumber() {
        return batchRunId == null ? null : batchRunId.getBatchNumber();
    }

    public final BigInteger getBatchRerunNumber() {
        return batchRunId == null ? null : batchRunId.getBatchRerunNumber();
    }

    /**
     * @return the job's parameters; generated subclasses return their typed parameters
     */
    protected StandardJobParameters getParameters() {
        return submissionParameters == null ? null : new StandardJobParameters(submissionParameters);
    }

    /**
     * Checks the types of the soft parameters; jobs with further rules override this.
     */
    public void validateSoftParameters(boolean isNewRun) {
        StandardJobParameters parameters = getParameters();
        if (parameters != null) {
            parameters.validateParameterTypes();
        }
    }

    /**
     * Job work for a thread-iteration run, whose workers select their own work by key range; jobs
     * whose workers take the units of the job work override this.
     */
    public JobWork getJobWork() {
        return createJobWorkForThreadIteration();
    }

    /**
     * @return whether the workers of this job run by thread iteration: a worker of the job's
     *         thread worker class, given the job's parameters, makes a thread iteration strategy
     */
    protected final boolean isThreadIterationRun() {
        ThreadWorker worker;
        try {
            worker = getThreadWorkerClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a worker of " + getThreadWorkerClass(), e);
        }
        worker.setSubmissionParameters(submissionParameters);
        return worker.createExecutionStrategy() instanceof ThreadIterationStrategy;
    }

    /**
     * Job work for workers that select their own work (thread iteration): one thread work with a
     * single empty unit for each thread of the run.
     */
    protected final JobWork createJobWorkForThreadIteration() {
        DefaultJobWork jobWork = new DefaultJobWork();
        int threadCount = Math.max(1, submissionParameters.getThreadCount().intValue());
        for (int i = 0; i < threadCount; i++) {
            DefaultThreadWork threadWork = new DefaultThreadWork();
            threadWork.addThreadWorkUnit(new ThreadWorkUnit());
            jobWork.add(threadWork);
        }
        return jobWork;
    }

    /**
     * Job work made of the given units, split over the run's threads.
     */
    protected final JobWork createJobWorkForThreadWorkUnitList(List<ThreadWorkUnit> threadWorkUnits) {
        return DefaultJobWork.createForThreadWorkUnitList(threadWorkUnits, submissionParameters.getThreadCount());
    }

    /**
     * Job work with one unit for each id or entity the query returns, split over the run's
     * threads.
     */
    protected final JobWork createJobWorkForEntityQuery(Query<?> query) {
        List<ThreadWorkUnit> units = new ArrayList<ThreadWorkUnit>();
        QueryIterator<?> iterator = query.iterate();
        try {
            while (iterator.hasNext()) {
                Object each = iterator.next();
                units.add(new ThreadWorkUnit(each instanceof Id ? (Id) each : idOf(each)));
            }
        } finally {
            iterator.close();
        }
        return createJobWorkForThreadWorkUnitList(units);
    }

    /**
     * Job work with one unit for each id the query returns, split over the run's threads.
     */
    protected final JobWork createJobWorkForEntityIdQuery(Query<? extends Id> query) {
        return createJobWorkForEntityQuery(query);
    }

    /**
     * @return the id of a business entity, read through its getId method
     */
    private static Id idOf(Object entity) {
        try {
            return (Id) entity.getClass().getMethod("getId").invoke(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("The query must return ids or entities, not " + entity.getClass(), e);
        }
    }
}
