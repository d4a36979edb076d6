package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * Header: Lookup Implementation
 *     Allow Data to be Deleted?
 *
 * @CompGen
 */
@SuppressWarnings({ "all", "unchecked" })
public class AllowDeleteLookup_Gen extends AbstractComponentLookup<AllowDeleteLookup> {

    /**
     * Gets the field name associated with this lookup.
     * 
     * @return the name of the field associated with this lookup
     */
    public String fieldName() {
        // The trailing spaces are part of the returned name, so compare it with the same padded
        // form or trim both sides.
        return "ALLOW_DELETE_FLG              ";
    }

    /**
     * Determines if the lookup is set to "Yes".
     * 
     * @return true if set to "yes" and false otherwise
     */
    public boolean isYes() {
        // This compares with the shared constant, so it returns false for a non-null lookup while
        // YES is still null.
        return getLookup().equals(AllowDeleteLookup.constants.YES);
    }

    /**
     * Determines if the lookup is set to "No".
     * 
     * @return true if set to "no" and false otherwise
     */
    public boolean isNo() {
        return getLookup().equals(AllowDeleteLookup.constants.NO);
    }

}
