package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the USER_CONFIG_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface UserConfigurationFlgLookup extends Lookup {

    public static final UserConfigurationFlgLookup.Constants constants = new UserConfigurationFlgLookup.Constants();

    public boolean isNo();

    public boolean isYes();

    public static class Constants {

        public UserConfigurationFlgLookup NO;

        public UserConfigurationFlgLookup YES;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            NO = LookupHelper.getLookupInstance(UserConfigurationFlgLookup.class, "N   ");
            YES = LookupHelper.getLookupInstance(UserConfigurationFlgLookup.class, "Y   ");
        }
    }
}
