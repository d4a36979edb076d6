/*
 * Entry processor that writes a new FlushEntry, built from the member id and flag, into the target
 * cache entry where that entry lives.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Puts a request that every member flush its caches.
 */
@SuppressWarnings("rawtypes")
public class AddFlushEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int memberId;
    private final boolean flushAll;

    public AddFlushEntryProcessor(int memberId, boolean flushAll) {
        this.memberId = memberId;
        this.flushAll = flushAll;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        // Any value already under the key is replaced, not merged, and the processor returns null.
        entry.setValue(new FlushEntry(memberId, flushAll));
        return null;
    }
}
