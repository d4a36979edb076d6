package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_PROD_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface PrductTypeLookup extends Lookup {

    public static final PrductTypeLookup.Constants constants = new PrductTypeLookup.Constants();

    public boolean isParallelApplication();

    public static class Constants {

        public PrductTypeLookup PARALLEL_APPLICATION;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            PARALLEL_APPLICATION = LookupHelper.getLookupInstance(PrductTypeLookup.class, "F1PA");
        }
    }
}
