/*
 * Entry processor that calls addWork on a service info entry with the member id and batch thread
 * id it was made with, then stores the changed entry; it returns null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Records that a member now runs the batch thread on one of its threads.
 */
@SuppressWarnings("rawtypes")
public class UseServiceThreadProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int memberId;
    private final BatchThread_Id batchThreadId;

    public UseServiceThreadProcessor(int memberId, BatchThread_Id batchThreadId) {
        this.memberId = memberId;
        this.batchThreadId = batchThreadId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        // A non-null value of another type makes this cast throw ClassCastException; an absent
        // entry gives null and is left absent.
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        if (serviceEntry != null) {
            serviceEntry.addWork(memberId, batchThreadId);
            entry.setValue(serviceEntry);
        }
        return null;
    }
}
