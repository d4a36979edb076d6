package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the SUM_ENT_STAT_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SumEntityStatusLookup extends Lookup {

    public static final SumEntityStatusLookup.Constants constants = new SumEntityStatusLookup.Constants();

    public boolean isAll();

    public static class Constants {

        public SumEntityStatusLookup ALL;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            ALL = LookupHelper.getLookupInstance(SumEntityStatusLookup.class, "ALL ");
        }
    }
}
