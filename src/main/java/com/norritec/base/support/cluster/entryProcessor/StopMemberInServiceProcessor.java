/*
 * Entry processor that marks one member as stopped in a ServiceInfoCacheEntry and writes the entry
 * back.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

public class StopMemberInServiceProcessor extends AbstractProcessor {

    private int memberId;

    public StopMemberInServiceProcessor(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {

        Object entryValue = entry.getValue();

        // Any other or absent value returns null untouched; a service entry is returned even when
        // the member is unknown and nothing was written.
        if (entryValue instanceof ServiceInfoCacheEntry) {
            ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entryValue;

            if (serviceEntry.isMember(memberId)) {
                serviceEntry.stopMember(memberId);
                entry.setValue(serviceEntry);
            }

            return serviceEntry;
        }

        return null;
    }

}
