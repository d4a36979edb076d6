/*
 * Entry processor that records a throwable on an existing job submission entry and stores it back,
 * returning the updated entry; an absent entry stays absent and null is returned.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

public class SetJobExceptionProcessor extends AbstractProcessor<Integer, JobSubmissionEntry, JobSubmissionEntry> {

    private Throwable exception;

    public SetJobExceptionProcessor(Throwable ex) {
        exception = ex;
    }

    @Override
    public JobSubmissionEntry process(InvocableMap.Entry<Integer, JobSubmissionEntry> entry) {
        JobSubmissionEntry jobEntry = entry.getValue();

        if (jobEntry != null) {
            jobEntry.setException(exception);
            entry.setValue(jobEntry);
            return jobEntry;
        }

        return null;
    }
}
