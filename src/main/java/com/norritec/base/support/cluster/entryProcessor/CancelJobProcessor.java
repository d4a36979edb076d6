/*
 * Sets the cancelled state on a job submission in the cache. A missing value, or any other kind,
 * is not changed, and the result is always null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Marks the submission cancelled.
 */
@SuppressWarnings("rawtypes")
public class CancelJobProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    public CancelJobProcessor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (value instanceof JobSubmissionEntry) {
            ((JobSubmissionEntry) value).cancelJob();
            // Writing the value back is what stores the cancelled state under the key.
            entry.setValue(value);
        }
        return null;
    }
}
