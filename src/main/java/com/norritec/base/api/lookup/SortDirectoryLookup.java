package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the SORT_DIR_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SortDirectoryLookup extends Lookup {

    public static final SortDirectoryLookup.Constants constants = new SortDirectoryLookup.Constants();

    public boolean isDescending();

    public boolean isAscending();

    public static class Constants {

        public SortDirectoryLookup DESCENDING;

        public SortDirectoryLookup ASCENDING;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DESCENDING = LookupHelper.getLookupInstance(SortDirectoryLookup.class, "DESC");
            ASCENDING = LookupHelper.getLookupInstance(SortDirectoryLookup.class, "ASC ");
        }
    }
}
