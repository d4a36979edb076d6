package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the CUR_POS_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface CurrencyPositionLookup extends Lookup {

    public static final CurrencyPositionLookup.Constants constants = new CurrencyPositionLookup.Constants();

    public boolean isSuffix();

    public boolean isPrefix();

    public static class Constants {

        public CurrencyPositionLookup SUFFIX;

        public CurrencyPositionLookup PREFIX;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            SUFFIX = LookupHelper.getLookupInstance(CurrencyPositionLookup.class, "SF");
            PREFIX = LookupHelper.getLookupInstance(CurrencyPositionLookup.class, "PR");
        }
    }
}
