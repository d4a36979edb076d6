package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;

import java.io.Serializable;

/**
 * A request, put in the job submission cache, that a worker send the end-of-run notification of a
 * run. One worker takes it (requestSend), sends it and marks it complete.
 */
public class SendNotificationEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private final BatchRun_Id runId;
    private final SubmissionParameters submissionParameters;
    private final boolean success;
    private final int submitterMemberId;
    private int senderMemberId;
    private boolean complete;

    public SendNotificationEntry(BatchRun_Id runId, SubmissionParameters submissionParameters, boolean success,
            int submitterMemberId) {
        this.runId = runId;
        this.submissionParameters = submissionParameters;
        this.success = success;
        this.submitterMemberId = submitterMemberId;
    }

    public BatchRun_Id getRunId() {
        return runId;
    }

    public SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getSubmitterMemberId() {
        return submitterMemberId;
    }

    /**
     * @return whether the member takes the sending: only the first member asking does
     */
    public boolean requestSend(int memberId) {
        if (senderMemberId != 0) {
            return false;
        }
        senderMemberId = memberId;
        return true;
    }

    public int getSenderMemberId() {
        return senderMemberId;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete() {
        complete = true;
    }

    @Override
    public String toString() {
        return "SendNotificationEntry{run=" + runId + ", success=" + success + ", submitter=" + submitterMemberId
                + ", sender=" + senderMemberId + ", complete=" + complete + "}";
    }
}
