/*
 * Creates a whole-job submission entry and marks it as processed by the submitting member in one
 * step on the cache. Under the entry's lock no other worker can claim it in between. The
 * submission key comes from the parameters, and any value already under the entry's key is
 * replaced.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;

import com.tangosol.net.CacheFactory;
import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Puts a job submission of this member under its key and takes it for processing at once.
 */
@SuppressWarnings("rawtypes")
public class InsertAndRequestJobProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final SubmissionParameters parameters;
    private final BatchJobQueue_Id jobId;
    private final int submitterId;

    public InsertAndRequestJobProcessor(SubmissionParameters parameters, BatchJobQueue_Id jobId) {
        this.parameters = parameters;
        this.jobId = jobId;
        // The member id is read when the processor is built on the submitting member, not when it
        // runs on the member that owns the key, which is why it is kept as a field.
        this.submitterId = CacheFactory.getCluster().getLocalMember().getId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        int memberId = submitterId;
        JobSubmissionEntry jobEntry = new JobSubmissionEntry(memberId, parameters, false, jobId,
                parameters.getSubmissionKey());
        jobEntry.process(memberId);
        entry.setValue(jobEntry);
        return Boolean.TRUE;
    }
}
