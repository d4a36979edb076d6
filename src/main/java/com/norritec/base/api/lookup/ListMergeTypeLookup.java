/*
 * Declares the list-merge lookup: Constants.initialize fills DESTRUCTIVE,
 * MERGE_DELETE_UNREFERENCED and MERGE from LookupHelper by code, and the is* methods let an
 * instance say which of them it is.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ListMergeTypeLookup extends Lookup {
    public static ListMergeTypeLookup.Constants constants = new ListMergeTypeLookup.Constants();

    public static class Constants {

        public ListMergeTypeLookup DESTRUCTIVE;
        public ListMergeTypeLookup MERGE_DELETE_UNREFERENCED;
        public ListMergeTypeLookup MERGE;

        /**
         * Until this runs, the three fields hold null, so any check against them needs it to be
         * called first.
         */
        public void initialize() {
            DESTRUCTIVE = LookupHelper.getLookupInstance(ListMergeTypeLookup.class, "F1DE");
            MERGE_DELETE_UNREFERENCED = LookupHelper.getLookupInstance(ListMergeTypeLookup.class, "F1MD");
            MERGE = LookupHelper.getLookupInstance(ListMergeTypeLookup.class, "F1ME");

        }
    };

    public boolean isDestructive();

    public boolean isMergeDeleteUnreferenced();

    public boolean isMerge();

}
