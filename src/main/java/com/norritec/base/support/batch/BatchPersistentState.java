package com.norritec.base.support.batch;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.grid.PersistentState;

/**
 * The persistent state of a Java batch thread: the thread's saved work, kept in the grid's space
 * under the key that the thread's restart data holds.
 */
public class BatchPersistentState implements PersistentState {

    private static final long serialVersionUID = 1L;

    private final BatchThread_Id batchThreadId;
    private final SerializableThreadWork threadWork;

    public BatchPersistentState(BatchThread_Id batchThreadId, SerializableThreadWork threadWork) {
        this.batchThreadId = batchThreadId;
        this.threadWork = threadWork;
    }

    public BatchThread_Id getBatchThreadId() {
        return batchThreadId;
    }

    public SerializableThreadWork getThreadWork() {
        return threadWork;
    }

    @Override
    public String toString() {
        return "BatchPersistentState[" + batchThreadId + ", " + threadWork.getThreadWorkUnits().size() + " units]";
    }
}
