package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the DISP_ORD_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface DisplayOrderLookup extends Lookup {

    public static final DisplayOrderLookup.Constants constants = new DisplayOrderLookup.Constants();

    public boolean isRightToLeft();

    public boolean isLeftToRight();

    public static class Constants {

        public DisplayOrderLookup RIGHT_TO_LEFT;

        public DisplayOrderLookup LEFT_TO_RIGHT;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            RIGHT_TO_LEFT = LookupHelper.getLookupInstance(DisplayOrderLookup.class, "RTL ");
            LEFT_TO_RIGHT = LookupHelper.getLookupInstance(DisplayOrderLookup.class, "LTR ");
        }
    }
}
