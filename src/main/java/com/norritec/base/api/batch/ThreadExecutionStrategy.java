package com.norritec.base.api.batch;

import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;

import java.math.BigInteger;
import java.util.List;

/**
 * Runs a thread worker over its work units: initialization, the units with their commits, and
 * finalization.
 */
public interface ThreadExecutionStrategy {

    void setSubmissionParameters(SubmissionParameters submissionParameters);

    /**
     * Executes the units from the given index on, for the given thread instance.
     */
    void executeWork(GridExecutionContext gridExecutionContext, List<ThreadWorkUnit> threadWorkUnits,
            BigInteger startingWorkUnitIndex, BatchThreadInstance batchThreadInstance);

    /**
     * Stops the thread after the exception: rolls back, logs and sets the statuses.
     */
    void abortThread(GridWorkAbortedException gridWorkAbortedException);

    /**
     * Releases what the thread still holds after it ended.
     */
    void cleanUpThread();
}
