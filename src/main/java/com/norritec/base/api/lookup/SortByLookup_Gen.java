/*
 * Implements the five sort-by checks. Each compares the held lookup from getLookup() with one
 * shared constant, read at call time.
 */
package com.norritec.base.api.lookup;

public class SortByLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<SortByLookup> {

	public String fieldName() { return "SORT_BY_FLG                   "; }

    /**
     * Before Constants.initialize runs, the argument to equals is null. A null getLookup() throws
     * NullPointerException.
     */
    public boolean isExtraInformation() {
        return getLookup().equals(SortByLookup.constants.EXTRA_INFORMATION);
    }

    public boolean isCreationDateOnOrAfter() {
        return getLookup().equals(SortByLookup.constants.CREATION_DATE_ON_OR_AFTER);
    }

    public boolean isAssignedDateOnOrAfter() {
        return getLookup().equals(SortByLookup.constants.ASSIGNED_DATE_ON_OR_AFTER);
    }

    public boolean isCreationDateOnOrBefore() {
        return getLookup().equals(SortByLookup.constants.CREATION_DATE_ON_OR_BEFORE);
    }

    public boolean isAssignedDateOnOrBefore() {
        return getLookup().equals(SortByLookup.constants.ASSIGNED_DATE_ON_OR_BEFORE);
    }


}
