/*
 * Declares the batch job status lookup with five statuses in a shared Constants object, filled by
 * initialize through LookupHelper. It adds a predicate for each status plus isTerminal.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchJobStatusLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            // Status codes carry two characters padded with two spaces to four, for example "ED
            // ".
            ENDED = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "ED  ");
            PENDING = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "PD  ");
            STARTED = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "ST  ");
            PENDING_CANCEL = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "PC  ");
            CANCELED = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "CA  ");
        }

        /**
         * Ended
         */
        public BatchJobStatusLookup ENDED;
        /**
         * Pending
         */
        public BatchJobStatusLookup PENDING;
        /**
         * Started
         */
        public BatchJobStatusLookup STARTED;
        /**
         * Pending Cancel
         */
        public BatchJobStatusLookup PENDING_CANCEL;
        /**
         * Canceled
         */
        public BatchJobStatusLookup CANCELED;

    }

    /**
     * Each of these five pairs with the same-named field, for example isPendingCancel with
     * PENDING_CANCEL.
     */
    public boolean isEnded();

    public boolean isPending();

    public boolean isStarted();

    public boolean isPendingCancel();

    public boolean isCanceled();

    /**
     * Has no Constants field of its own, so which statuses count as terminal is left to the
     * implementing class.
     */
    public boolean isTerminal();

}
