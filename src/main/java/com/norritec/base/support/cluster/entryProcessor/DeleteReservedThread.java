package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * This class is EntryProcessor implementation designed to remove a reserved thread id when it has been used for worker
 * context creation.
 */
public class DeleteReservedThread extends AbstractProcessor {

    private int memberId;
    private BatchThread_Id threadId;

    public DeleteReservedThread(int memberId, BatchThread_Id threadId) {
        this.memberId = memberId;
        this.threadId = threadId;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        // Drops one reservation of the given member once its thread id has been used. An absent
        // entry is left absent.
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        if (serviceEntry != null) {
            serviceEntry.deleteReservedThread(memberId, threadId);
            // Written back so the removal is stored in the cache.
            entry.setValue(serviceEntry);
        }

        return null;
    }
}
