package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the PROD_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ProductTypeLookup extends Lookup {

    public static final ProductTypeLookup.Constants constants = new ProductTypeLookup.Constants();

    public boolean isParallelApplication();

    public static class Constants {

        public ProductTypeLookup PARALLEL_APPLICATION;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            PARALLEL_APPLICATION = LookupHelper.getLookupInstance(ProductTypeLookup.class, "PRLL");
        }
    }
}
