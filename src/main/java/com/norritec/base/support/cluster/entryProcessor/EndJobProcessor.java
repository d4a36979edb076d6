/*
 * Marks the job submission stored under the entry's key as complete. A missing value, or any other
 * kind, is not changed, and the result is always null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Marks the submission complete.
 */
@SuppressWarnings("rawtypes")
public class EndJobProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    public EndJobProcessor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (value instanceof JobSubmissionEntry) {
            ((JobSubmissionEntry) value).setJobComplete();
            // Writing the value back is what stores the completed state under the key.
            entry.setValue(value);
        }
        return null;
    }
}
