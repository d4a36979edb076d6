package com.norritec.base.api.batch;

import com.norritec.base.support.grid.node.GridExecutionContext;

import java.math.BigInteger;
import java.util.List;

/**
 * Executes the work units handed to the thread, committing after each one whatever the maximum
 * commit records parameter says.
 */
public class CommitEveryUnitStrategy extends AbstractCommitStrategy {

    public CommitEveryUnitStrategy(ThreadWorker threadWorker) {
        super(threadWorker);
    }

    @Override
    protected void concreteExecuteWork(GridExecutionContext executionContext, List<ThreadWorkUnit> threadWorkUnits,
            BigInteger startingWorkUnitIndex) throws ThreadAbortedException, RunAbortedException {
        getSubmissionParameters().setMaximumCommitRecords(BigInteger.ONE);
        super.concreteExecuteWork(executionContext, threadWorkUnits, startingWorkUnitIndex);
    }
}
