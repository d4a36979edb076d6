package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the DETAIL_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface DetailTypeLookup extends Lookup {

    public static final DetailTypeLookup.Constants constants = new DetailTypeLookup.Constants();

    public boolean isSingle();

    public boolean isDual();

    public static class Constants {

        public DetailTypeLookup SINGLE;

        public DetailTypeLookup DUAL;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            SINGLE = LookupHelper.getLookupInstance(DetailTypeLookup.class, "SNGL");
            DUAL = LookupHelper.getLookupInstance(DetailTypeLookup.class, "DUAL");
        }
    }
}
