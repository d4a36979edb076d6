/*
 * Entry processor that sets the last submitter update of a job submission entry to the time it was
 * made with, then stores the changed entry; it always returns null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Records when the submitter last showed it is alive.
 */
@SuppressWarnings("rawtypes")
public class UpdateLastSubmitterTimeProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final long time;

    public UpdateLastSubmitterTimeProcessor(long time) {
        this.time = time;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        // Absent entries and values of other types are left unchanged.
        if (value instanceof JobSubmissionEntry) {
            ((JobSubmissionEntry) value).setLastSubmitterUpdate(time);
            entry.setValue(value);
        }
        return null;
    }
}
