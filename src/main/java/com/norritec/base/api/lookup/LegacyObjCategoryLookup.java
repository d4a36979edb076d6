/*
 * Declares the legacy-object category lookup and its three shared named values. Calling initialize
 * on the shared constants object fetches each value from LookupHelper by this interface's class
 * and a four-character code; until then every field is null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LegacyObjCategoryLookup extends Lookup {
    public static class Constants {
        public LegacyObjCategoryLookup NO_LONGER_SUPPORTED;
        public LegacyObjCategoryLookup NOT_YET_SUPPORTED;
        public LegacyObjCategoryLookup DEVELOPMENT_TOOLS;

        /**
         * Call before any isX check relies on these fields.
         */
        public void initialize() {
            NO_LONGER_SUPPORTED = LookupHelper.getLookupInstance(
                    LegacyObjCategoryLookup.class, "F1NS");
            NOT_YET_SUPPORTED = LookupHelper.getLookupInstance(
                    LegacyObjCategoryLookup.class, "F1NY");
            DEVELOPMENT_TOOLS = LookupHelper.getLookupInstance(
                    LegacyObjCategoryLookup.class, "F1DT");
        }
    }

    public static final Constants constants = new Constants();

    public boolean isNoLongerSupported();

    public boolean isNotYetSupported();

    public boolean isDevelopmentTools();
}
