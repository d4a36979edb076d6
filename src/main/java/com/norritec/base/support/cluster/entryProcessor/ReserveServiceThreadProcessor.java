/*
 * Reserves a thread of a service in its ServiceInfoCacheEntry for one batch thread. The thread is
 * identified by the id taken from the batch work.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.support.batch.AbstractBatchWork;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Reserves a thread of the service for the batch work. Returns whether one was free.
 */
@SuppressWarnings("rawtypes")
public class ReserveServiceThreadProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    /**
     * The whole batch work object travels with the processor, although only its batch thread id is
     * read.
     */
    private final AbstractBatchWork batchWork;

    public ReserveServiceThreadProcessor(AbstractBatchWork batchWork) {
        this.batchWork = batchWork;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        if (serviceEntry == null) {
            return Boolean.FALSE;
        }
        boolean reserved = serviceEntry.reserveThread(batchWork.getBatchThreadId());
        // The entry is written back even when no thread was free, so whatever reserveThread
        // changed is kept in both cases.
        entry.setValue(serviceEntry);
        return Boolean.valueOf(reserved);
    }
}
