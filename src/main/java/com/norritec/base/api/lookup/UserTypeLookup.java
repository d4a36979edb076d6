package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the USER_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface UserTypeLookup extends Lookup {

    public static final UserTypeLookup.Constants constants = new UserTypeLookup.Constants();

    public boolean isTemplateUser();

    public static class Constants {

        public UserTypeLookup TEMPLATE_USER;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            TEMPLATE_USER = LookupHelper.getLookupInstance(UserTypeLookup.class, "TMPL");
        }
    }
}
