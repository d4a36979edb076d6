package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the DEV_STATUS_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface DevelopmentStatusLookup extends Lookup {

    public static final DevelopmentStatusLookup.Constants constants = new DevelopmentStatusLookup.Constants();

    public boolean isNotRegeneratable();

    public boolean isNotGenerated();

    public static class Constants {

        public DevelopmentStatusLookup NOT_REGENERATABLE;

        public DevelopmentStatusLookup NOT_GENERATED;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            NOT_REGENERATABLE = LookupHelper.getLookupInstance(DevelopmentStatusLookup.class, "NR");
            NOT_GENERATED = LookupHelper.getLookupInstance(DevelopmentStatusLookup.class, "NG");
        }
    }
}
