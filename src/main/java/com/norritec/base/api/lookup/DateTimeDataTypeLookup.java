package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the DTTM_DATA_TY_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface DateTimeDataTypeLookup extends Lookup {

    public static final DateTimeDataTypeLookup.Constants constants = new DateTimeDataTypeLookup.Constants();

    public boolean isLocalStandardTime();

    public boolean isLocalLegalTime();

    public static class Constants {

        public DateTimeDataTypeLookup LOCAL_STANDARD_TIME;

        public DateTimeDataTypeLookup LOCAL_LEGAL_TIME;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            LOCAL_STANDARD_TIME = LookupHelper.getLookupInstance(DateTimeDataTypeLookup.class, "S   ");
            LOCAL_LEGAL_TIME = LookupHelper.getLookupInstance(DateTimeDataTypeLookup.class, "L   ");
        }
    }
}
