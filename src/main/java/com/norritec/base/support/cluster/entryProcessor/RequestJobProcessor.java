/*
 * Lets competing workers race for a pending submission. Because the processor runs on the entry
 * under the cache's lock, the first caller that passes the checks wins, and later callers see that
 * a processing member is already set.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Asks to process a pending submission. Only the first worker asking gets it; returns whether this worker did.
 */
@SuppressWarnings("rawtypes")
public class RequestJobProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int workerMemberId;

    public RequestJobProcessor(int workerMemberId) {
        this.workerMemberId = workerMemberId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (!(value instanceof JobSubmissionEntry)) {
            return Boolean.FALSE;
        }
        JobSubmissionEntry jobEntry = (JobSubmissionEntry) value;
        // Refused when the submission is no longer pending, has been cancelled, or already has a
        // processing member (any non-zero id).
        if (!jobEntry.isPending() || jobEntry.isJobCanceled() || jobEntry.getProcessingMemberId() != 0) {
            return Boolean.FALSE;
        }
        jobEntry.process(workerMemberId);
        entry.setValue(jobEntry);
        return Boolean.TRUE;
    }
}
