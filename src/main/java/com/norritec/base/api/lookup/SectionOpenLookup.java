package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_SE_UIHINT_SECTOPEN field (10 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SectionOpenLookup extends Lookup {

    public static final SectionOpenLookup.Constants constants = new SectionOpenLookup.Constants();

    public boolean isFalse();

    public static class Constants {

        public SectionOpenLookup FALSE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            FALSE = LookupHelper.getLookupInstance(SectionOpenLookup.class, "false     ");
        }
    }
}
