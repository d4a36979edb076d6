package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the SELECT_TYPE_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SelectTypeLookup extends Lookup {

    public static final SelectTypeLookup.Constants constants = new SelectTypeLookup.Constants();

    public boolean isSingleRowSelect();

    public boolean isMultiRowSelect();

    public static class Constants {

        public SelectTypeLookup SINGLE_ROW_SELECT;

        public SelectTypeLookup MULTI_ROW_SELECT;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            SINGLE_ROW_SELECT = LookupHelper.getLookupInstance(SelectTypeLookup.class, "S ");
            MULTI_ROW_SELECT = LookupHelper.getLookupInstance(SelectTypeLookup.class, "M ");
        }
    }
}
