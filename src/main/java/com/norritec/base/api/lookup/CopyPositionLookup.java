package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the COPY_POS_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface CopyPositionLookup extends Lookup {

    public static final CopyPositionLookup.Constants constants = new CopyPositionLookup.Constants();

    public boolean isAfter();

    public boolean isBefore();

    public static class Constants {

        public CopyPositionLookup AFTER;

        public CopyPositionLookup BEFORE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            AFTER = LookupHelper.getLookupInstance(CopyPositionLookup.class, "AFTR");
            BEFORE = LookupHelper.getLookupInstance(CopyPositionLookup.class, "BFOR");
        }
    }
}
