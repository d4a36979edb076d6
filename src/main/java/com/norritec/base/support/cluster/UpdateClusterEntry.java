package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;
import com.norritec.base.support.grid.space.PersistentStateEntry;

/**
 * Records in the cluster's space that a batch thread is being run (a {@link PersistedWorkEntry}),
 * or, once the thread is complete, removes that record. The record of a thread has an id made
 * from the thread's id, so it is found again without a search.
 */
public class UpdateClusterEntry extends SessionExecutable<Void> {

    private final String clusterName;
    private final BatchThread_Id threadId;
    private final boolean completeEntry;

    /**
     * @param completeEntry true to remove the thread's record, false to write it
     */
    public UpdateClusterEntry(String clusterName, BatchThread_Id threadId, boolean completeEntry) {
        this.clusterName = clusterName;
        this.threadId = threadId;
        this.completeEntry = completeEntry;
    }

    @Override
    public Void execute() throws Exception {
        ClusteredSpaceJDBC spaceJDBC = new ClusteredSpaceJDBC(clusterName);
        EntryId entryId = entryIdOf(threadId);
        spaceJDBC.deleteEntry(entryId);
        if (!completeEntry) {
            PersistentStateEntry entry = new PersistentStateEntry(new PersistedWorkEntry(threadId), EntryType.CLUSTER_WORK);
            entry.setEntryId(entryId);
            spaceJDBC.insertEntry(entry);
        }
        return null;
    }

    static EntryId entryIdOf(BatchThread_Id threadId) {
        BatchRun_Id runId = threadId.getBatchRunId();
        return new EntryId(EntryType.CLUSTER_WORK.getValue() + ":" + runId.getBatchControlId().getTrimmedValue() + "-"
            + runId.getBatchNumber() + "-" + runId.getBatchRerunNumber() + "-" + threadId.getBatchThreadNumber());
    }
}
