/*
 * Checked exception signalling that a class loader wait exceeded its limit; only the limit is
 * kept, exposed through getMaxWaitMs.
 */
package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.support.context.FrameworkSession;

public class GroovyClassloaderMaxWaitExceededException extends Exception {
    private final long maxWaitMs;

    public GroovyClassloaderMaxWaitExceededException(String message, FrameworkSession referrer, long maxWaitMs,
            long waitedMs) {
        super(message);
        this.maxWaitMs = maxWaitMs;
    }

    public long getMaxWaitMs() {
        return maxWaitMs;
    }
}
