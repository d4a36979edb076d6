/*
 * Stores a fresh whole-job JobSubmissionEntry under the entry's key, built on the member that owns
 * the key from values carried in the serialized processor. Whatever was stored there before is
 * overwritten. Unlike InsertAndRequestJobProcessor, nothing here marks the submission as being
 * processed.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Puts the submission of a whole job under its key.
 */
@SuppressWarnings("rawtypes")
public class JobSubmissionProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int submitterMemberId;
    private final SubmissionParameters parameters;
    private final boolean isSubmittedByScheduler;
    private final BatchJobQueue_Id jobId;
    /**
     * The submission key is supplied by the caller rather than read from the parameters as
     * InsertAndRequestJobProcessor does, so the two can differ.
     */
    private final int submissionKey;

    public JobSubmissionProcessor(int submitterMemberId, SubmissionParameters parameters, boolean isSubmittedByScheduler, BatchJobQueue_Id jobId, int submissionKey) {
        this.submitterMemberId = submitterMemberId;
        this.parameters = parameters;
        this.isSubmittedByScheduler = isSubmittedByScheduler;
        this.jobId = jobId;
        this.submissionKey = submissionKey;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        entry.setValue(new JobSubmissionEntry(submitterMemberId, parameters, isSubmittedByScheduler, jobId, submissionKey));
        return null;
    }
}
