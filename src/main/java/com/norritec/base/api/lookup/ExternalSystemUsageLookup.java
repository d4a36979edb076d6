package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the TMPL_EXT_SYS_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ExternalSystemUsageLookup extends Lookup {

    public static final ExternalSystemUsageLookup.Constants constants = new ExternalSystemUsageLookup.Constants();

    public boolean isTemplateExternalSystem();

    public static class Constants {

        public ExternalSystemUsageLookup TEMPLATE_EXTERNAL_SYSTEM;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            TEMPLATE_EXTERNAL_SYSTEM = LookupHelper.getLookupInstance(ExternalSystemUsageLookup.class, "TMPL");
        }
    }
}
