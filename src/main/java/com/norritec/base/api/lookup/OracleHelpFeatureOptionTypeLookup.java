package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1OH_OPT_TYP_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface OracleHelpFeatureOptionTypeLookup extends Lookup {

    public static final OracleHelpFeatureOptionTypeLookup.Constants constants = new OracleHelpFeatureOptionTypeLookup.Constants();

    public boolean isHelpRootUrl();

    public static class Constants {

        public OracleHelpFeatureOptionTypeLookup HELP_ROOT_URL;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            HELP_ROOT_URL = LookupHelper.getLookupInstance(OracleHelpFeatureOptionTypeLookup.class, "F1HR");
        }
    }
}
