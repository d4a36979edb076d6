package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ApplicationWorkbenchFeatureOptionTypeLookup extends Lookup {

    /**
     * Shared final reference. The option constants inside are public, mutable and null before
     * initialize.
     */
    public static ApplicationWorkbenchFeatureOptionTypeLookup.Constants constants = new ApplicationWorkbenchFeatureOptionTypeLookup.Constants();

    /**
     * Returns true if the lookup value corresponds to Image Accessibility
     *
     */
    public boolean isImageAccessibility();

    /**
     * Returns true if the lookup value corresponds to System Data Logging
     *
     */
    public boolean isSysDataLogging();

    public static class Constants {

        public ApplicationWorkbenchFeatureOptionTypeLookup IMAGE_ACCESSIBILITY;
        public ApplicationWorkbenchFeatureOptionTypeLookup SYS_DATA_LOGGING;

        /**
         * IMAGE_ACCESSIBILITY maps to F1IA and SYS_DATA_LOGGING to F1LG. The latter's predicate is
         * isSysDataLogging, keeping the constant's abbreviation.
         */
        public void initialize() {
            IMAGE_ACCESSIBILITY = LookupHelper.getLookupInstance(ApplicationWorkbenchFeatureOptionTypeLookup.class,
                    "F1IA");
            SYS_DATA_LOGGING = LookupHelper.getLookupInstance(ApplicationWorkbenchFeatureOptionTypeLookup.class, "F1LG");
        }

    }

}
