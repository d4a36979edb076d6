/*
 * Reports which legacy-object category a component's lookup holds by comparing the inherited
 * getLookup value against each field of LegacyObjCategoryLookup.constants. The three checks are
 * independent, so a value equal to none of the constants makes all three return false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LegacyObjCategoryLookup_Gen extends
        AbstractComponentLookup<LegacyObjCategoryLookup> {

    /* Field name, padded with trailing spaces. */
    private final static String FIELD_NAME = "LGCY_CAT_FLG                  ";

    @Override
    public String fieldName() {
        return FIELD_NAME;
    }

    public boolean isNoLongerSupported() {
        return getLookup().equals(LegacyObjCategoryLookup.constants.NO_LONGER_SUPPORTED);
    }

    public boolean isNotYetSupported() {
        return getLookup().equals(LegacyObjCategoryLookup.constants.NOT_YET_SUPPORTED);
    }

    public boolean isDevelopmentTools() {
        return getLookup().equals(LegacyObjCategoryLookup.constants.DEVELOPMENT_TOOLS);
    }
}
