/*
 * Entry processor that returns a job submission entry to pending and clears its processing member,
 * writing it back so the change is stored; a missing entry is left alone and null is always
 * returned.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

public class UpdateJobSubmissionProcessor extends AbstractProcessor {

    @Override
    public Object process(InvocableMap.Entry entry) {

        JobSubmissionEntry jobEntry = (JobSubmissionEntry) (entry.getValue());

        if (jobEntry != null) {
            jobEntry.setJobPending();
            jobEntry.resetProcessingMemberId();

            entry.setValue(jobEntry);
        }

        return null;
    }
}
