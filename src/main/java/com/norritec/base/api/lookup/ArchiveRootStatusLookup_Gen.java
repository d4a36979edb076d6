package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * Header: Lookup Implementation
 *
 * @CompGen
 */
@SuppressWarnings({ "all", "unchecked" })
public class ArchiveRootStatusLookup_Gen extends AbstractComponentLookup<ArchiveRootStatusLookup> {

    /**
     * Gets the field name associated with this lookup.
     * 
     * @return the name of the field associated with this lookup
     */
    public String fieldName() {
        // The trailing spaces are part of the returned name. Any comparison must use the same
        // padded form or trim both sides.
        return "ARC_ROOT_STAT_FLG             ";
    }

    /**
     * Determines if the lookup is set to "Pending".
     * 
     * @return true if set to "pending" and false otherwise
     */
    public boolean isPending() {
        // This is true only when the held lookup equals PENDING. It is false while that constant
        // is still null.
        return getLookup().equals(ArchiveRootStatusLookup.constants.PENDING);
    }

    /**
     * Determines if the lookup is set to "Error".
     * 
     * @return true if set to "error" and false otherwise
     */
    public boolean isError() {
        // This tests ERROR alone. A lookup holding a code outside these six makes every check here
        // return false.
        return getLookup().equals(ArchiveRootStatusLookup.constants.ERROR);
    }

    /**
     * Determines if the lookup is set to "Initial".
     * 
     * @return true if set to "initial" and false otherwise
     */
    public boolean isInitial() {
        return getLookup().equals(ArchiveRootStatusLookup.constants.INITIAL);
    }

    /**
     * Determines if the lookup is set to "Canceled".
     * 
     * @return true if set to "canceled" and false otherwise
     */
    public boolean isCanceled() {
        return getLookup().equals(ArchiveRootStatusLookup.constants.CANCELED);
    }

    /**
     * Determines if the lookup is set to "Approved".
     * 
     * @return true if set to "approved" and false otherwise
     */
    public boolean isApproved() {
        return getLookup().equals(ArchiveRootStatusLookup.constants.APPROVED);
    }

    /**
     * Determines if the lookup is set to "Complete".
     * 
     * @return true if set to "complete" and false otherwise
     */
    public boolean isComplete() {
        // isComplete and isCanceled each test a single constant. Checking for either state needs
        // both calls.
        return getLookup().equals(ArchiveRootStatusLookup.constants.COMPLETE);
    }

}
