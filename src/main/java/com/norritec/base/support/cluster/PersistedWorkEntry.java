package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.grid.PersistentState;

/**
 * Kept in the space while a clustered member runs a batch thread, so that the thread can be found
 * and cleaned up when the member dies while running it.
 */
public class PersistedWorkEntry implements PersistentState {

    private static final long serialVersionUID = 1L;

    private final BatchThread_Id threadId;

    public PersistedWorkEntry(BatchThread_Id threadId) {
        this.threadId = threadId;
    }

    public BatchThread_Id getThreadId() {
        return threadId;
    }

    @Override
    public String toString() {
        return "PersistedWorkEntry[" + threadId + "]";
    }
}
