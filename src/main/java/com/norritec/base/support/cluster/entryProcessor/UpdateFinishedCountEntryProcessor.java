/*
 * Entry processor that passes its count to updateFinishedCount of a job submission entry, then
 * stores the changed entry back; it always returns null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Adds finished threads to the submission's count.
 */
@SuppressWarnings("rawtypes")
public class UpdateFinishedCountEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int count;

    public UpdateFinishedCountEntryProcessor(int count) {
        this.count = count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        // An absent entry or a value of another type fails instanceof, so nothing is created or
        // written.
        if (value instanceof JobSubmissionEntry) {
            ((JobSubmissionEntry) value).updateFinishedCount(count);
            entry.setValue(value);
        }
        return null;
    }
}
