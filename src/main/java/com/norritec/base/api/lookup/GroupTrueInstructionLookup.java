package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the GRP_TRUE_INSTR_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface GroupTrueInstructionLookup extends Lookup {

    public static final GroupTrueInstructionLookup.Constants constants = new GroupTrueInstructionLookup.Constants();

    public boolean isCheckNextGroup();

    public boolean isIneligible();

    public boolean isEligible();

    public static class Constants {

        public GroupTrueInstructionLookup CHECK_NEXT_GROUP;

        public GroupTrueInstructionLookup INELIGIBLE;

        public GroupTrueInstructionLookup ELIGIBLE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            CHECK_NEXT_GROUP = LookupHelper.getLookupInstance(GroupTrueInstructionLookup.class, "NGRP");
            INELIGIBLE = LookupHelper.getLookupInstance(GroupTrueInstructionLookup.class, "INEL");
            ELIGIBLE = LookupHelper.getLookupInstance(GroupTrueInstructionLookup.class, "ELIG");
        }
    }
}
