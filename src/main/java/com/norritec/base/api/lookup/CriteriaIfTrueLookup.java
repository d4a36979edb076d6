package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the CRT_TRUE_INSTR_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface CriteriaIfTrueLookup extends Lookup {

    public static final CriteriaIfTrueLookup.Constants constants = new CriteriaIfTrueLookup.Constants();

    public boolean isGroupIsTrue();

    public boolean isGroupIsFalse();

    public boolean isCheckNextCondition();

    public static class Constants {

        public CriteriaIfTrueLookup GROUP_IS_TRUE;

        public CriteriaIfTrueLookup GROUP_IS_FALSE;

        public CriteriaIfTrueLookup CHECK_NEXT_CONDITION;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            GROUP_IS_TRUE = LookupHelper.getLookupInstance(CriteriaIfTrueLookup.class, "GPTR");
            GROUP_IS_FALSE = LookupHelper.getLookupInstance(CriteriaIfTrueLookup.class, "GPFS");
            CHECK_NEXT_CONDITION = LookupHelper.getLookupInstance(CriteriaIfTrueLookup.class, "COND");
        }
    }
}
