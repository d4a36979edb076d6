package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Chooses the member to run a batch thread: the one that reserved it, else the member with the most free threads. Returns 0 when no member can take it.
 */
@SuppressWarnings("rawtypes")
public class ChooseServerEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final BatchThread_Id threadId;

    public ChooseServerEntryProcessor(BatchThread_Id threadId) {
        this.threadId = threadId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        ServiceInfoCacheEntry serviceEntry = (ServiceInfoCacheEntry) entry.getValue();
        if (serviceEntry == null) {
            return Integer.valueOf(0);
        }
        int chosen = 0;
        int mostAvailable = 0;
        for (ServiceMember member : serviceEntry.getMemberList().values()) {
            if (threadId != null && member.hasReserved(threadId)) {
                return Integer.valueOf(member.getMemberId());
            }
            int available = member.availableThreads();
            if (available > mostAvailable) {
                mostAvailable = available;
                chosen = member.getMemberId();
            }
        }
        return Integer.valueOf(chosen);
    }
}
