package com.norritec.base.support.cluster.entryProcessor;

import java.io.Serializable;

/**
 * A request, put in the job submission cache, that every member flush its caches (all of them,
 * or only the changed ones).
 */
public class FlushEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int requesterMemberId;
    private final boolean flushAll;
    private final long requestTime = System.currentTimeMillis();

    public FlushEntry(int requesterMemberId, boolean flushAll) {
        this.requesterMemberId = requesterMemberId;
        this.flushAll = flushAll;
    }

    public int getRequesterMemberId() {
        return requesterMemberId;
    }

    public boolean isFlushAll() {
        return flushAll;
    }

    public long getRequestTime() {
        return requestTime;
    }

    @Override
    public String toString() {
        return "FlushEntry{requester=" + requesterMemberId + ", flushAll=" + flushAll + ", time=" + requestTime + "}";
    }
}
