package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_SE_TRUEFALSE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface TrueFalseFlgLookup extends Lookup {

    public static final TrueFalseFlgLookup.Constants constants = new TrueFalseFlgLookup.Constants();

    public boolean isFalse();

    public boolean isTrue();

    public static class Constants {

        public TrueFalseFlgLookup FALSE;

        public TrueFalseFlgLookup TRUE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            FALSE = LookupHelper.getLookupInstance(TrueFalseFlgLookup.class, "F1FL");
            TRUE = LookupHelper.getLookupInstance(TrueFalseFlgLookup.class, "F1TR");
        }
    }
}
