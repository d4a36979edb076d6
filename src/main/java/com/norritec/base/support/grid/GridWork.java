package com.norritec.base.support.grid;

import com.norritec.base.api.batch.GridWorkId;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.base.support.grid.space.Entry;
import com.norritec.base.support.grid.space.EntryId;

/**
 * A unit of work that a grid node schedules and executes.
 *
 * @see AbstractGridWork
 */
public interface GridWork extends Entry {

    /**
     * Executes the work in the given context.
     */
    void executeWork(GridExecutionContext executionContext);

    GridWorkId getGridWorkId();

    /**
     * @return the value that orders this work against other work when scheduling
     */
    @SuppressWarnings("rawtypes")
    Comparable getSchedulingOrder();

    DateTime getSubmitSystemTime();

    /**
     * @return the thread pool the work runs in
     */
    DistributedThreadPoolId getDistThreadPoolId();

    String getBatchJobQueueId();

    long getCurrentSubmissionAttempt();

    void setCurrentSubmissionAttempt(long currentSubmissionAttempt);

    long getMaxExecutionAttempts();

    /**
     * @return true when the work has been attempted more often than allowed
     */
    boolean noMoreExecutionAttempts();

    /**
     * @return the entry id of the node that owns (submitted) the work
     */
    EntryId getWorkOwnerEntryId();

    void setWorkOwnerEntryId(EntryId ownerEntryId);

    /**
     * Asks the work to stop as soon as it is safe to, throwing the given exception there.
     */
    void stopNow(GridWorkAbortedException exceptionToThrow);

    /**
     * @return true when the work may be leased (taken for execution) only once
     */
    boolean leaseOnlyOnce();
}
