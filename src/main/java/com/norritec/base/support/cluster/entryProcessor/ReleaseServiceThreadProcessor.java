package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Gives the thread that ran the batch thread back to its pool. Returns the id of the member that ran it (0 when none).
 */
@SuppressWarnings("rawtypes")
public class ReleaseServiceThreadProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final BatchThread_Id batchThreadId;

    public ReleaseServiceThreadProcessor(BatchThread_Id batchThreadId) {
        this.batchThreadId = batchThreadId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        if (serviceEntry == null) {
            return Integer.valueOf(0);
        }
        int memberId = serviceEntry.removeWork(batchThreadId);
        entry.setValue(serviceEntry);
        return Integer.valueOf(memberId);
    }
}
