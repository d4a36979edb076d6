package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the PRG_COM_TIER_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ProgramComponentTierLookup extends Lookup {

    public static final ProgramComponentTierLookup.Constants constants = new ProgramComponentTierLookup.Constants();

    public boolean isFrontEndPrograms();

    public boolean isBackEndProgram();

    public static class Constants {

        public ProgramComponentTierLookup FRONT_END_PROGRAMS;

        public ProgramComponentTierLookup BACK_END_PROGRAM;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            FRONT_END_PROGRAMS = LookupHelper.getLookupInstance(ProgramComponentTierLookup.class, "FE  ");
            BACK_END_PROGRAM = LookupHelper.getLookupInstance(ProgramComponentTierLookup.class, "BE  ");
        }
    }
}
