/*
 * Entry processor that, where the entry lives, adds a member id and batch thread id to the
 * JobSubmissionEntry stored under the key and writes the changed value back.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Records that a worker runs a thread of the submission.
 */
@SuppressWarnings("rawtypes")
public class AddJobSubmissionThreadProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int memberId;
    private final BatchThread_Id batchThreadId;

    public AddJobSubmissionThreadProcessor(int memberId, BatchThread_Id batchThreadId) {
        this.memberId = memberId;
        this.batchThreadId = batchThreadId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        // When the key has no value or holds something else, nothing is changed and null is
        // returned.
        if (value instanceof JobSubmissionEntry) {
            ((JobSubmissionEntry) value).addThread(memberId, batchThreadId);
            // Changing the value object alone does not store it; setValue writes it back into the
            // cache.
            entry.setValue(value);
        }
        return null;
    }
}
