package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * Header: Lookup Implementation
 *     Apply Header Style?
 *
 * @CompGen
 */
@SuppressWarnings({ "all", "unchecked" })
public class ApplyHeaderStyleLookup_Gen extends AbstractComponentLookup<ApplyHeaderStyleLookup> {

    /**
     * Gets the field name associated with this lookup.
     * 
     * @return the name of the field associated with this lookup
     */
    public String fieldName() {
        // The trailing spaces belong to the returned name, so comparisons must pad or trim to
        // match.
        return "APPLY_HEADER_STYLE_FLG        ";
    }

    /**
     * Determines if the lookup is set to "Yes".
     * 
     * @return true if set to "yes" and false otherwise
     */
    public boolean isYes() {
        // This compares with the shared constant and returns false for a non-null lookup while YES
        // is still null.
        return getLookup().equals(ApplyHeaderStyleLookup.constants.YES);
    }

    /**
     * Determines if the lookup is set to "No".
     * 
     * @return true if set to "no" and false otherwise
     */
    public boolean isNo() {
        return getLookup().equals(ApplyHeaderStyleLookup.constants.NO);
    }

}
