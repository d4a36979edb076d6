package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the ADMIN_MENU_ORD_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface AdminMenuOrderLookup extends Lookup {

    public static final AdminMenuOrderLookup.Constants constants = new AdminMenuOrderLookup.Constants();

    public boolean isFunctional();

    public boolean isAlphabetical();

    public static class Constants {

        public AdminMenuOrderLookup FUNCTIONAL;

        public AdminMenuOrderLookup ALPHABETICAL;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            FUNCTIONAL = LookupHelper.getLookupInstance(AdminMenuOrderLookup.class, "FUNC");
            ALPHABETICAL = LookupHelper.getLookupInstance(AdminMenuOrderLookup.class, "ALPH");
        }
    }
}
