package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * Header: Lookup Implementation
 *
 * @CompGen
 */
@SuppressWarnings({ "all", "unchecked" })
public class AppSecurityLookup_Gen extends AbstractComponentLookup<AppSecurityLookup> {

    // This is the width reported by getFieldSize: the four characters of this lookup's codes.
    private static final int FIELD_SIZE = 4; 

    /**
     * Gets the field name associated with this lookup.
     * 
     * @return the name of the field associated with this lookup
     */
    public String fieldName() {
        // The trailing spaces belong to the returned name. Comparisons must pad or trim to match.
        return "F1_SE_APPSECURITY             ";
    }

    public int getFieldSize() {
        return FIELD_SIZE;
    }

    /**
     * Determines if the lookup is set to "true".
     * 
     * @return true if set to "true" and false otherwise
     */
    public boolean isTrue() {
        return getLookup().equals(AppSecurityLookup.constants.TRUE);
    }

    /**
     * Determines if the lookup is set to "false".
     * 
     * @return true if set to "false" and false otherwise
     */
    public boolean isFalse() {
        return getLookup().equals(AppSecurityLookup.constants.FALSE);
    }

}
