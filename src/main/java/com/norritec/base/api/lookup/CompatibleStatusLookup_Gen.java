/*
 * Reports whether the held status value equals NON_COMPATIBLE or COMPATIBLE; the two methods
 * compare against different constants, so a caller that needs to cover both states must call both.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CompatibleStatusLookup_Gen extends AbstractComponentLookup<CompatibleStatusLookup> {
    public String fieldName() {
        return "COMP_STATUS_FLG               ";
    }

    public boolean isNonCompatible() {
        return getLookup().equals(CompatibleStatusLookup.constants.NON_COMPATIBLE);
    }

    public boolean isCompatible() {
        return getLookup().equals(CompatibleStatusLookup.constants.COMPATIBLE);
    }
}
