package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * This class is EntryProcessor implementation designed to implement pending cancel job request by marking the job
 * submission entry as pending cancel.
 */
public class PendingCancelJobSubmissionEntryProcessor extends AbstractProcessor {

    @Override
    public Object process(InvocableMap.Entry entry) {
        // Only sets the pending-cancel flag. The status is not changed here, so isJobCanceled
        // stays false.
        JobSubmissionEntry jobEntry = (JobSubmissionEntry) entry.getValue();
        if (jobEntry != null) {
            jobEntry.setJobPendingCancel();
            // The second argument marks the update as synthetic in Coherence.
            entry.setValue(jobEntry, true);
        }
        return null;
    }

}
