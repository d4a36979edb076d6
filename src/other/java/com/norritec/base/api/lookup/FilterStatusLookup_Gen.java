/*
 * Lookup value for FILTER_STATUS_FLG with seven status predicates, including ALL, each testing
 * equality with one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class FilterStatusLookup_Gen  extends AbstractRootLookup implements FilterStatusLookup {

    @Deprecated
    protected FilterStatusLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "FILTER_STATUS_FLG             "; //$NON-NLS-1$
    }

    /**
     * Each predicate is a single equals test, so a status equal to none of the constants makes all
     * seven return false.
     */
    public boolean isComplete() {
        return this.equals(constants.COMPLETE);
    }

    public boolean isError() {
        return this.equals(constants.ERROR);
    }

    public boolean isRejected() {
        return this.equals(constants.REJECTED);
    }

    public boolean isInitial() {
        return this.equals(constants.INITIAL);
    }

    public boolean isApproved() {
        return this.equals(constants.APPROVED);
    }

    /**
     * Matches only the ALL constant itself; it is not true for every status.
     */
    public boolean isAll() {
        return this.equals(constants.ALL);
    }

    public boolean isPending() {
        return this.equals(constants.PENDING);
    }
}
