package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the HEIGHT_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface HeightTypeLookup extends Lookup {

    public static final HeightTypeLookup.Constants constants = new HeightTypeLookup.Constants();

    public boolean isPixel();

    public boolean isPercent();

    public static class Constants {

        public HeightTypeLookup PIXEL;

        public HeightTypeLookup PERCENT;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            PIXEL = LookupHelper.getLookupInstance(HeightTypeLookup.class, "PX  ");
            PERCENT = LookupHelper.getLookupInstance(HeightTypeLookup.class, "PCT ");
        }
    }
}
