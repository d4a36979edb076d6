package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.grid.PersistentState;

/**
 * Kept in the space while a batch run submitted to the cluster is in progress, so that its
 * started job submissions can be ended when the cluster has to clean up after it.
 */
public class PersistedBatchRunEntry implements PersistentState {

    private static final long serialVersionUID = 1L;

    private final BatchRun_Id runId;

    public PersistedBatchRunEntry(BatchRun_Id runId) {
        this.runId = runId;
    }

    public BatchRun_Id getRunId() {
        return runId;
    }

    @Override
    public String toString() {
        return "PersistedBatchRunEntry[" + runId + "]";
    }
}
