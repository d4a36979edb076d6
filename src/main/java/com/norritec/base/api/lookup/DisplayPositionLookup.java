package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the DISP_POS_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface DisplayPositionLookup extends Lookup {

    public static final DisplayPositionLookup.Constants constants = new DisplayPositionLookup.Constants();

    public boolean isBottom();

    public boolean isTop();

    public static class Constants {

        public DisplayPositionLookup BOTTOM;

        public DisplayPositionLookup TOP;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            BOTTOM = LookupHelper.getLookupInstance(DisplayPositionLookup.class, "BOTM");
            TOP = LookupHelper.getLookupInstance(DisplayPositionLookup.class, "TOP ");
        }
    }
}
