package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the DECIMAL_SYMBOL field (1 character wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface DecimalSymbolLookup extends Lookup {

    public static final DecimalSymbolLookup.Constants constants = new DecimalSymbolLookup.Constants();

    public boolean isComma();

    public boolean isPeriod();

    public static class Constants {

        public DecimalSymbolLookup COMMA;

        public DecimalSymbolLookup PERIOD;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            COMMA = LookupHelper.getLookupInstance(DecimalSymbolLookup.class, ",");
            PERIOD = LookupHelper.getLookupInstance(DecimalSymbolLookup.class, ".");
        }
    }
}
