package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated <p>This interface provide access to the valid values for lookup: THREAD_STATUS.</p>
 */
public interface ThreadStatusLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Orders thread statuses by their codes, which follow the stages of a thread: pending (10), in
     * progress (20), interrupted (25), error (30), complete (40), thread ready (50).
     */
    default int compareTo(ThreadStatusLookup other) {
        return value().trim().compareTo(other.value().trim());
    }

    /**
     * Returns true if the value of the lookup object is INTERRUPTED.
     * 
     * @generated  <p>This method is related to value 25 (Interrupted) for lookup: THREAD_STATUS.</p>
     */
    public boolean isInterrupted();

    /**
     * Returns true if the value of the lookup object is ERROR.
     * 
     * @generated  <p>This method is related to value 30 (Error) for lookup: THREAD_STATUS.</p>
     */
    public boolean isError();

    /**
     * Returns true if the value of the lookup object is IN_PROGRESS.
     * 
     * @generated  <p>This method is related to value 20 (In Progress) for lookup: THREAD_STATUS.</p>
     */
    public boolean isInProgress();

    /**
     * Returns true if the value of the lookup object is PENDING.
     * 
     * @generated  <p>This method is related to value 10 (Pending) for lookup: THREAD_STATUS.</p>
     */
    public boolean isPending();

    /**
     * Returns true if the value of the lookup object is COMPLETE.
     * 
     * @generated  <p>This method is related to value 40 (Complete) for lookup: THREAD_STATUS.</p>
     */
    public boolean isComplete();

    /**
     * Returns true if the value of the lookup object is THREAD_READY.
     * 
     * @generated  <p>This method is related to value 50 (Thread Ready) for lookup: THREAD_STATUS.</p>
     */
    public boolean isThreadReady();

    public static class Constants {

        /**
         * <p>Accessor for value 25 (Interrupted) for lookup: THREAD_STATUS.</p>
         * 
         * @generated 
         */
        public ThreadStatusLookup INTERRUPTED;

        /**
         * <p>Accessor for value 30 (Error) for lookup: THREAD_STATUS.</p>
         * 
         * @generated 
         */
        public ThreadStatusLookup ERROR;

        /**
         * <p>Accessor for value 20 (In Progress) for lookup: THREAD_STATUS.</p>
         * 
         * @generated 
         */
        public ThreadStatusLookup IN_PROGRESS;

        /**
         * <p>Accessor for value 10 (Pending) for lookup: THREAD_STATUS.</p>
         * 
         * @generated 
         */
        public ThreadStatusLookup PENDING;

        /**
         * <p>Accessor for value 40 (Complete) for lookup: THREAD_STATUS.</p>
         * 
         * @generated 
         */
        public ThreadStatusLookup COMPLETE;

        /**
         * <p>Accessor for value 50 (Thread Ready) for lookup: THREAD_STATUS.</p>
         * 
         * @generated 
         */
        public ThreadStatusLookup THREAD_READY;

        public void initialize() {
            INTERRUPTED = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "25  ");
            ERROR = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "30  ");
            IN_PROGRESS = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "20  ");
            PENDING = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "10  ");
            COMPLETE = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "40  ");
            THREAD_READY = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "50  ");
        }
    }
}
