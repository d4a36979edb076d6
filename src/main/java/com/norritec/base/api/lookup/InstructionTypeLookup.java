package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the INSTR_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface InstructionTypeLookup extends Lookup {

    public static final InstructionTypeLookup.Constants constants = new InstructionTypeLookup.Constants();

    public boolean isPrimary();

    public boolean isSubordinate();

    public static class Constants {

        public InstructionTypeLookup PRIMARY;

        public InstructionTypeLookup SUBORDINATE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            PRIMARY = LookupHelper.getLookupInstance(InstructionTypeLookup.class, "P   ");
            SUBORDINATE = LookupHelper.getLookupInstance(InstructionTypeLookup.class, "S   ");
        }
    }
}
