package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1MD_OPT_TYP_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ModuleConfigurationFeatureOptionTypeLookup extends Lookup {

    public static final ModuleConfigurationFeatureOptionTypeLookup.Constants constants = new ModuleConfigurationFeatureOptionTypeLookup.Constants();

    public boolean isTurnedOff();

    public static class Constants {

        public ModuleConfigurationFeatureOptionTypeLookup TURNED_OFF;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            TURNED_OFF = LookupHelper.getLookupInstance(ModuleConfigurationFeatureOptionTypeLookup.class, "F1TO");
        }
    }
}
