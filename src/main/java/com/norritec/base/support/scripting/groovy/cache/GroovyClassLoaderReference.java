/*
 * Records who took a reference on a Groovy class loader: the session, the thread, the start time
 * and when the reference should count as expired. The session is held only weakly, and its
 * toString is captured up front, so a holder that has been garbage collected can still be
 * described in reports. Expiry is fixed at construction as start plus the given duration, and
 * isExpired, getExpiredSinceMs and toString compare it to the wall clock at each call.
 */
package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.support.context.FrameworkSession;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

import net.jcip.annotations.Immutable;

/**
 * A simple container to hold the reference details (time, thread, etc) It never has a strong reference to the
 * FrameworkSession it comes from
 */
@Immutable
public class GroovyClassLoaderReference {
    private final WeakReference<FrameworkSession> referrer;
    /**
     * Captured eagerly because the weak reference may be cleared later, after which the session
     * could no longer be described.
     */
    private final String referrerString; // capture it for logging if needed
    private final long startSystemMs;
    private final long expiryMs;
    /**
     * Holds the thread that constructed this object, strongly, so it can be named in reports.
     */
    private final Thread referencingThread;

    public GroovyClassLoaderReference(FrameworkSession referer, long expiresInMs) {
        this(referer, System.currentTimeMillis(), expiresInMs);
    }

    public GroovyClassLoaderReference(FrameworkSession referrer, long startSystemMs, long expiresInMs) {
        this.referrer = new WeakReference<>(referrer);
        // The referrer must be non-null; calling toString on null throws NullPointerException
        // here.
        this.referrerString = referrer.toString();
        this.startSystemMs = startSystemMs;
        // Absolute expiry time; for example, start 1000 with expiresInMs 500 gives expiryMs 1500.
        this.expiryMs = expiresInMs + startSystemMs;
        this.referencingThread = Thread.currentThread();
    }

    public boolean referrerExists() {
        return this.referrer.get() != null;
    }

    public String getReferrerDescription() {
        return referrerString;
    }

    public long getStartSystemMs() {
        return startSystemMs;
    }

    public long getReferencedTimeMs() {
        return System.currentTimeMillis() - startSystemMs;
    }

    /**
     * Strict comparison: at exactly expiryMs the reference is not yet expired.
     */
    public boolean isExpired() {
        return expiryMs < System.currentTimeMillis();
    }

    /**
     * @return how long it has been expired or a negative number
     */
    public long getExpiredSinceMs() {
        // With expiryMs 1500, a clock of 1400 gives -100 and a clock of 1600 gives 100.
        return System.currentTimeMillis() - expiryMs;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GroovyClassLoaderReference(referrer='");
        builder.append(referrerString)
                .append("', referencingThread=").append(referencingThread.getName())
                .append(", referencedTimeMs=").append(getReferencedTimeMs());
        if (isExpired()) {
            builder.append(", expiredTimeMs=").append(getExpiredSinceMs());
        } else {
            builder.append(", expiresInMs=").append(expiryMs - System.currentTimeMillis());
        }
        if (!referrerExists()) {
            builder.append(", referrer no longer exists");
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Returns null once the session has been garbage collected.
     */
    @Nullable
    public FrameworkSession getReferrer() {
        return this.referrer.get();
    }

    public Thread getReferencingThread() {
        return referencingThread;
    }
}
