package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the TD_TYPE_FILTER_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ToDoTypeFilterLookup extends Lookup {

    public static final ToDoTypeFilterLookup.Constants constants = new ToDoTypeFilterLookup.Constants();

    public boolean isSpecificToDoType();

    public boolean isAll();

    public static class Constants {

        public ToDoTypeFilterLookup SPECIFIC_TO_DO_TYPE;

        public ToDoTypeFilterLookup ALL;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            SPECIFIC_TO_DO_TYPE = LookupHelper.getLookupInstance(ToDoTypeFilterLookup.class, "SPEC");
            ALL = LookupHelper.getLookupInstance(ToDoTypeFilterLookup.class, "ALL ");
        }
    }
}
