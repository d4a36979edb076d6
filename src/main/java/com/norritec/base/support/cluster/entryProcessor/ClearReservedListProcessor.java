package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * This class is EntryProcessor implementation designed clear list of threads reserved for execution by worker member.
 */
public class ClearReservedListProcessor extends AbstractProcessor {

    private int memberId;

    public ClearReservedListProcessor(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        // Clears only this member's reserved threads; nothing is created when the key has no
        // entry.
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();

        if (serviceEntry != null) {
            serviceEntry.clearReservedThreadList(memberId);
            // Written back so the cleared list is stored in the cache.
            entry.setValue(serviceEntry);
        }

        return null;
    }
}
