package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_FLD_MERGE_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface FieldMergeTypeLookup extends Lookup {

    public static final FieldMergeTypeLookup.Constants constants = new FieldMergeTypeLookup.Constants();

    public boolean isDestructive();

    public boolean isMerge();

    public boolean isKeep();

    public static class Constants {

        public FieldMergeTypeLookup DESTRUCTIVE;

        public FieldMergeTypeLookup MERGE;

        public FieldMergeTypeLookup KEEP;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DESTRUCTIVE = LookupHelper.getLookupInstance(FieldMergeTypeLookup.class, "F1DE");
            MERGE = LookupHelper.getLookupInstance(FieldMergeTypeLookup.class, "F1ME");
            KEEP = LookupHelper.getLookupInstance(FieldMergeTypeLookup.class, "F1KP");
        }
    }
}
