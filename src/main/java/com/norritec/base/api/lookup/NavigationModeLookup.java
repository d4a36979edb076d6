package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the NAV_MODE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface NavigationModeLookup extends Lookup {

    public static final NavigationModeLookup.Constants constants = new NavigationModeLookup.Constants();

    public boolean isAddMode();

    public boolean isChangeMode();

    public static class Constants {

        public NavigationModeLookup ADD_MODE;

        public NavigationModeLookup CHANGE_MODE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            ADD_MODE = LookupHelper.getLookupInstance(NavigationModeLookup.class, "A   ");
            CHANGE_MODE = LookupHelper.getLookupInstance(NavigationModeLookup.class, "C   ");
        }
    }
}
