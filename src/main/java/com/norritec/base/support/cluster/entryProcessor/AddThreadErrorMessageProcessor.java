/*
 * Records one thread's error message on the job submission stored under the entry's key. The
 * thread id and message travel inside the serialized processor. A missing value, or one that is
 * not a JobSubmissionEntry, is left alone, and the call returns null either way.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Adds the error of a failed thread to the submission.
 */
@SuppressWarnings("rawtypes")
public class AddThreadErrorMessageProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final BatchThread_Id threadId;
    private final String errorMessage;

    public AddThreadErrorMessageProcessor(BatchThread_Id threadId, String errorMessage) {
        this.threadId = threadId;
        this.errorMessage = errorMessage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (value instanceof JobSubmissionEntry) {
            ((JobSubmissionEntry) value).addThreadErrorMessage(threadId, errorMessage);
            // setValue writes the changed submission back as the entry's value, so the added
            // message is stored in the cache.
            entry.setValue(value);
        }
        return null;
    }
}
