package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Header: Lookup Definition
 *
 */
@SuppressWarnings({ "all", "unchecked" })
public interface ArchiveRootStatusLookup extends Lookup {
    
    // This is one shared instance for all callers. Its six fields remain null until initialize()
    // runs.
    static final ArchiveRootStatusLookup.Constants constants = new ArchiveRootStatusLookup.Constants();

    /**
     * Determines if the lookup is set to "Pending".
     * 
     * @return true if set to "pending" and false otherwise
     */
    boolean isPending();

    /**
     * Determines if the lookup is set to "Error".
     * 
     * @return true if set to "error" and false otherwise
     */
    boolean isError();

    /**
     * Determines if the lookup is set to "Initial".
     * 
     * @return true if set to "initial" and false otherwise
     */
    boolean isInitial();

    /**
     * Determines if the lookup is set to "Canceled".
     * 
     * @return true if set to "canceled" and false otherwise
     */
    boolean isCanceled();

    /**
     * Determines if the lookup is set to "Approved".
     * 
     * @return true if set to "approved" and false otherwise
     */
    boolean isApproved();

    /**
     * Determines if the lookup is set to "Complete".
     * 
     * @return true if set to "complete" and false otherwise
     */
    boolean isComplete();
    
    // Each field backs one check in the interface. Adding a status needs a field, an assignment
    // below and a matching check in the implementation class.
    class Constants {
        public ArchiveRootStatusLookup PENDING;

        public ArchiveRootStatusLookup ERROR;

        public ArchiveRootStatusLookup INITIAL;

        public ArchiveRootStatusLookup CANCELED;

        public ArchiveRootStatusLookup APPROVED;

        public ArchiveRootStatusLookup COMPLETE;

        public void initialize() {
            // Codes shorter than four characters carry a trailing space, so "PND " matches the
            // width of "INIT". "PND" and "PND " are different strings, so the padding must stay.
            this.PENDING = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "PND ");
            this.ERROR = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "ERR ");
            this.INITIAL = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "INIT");
            this.CANCELED = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "CNL ");
            this.APPROVED = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "APP ");
            this.COMPLETE = LookupHelper.getLookupInstance(ArchiveRootStatusLookup.class, "CML ");
        }
    }
}
