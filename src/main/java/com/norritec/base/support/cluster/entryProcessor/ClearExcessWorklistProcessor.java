package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * This class is EntryProcessor implementation designed clear list of excess thread items tracking thread items which
 * have been submitted to different members
 */
public class ClearExcessWorklistProcessor extends AbstractProcessor {

    private int memberId;

    public ClearExcessWorklistProcessor(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        // Clears only this member's excess items; an absent entry is left absent.
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();

        if (serviceEntry != null) {
            serviceEntry.clearExcessWorkList(memberId);
            // Written back so the cleared list is stored in the cache.
            entry.setValue(serviceEntry);
        }

        return null;
    }
}
