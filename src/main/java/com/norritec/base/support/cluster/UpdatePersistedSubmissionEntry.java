package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;
import com.norritec.base.support.grid.space.PersistentStateEntry;

/**
 * Records in the cluster's space that a batch run submitted to the cluster is in progress (a
 * {@link PersistedBatchRunEntry}), or removes that record. The record of a run has an id made from
 * the run's id.
 */
public class UpdatePersistedSubmissionEntry extends SessionExecutable<Void> {

    private final BatchRun_Id runId;
    private final String clusterName;
    private final boolean isDelete;

    public UpdatePersistedSubmissionEntry(BatchRun_Id runId, String clusterName, boolean isDelete) {
        this.runId = runId;
        this.clusterName = clusterName;
        this.isDelete = isDelete;
    }

    @Override
    public Void execute() throws Exception {
        ClusteredSpaceJDBC spaceJDBC = new ClusteredSpaceJDBC(clusterName);
        EntryId entryId = new EntryId(EntryType.CLUSTER_RUN.getValue() + ":" + runId.getBatchControlId().getTrimmedValue()
            + "-" + runId.getBatchNumber() + "-" + runId.getBatchRerunNumber());
        spaceJDBC.deleteEntry(entryId);
        if (!isDelete) {
            PersistentStateEntry entry = new PersistentStateEntry(new PersistedBatchRunEntry(runId), EntryType.CLUSTER_RUN);
            entry.setEntryId(entryId);
            spaceJDBC.insertEntry(entry);
        }
        return null;
    }
}
