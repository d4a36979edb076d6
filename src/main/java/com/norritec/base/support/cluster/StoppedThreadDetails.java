/*
 * An immutable, serializable record of why a batch thread stopped, carrying a log key and retry
 * count; the shorter constructors chain down, defaulting the log key to "0" and the retry count to
 * 0.
 */
package com.norritec.base.support.cluster;

import java.io.Serializable;

/**
 * This class contains important information about Thread which stopped in middle of processing.
 */
public class StoppedThreadDetails implements Serializable {

    private final StoppedThreadType type;
    private final String logKey;
    private final int retryCount;

    /**
     * ENDED_WITH_ERROR is what member-left handling queues when interruption is not allowed.
     */
    public enum StoppedThreadType {
        ENDED_WITH_ERROR,
        INTERRUPTED;
    }

    public StoppedThreadDetails(StoppedThreadType type) {
        this(type, "0");
    }

    public StoppedThreadDetails(StoppedThreadType type, String logKey) {
        this(type, logKey, 0);
    }

    public StoppedThreadDetails(StoppedThreadType type, String logKey, int retryCount) {
        this.type = type;
        this.logKey = logKey;
        this.retryCount = retryCount;
    }

    public StoppedThreadType getType() {
        return type;
    }

    public String getLogKey() {
        return logKey;
    }

    public int getRetryCount() {
        return retryCount;
    }

}
