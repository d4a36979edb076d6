package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

/**
 * The submission of one thread of a run (rather than the whole job); once the run is known it
 * also names that thread.
 */
public class ThreadSubmissionEntry extends JobSubmissionEntry {

    private static final long serialVersionUID = 1L;

    private BatchThread_Id threadId;

    ThreadSubmissionEntry(int submitterMemberId, SubmissionParameters parameters, boolean isSubmittedByScheduler,
            BatchJobQueue_Id jobId, int submissionKey) {
        super(submitterMemberId, parameters, isSubmittedByScheduler, jobId, submissionKey);
    }

    public BatchThread_Id getThreadId() {
        return threadId;
    }

    public void setThreadId(BatchThread_Id threadId) {
        this.threadId = threadId;
    }

    @Override
    public String toString() {
        return "Thread submission of " + threadId + ": " + super.toString();
    }
}
