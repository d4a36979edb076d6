package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the COMPARE_TYP_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface CompareTypeLookup extends Lookup {

    public static final CompareTypeLookup.Constants constants = new CompareTypeLookup.Constants();

    public boolean isLargeTable();

    public boolean isNormal();

    public static class Constants {

        public CompareTypeLookup LARGE_TABLE;

        public CompareTypeLookup NORMAL;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            LARGE_TABLE = LookupHelper.getLookupInstance(CompareTypeLookup.class, "LRGE");
            NORMAL = LookupHelper.getLookupInstance(CompareTypeLookup.class, "NORM");
        }
    }
}
