package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the MPL_EXC_STATUS_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface MplExcStatLookup extends Lookup {

    public static final MplExcStatLookup.Constants constants = new MplExcStatLookup.Constants();

    public boolean isError();

    public static class Constants {

        public MplExcStatLookup ERROR;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            ERROR = LookupHelper.getLookupInstance(MplExcStatLookup.class, "E ");
        }
    }
}
