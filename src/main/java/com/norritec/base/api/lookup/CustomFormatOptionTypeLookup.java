package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1CF_OPT_TYP_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface CustomFormatOptionTypeLookup extends Lookup {

    public static final CustomFormatOptionTypeLookup.Constants constants = new CustomFormatOptionTypeLookup.Constants();

    public boolean isReader();

    public boolean isWriter();

    public static class Constants {

        public CustomFormatOptionTypeLookup READER;

        public CustomFormatOptionTypeLookup WRITER;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            READER = LookupHelper.getLookupInstance(CustomFormatOptionTypeLookup.class, "F1RD");
            WRITER = LookupHelper.getLookupInstance(CustomFormatOptionTypeLookup.class, "F1WR");
        }
    }
}
