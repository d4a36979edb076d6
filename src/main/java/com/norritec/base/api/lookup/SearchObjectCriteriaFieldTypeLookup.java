package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the SO_CRT_FLD_TY_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SearchObjectCriteriaFieldTypeLookup extends Lookup {

    public static final SearchObjectCriteriaFieldTypeLookup.Constants constants = new SearchObjectCriteriaFieldTypeLookup.Constants();

    public boolean isWorkField();

    public boolean isTableField();

    public static class Constants {

        public SearchObjectCriteriaFieldTypeLookup WORK_FIELD;

        public SearchObjectCriteriaFieldTypeLookup TABLE_FIELD;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            WORK_FIELD = LookupHelper.getLookupInstance(SearchObjectCriteriaFieldTypeLookup.class, "WORK");
            TABLE_FIELD = LookupHelper.getLookupInstance(SearchObjectCriteriaFieldTypeLookup.class, "TBL ");
        }
    }
}
