package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the PROG_COM_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ProgramComponentTypeLookup extends Lookup {

    public static final ProgramComponentTypeLookup.Constants constants = new ProgramComponentTypeLookup.Constants();

    public boolean isCopybook();

    public boolean isProgram();

    public static class Constants {

        public ProgramComponentTypeLookup COPYBOOK;

        public ProgramComponentTypeLookup PROGRAM;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            COPYBOOK = LookupHelper.getLookupInstance(ProgramComponentTypeLookup.class, "CPY ");
            PROGRAM = LookupHelper.getLookupInstance(ProgramComponentTypeLookup.class, "PGM ");
        }
    }
}
