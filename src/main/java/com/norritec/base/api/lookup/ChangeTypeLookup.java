package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the CHANGE_TYPE_FLG field (1 character wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ChangeTypeLookup extends Lookup {

    public static final ChangeTypeLookup.Constants constants = new ChangeTypeLookup.Constants();

    public boolean isDelete();

    public boolean isUpdateOrInsert();

    public static class Constants {

        public ChangeTypeLookup DELETE;

        public ChangeTypeLookup UPDATE_OR_INSERT;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DELETE = LookupHelper.getLookupInstance(ChangeTypeLookup.class, "D");
            UPDATE_OR_INSERT = LookupHelper.getLookupInstance(ChangeTypeLookup.class, "U");
        }
    }
}
