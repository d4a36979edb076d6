/*
 * Pairs a batch thread id with an expiry time fixed three minutes after construction, so a
 * reservation can be tested for staleness. Equality depends on the thread id alone.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.domain.batch.batchRun.BatchThread_Id;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * This class contains a threadId and an entry timeout for a thread id reservation.
 */
public class ReservedThreadId implements Serializable {

    private BatchThread_Id threadId;
    private long expiry;
    private static final long maxEntryAge = TimeUnit.MINUTES.toMillis(3); // three minute timeout

    public ReservedThreadId(BatchThread_Id threadId) {
        this.threadId = threadId;
        // The expiry is computed once here and never refreshed, so a reservation ages from the
        // moment it is created.
        expiry = calculateExpiryTime();
    }

    public BatchThread_Id getThreadId() {
        return threadId;
    }

    /**
     * Created at 1,000,000 ms, the expiry is 1,180,000, and the entry becomes stale from 1,180,001
     * ms onward.
     */
    public boolean isEntryStale() {

        return System.currentTimeMillis() > expiry;
    }

    private static long calculateExpiryTime() {
        return maxEntryAge + System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object othr) {
        if (othr == null)
            return false;
        if (!(othr instanceof ReservedThreadId))
            return false;
        ReservedThreadId reservedThreadId = (ReservedThreadId) othr;
        boolean result = false;

        // The expiry is ignored, so two reservations of the same thread made at different times
        // are equal.
        result = getThreadId().equals(reservedThreadId.getThreadId());
        return result;
    }
}
