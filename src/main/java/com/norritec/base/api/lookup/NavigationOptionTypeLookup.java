package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the NAV_OPT_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface NavigationOptionTypeLookup extends Lookup {

    public static final NavigationOptionTypeLookup.Constants constants = new NavigationOptionTypeLookup.Constants();

    public boolean isScript();

    public boolean isTransaction();

    public boolean isAttachment();

    public static class Constants {

        public NavigationOptionTypeLookup SCRIPT;

        public NavigationOptionTypeLookup TRANSACTION;

        public NavigationOptionTypeLookup ATTACHMENT;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            SCRIPT = LookupHelper.getLookupInstance(NavigationOptionTypeLookup.class, "SCRP");
            TRANSACTION = LookupHelper.getLookupInstance(NavigationOptionTypeLookup.class, "TRAN");
            ATTACHMENT = LookupHelper.getLookupInstance(NavigationOptionTypeLookup.class, "ATCH");
        }
    }
}
