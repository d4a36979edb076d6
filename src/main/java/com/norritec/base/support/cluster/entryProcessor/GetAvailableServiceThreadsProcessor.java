/*
 * Reads the free-thread count from a service's ServiceInfoCacheEntry without changing it, so no
 * setValue follows.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Returns the number of free threads of the service (0 for an unknown service).
 */
@SuppressWarnings("rawtypes")
public class GetAvailableServiceThreadsProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    public GetAvailableServiceThreadsProcessor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        // A key with no entry yields 0, the same answer as a service whose threads are all busy,
        // so callers cannot tell the two apart.
        return Integer.valueOf(serviceEntry == null ? 0 : serviceEntry.getAvailableThreads());
    }
}
