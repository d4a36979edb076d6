package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * This class is EntryProcessor implementation designed to add thread item to the list of excess thread items which
 * have been submitted to different members
 */
public class AddExcessWorkItemProcessor extends AbstractProcessor {

    private int memberId;
    private BatchThread_Id batchThreadId;

    public AddExcessWorkItemProcessor(int memberId, BatchThread_Id batchThreadId) {
        this.memberId = memberId;
        this.batchThreadId = batchThreadId;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        // A missing entry is left absent rather than created, so the item is not recorded when the
        // key has no service entry.
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        if (serviceEntry != null) {
            serviceEntry.addExcessWork(memberId, batchThreadId);
            // Writing the value back is what stores the added item in the cache; changing the
            // object alone is not guaranteed to be kept.
            entry.setValue(serviceEntry);
        }

        return null;
    }
}
