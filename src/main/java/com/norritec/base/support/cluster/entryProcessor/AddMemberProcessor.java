/*
 * Entry processor that registers a member and its thread count with the ServiceInfoCacheEntry
 * under the key and stores the result. When the key has no entry yet, it first creates one with
 * the service name.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Adds a member, with the size of its thread pool, to a service; the first member creates the service entry.
 */
@SuppressWarnings("rawtypes")
public class AddMemberProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final String serviceName;
    private final int memberId;
    private final Integer threadCount;

    public AddMemberProcessor(String serviceName, int memberId, Integer threadCount) {
        this.serviceName = serviceName;
        this.memberId = memberId;
        this.threadCount = threadCount;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        if (serviceEntry == null) {
            serviceEntry = new ServiceInfoCacheEntry(serviceName);
        }
        // A null thread count is recorded as 0.
        serviceEntry.addMember(memberId, threadCount == null ? 0 : threadCount.intValue());
        // setValue is needed both to store a newly created entry and to keep the change to an
        // existing one.
        entry.setValue(serviceEntry);
        return null;
    }
}
