package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Six predicates, one per status constant. At most one is true for a stored value while the codes
 * stay distinct.
 */
public class ArchiveRootStatusLookup_Gen extends AbstractRootLookup implements
        ArchiveRootStatusLookup {

    @Deprecated
    protected ArchiveRootStatusLookup getLookup() {
        return this;
    }

    /**
     * Padded to 30 characters: "ARC_ROOT_STAT_FLG" is 17 characters plus 13 spaces.
     */
    @Override
    public String fieldName() {
        return "ARC_ROOT_STAT_FLG             ";
    }

    /**
     * Returns true if the lookup value corresponds to Canceled
     *
     */
    @Override
    public boolean isCanceled() {
        return equals(constants.CANCELED);
    }

    /**
     * Returns true if the lookup value corresponds to Approved
     *
     */
    @Override
    public boolean isApproved() {
        return equals(constants.APPROVED);
    }

    /**
     * Returns true if the lookup value corresponds to Error
     *
     */
    @Override
    public boolean isError() {
        return equals(constants.ERROR);
    }

    /**
     * Returns true if the lookup value corresponds to Pending
     *
     */
    @Override
    public boolean isPending() {
        return equals(constants.PENDING);
    }

    /**
     * Returns true if the lookup value corresponds to Initial
     *
     */
    @Override
    public boolean isInitial() {
        return equals(constants.INITIAL);
    }

    /**
     * Returns true if the lookup value corresponds to Completed
     *
     */
    @Override
    public boolean isComplete() {
        // Tests COMPLETE, code "CML ", which the description calls Completed.
        return equals(constants.COMPLETE);
    }

}
