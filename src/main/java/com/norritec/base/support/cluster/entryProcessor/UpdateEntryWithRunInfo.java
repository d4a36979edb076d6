/*
 * Adds a run's details to a submission already in the cache and returns the whole updated entry to
 * the caller. A missing value, or one that is not a JobSubmissionEntry, is left alone and yields
 * null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Records the run made for the submission, its thread count and, for a thread submission, its thread. Returns the updated entry, or null when there is none.
 */
@SuppressWarnings("rawtypes")
public class UpdateEntryWithRunInfo extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final BatchRun_Id runId;
    private final BatchThread_Id threadId;
    private final int threadCount;

    public UpdateEntryWithRunInfo(BatchRun_Id runId, BatchThread_Id threadId, int threadCount) {
        this.runId = runId;
        this.threadId = threadId;
        this.threadCount = threadCount;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (!(value instanceof JobSubmissionEntry)) {
            return null;
        }
        JobSubmissionEntry jobEntry = (JobSubmissionEntry) value;
        // The run id and thread count are overwritten on every call, even with null or 0.
        jobEntry.setRunId(runId);
        jobEntry.setThreadCount(threadCount);
        // The thread id is set only on a ThreadSubmissionEntry and only when one is given. A
        // whole-job submission keeps just the run id and count, and a null threadId leaves any
        // earlier thread id in place.
        if (jobEntry instanceof ThreadSubmissionEntry && threadId != null) {
            ((ThreadSubmissionEntry) jobEntry).setThreadId(threadId);
        }
        entry.setValue(jobEntry);
        // The result is the modified submission itself, sent back to the caller like any processor
        // result.
        return jobEntry;
    }
}
