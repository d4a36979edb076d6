/*
 * Drops one member from a service's ServiceInfoCacheEntry.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Removes a member and its work from a service.
 */
@SuppressWarnings("rawtypes")
public class RemoveMemberFromServiceProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int memberId;

    public RemoveMemberFromServiceProcessor(int memberId) {
        this.memberId = memberId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        // With this check, a missing entry or an unlisted member leaves the cache untouched.
        // Calling it twice, or for a member that never joined, writes nothing.
        if (serviceEntry != null && serviceEntry.isMember(memberId)) {
            serviceEntry.removeMember(memberId);
            entry.setValue(serviceEntry);
        }
        return null;
    }
}
