package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ArchiveRootStatusLookup extends Lookup {

    /**
     * Shared holder; all six status fields are null until initialize runs.
     */
    public static ArchiveRootStatusLookup.Constants constants = new ArchiveRootStatusLookup.Constants();

    /**
     * Returns true if the lookup value corresponds to Canceled
     *
     */
    public boolean isCanceled();

    /**
     * Returns true if the lookup value corresponds to Approved
     *
     */
    public boolean isApproved();

    /**
     * Returns true if the lookup value corresponds to Error
     *
     */
    public boolean isError();

    /**
     * Returns true if the lookup value corresponds to Pending
     *
     */
    public boolean isPending();

    /**
     * Returns true if the lookup value corresponds to Initial
     *
     */
    public boolean isInitial();

    /**
     * Returns true if the lookup value corresponds to Completed
     *
     */
    public boolean isComplete();

    public static class Constants {

        public ArchiveRootStatusLookup CANCELED;
        public ArchiveRootStatusLookup APPROVED;
        public ArchiveRootStatusLookup ERROR;
        public ArchiveRootStatusLookup PENDING;
        public ArchiveRootStatusLookup INITIAL;
        /**
         * The constant is named COMPLETE and its predicate isComplete, while the description says
         * Completed.
         */
        public ArchiveRootStatusLookup COMPLETE;

        /**
         * Codes are four characters with trailing spaces kept. "CNL " is three letters and a
         * space, while "INIT" fills all four. Dropping the space changes the value passed to the
         * helper.
         */
        public void initialize() {
            CANCELED = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "CNL ");
            APPROVED = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "APP ");
            ERROR = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "ERR ");
            PENDING = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "PND ");
            INITIAL = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "INIT");
            COMPLETE = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "CML ");
        }

    }

}
