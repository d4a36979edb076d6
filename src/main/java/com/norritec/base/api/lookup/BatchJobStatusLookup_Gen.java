/*
 * Names the BATCH_JOB_STAT_FLG column, reports a field size of 2, and tests the wrapped lookup
 * against the five shared status constants. It is abstract and is used through a subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class BatchJobStatusLookup_Gen extends AbstractComponentLookup<BatchJobStatusLookup> {

    /**
     * Fixed at 2 and returned unchanged by getFieldSize.
     */
    private static final int FIELD_SIZE = 2;

    public String fieldName() {
        return "BATCH_JOB_STAT_FLG            ";
    }

    /** 
     * Ended
     */
    public boolean isEnded() {
        // Throws NullPointerException when getLookup returns null.
        return this.getLookup().equals(BatchJobStatusLookup.constants.ENDED);
    }

    /** 
     * Pending
     */
    public boolean isPending() {
        return this.getLookup().equals(BatchJobStatusLookup.constants.PENDING);
    }

    /** 
     * Started
     */
    public boolean isStarted() {
        return this.getLookup().equals(BatchJobStatusLookup.constants.STARTED);
    }

    /** 
     * Pending Cancel
     */
    public boolean isPendingCancel() {
        // Only an exact equals match with PENDING_CANCEL counts; PENDING does not.
        return this.getLookup().equals(BatchJobStatusLookup.constants.PENDING_CANCEL);
    }

    /** 
     * Canceled
     */
    public boolean isCanceled() {
        return this.getLookup().equals(BatchJobStatusLookup.constants.CANCELED);
    }

    /**
     * Returns the field size for this lookup.
     */
    public int getFieldSize() {
        return FIELD_SIZE;
    }

}
