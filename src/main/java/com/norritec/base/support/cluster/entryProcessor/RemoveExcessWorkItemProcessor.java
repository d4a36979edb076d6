package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * This class is EntryProcessor implementation designed to remove thread item from worklist of thread items which have
 * been submitted to different members
 */
public class RemoveExcessWorkItemProcessor extends AbstractProcessor {

    private BatchThread_Id batchThreadId;

    public RemoveExcessWorkItemProcessor(BatchThread_Id batchThreadId) {
        this.batchThreadId = batchThreadId;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        // No member id is given: the item is removed by thread id alone. An absent entry is left
        // absent.
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();

        if (serviceEntry != null) {
            serviceEntry.removeExcessWork(batchThreadId);
            // Written back so the removal is stored in the cache.
            entry.setValue(serviceEntry);
        }

        return null;
    }
}
