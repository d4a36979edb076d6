/*
 * Queries a service's ServiceInfoCacheEntry without changing it.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Returns whether some member serves the service.
 */
@SuppressWarnings("rawtypes")
public class IsServiceAvailableEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    public IsServiceAvailableEntryProcessor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        // Returns false for a missing entry and for an empty member list. One member is enough for
        // true, even when it has no free thread.
        return Boolean.valueOf(serviceEntry != null && !serviceEntry.getMemberList().isEmpty());
    }
}
