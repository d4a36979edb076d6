package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the DEV_PREFIX_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface OwnerLookup extends Lookup {

    public static final OwnerLookup.Constants constants = new OwnerLookup.Constants();

    public boolean isFramework();

    public static class Constants {

        public OwnerLookup FRAMEWORK;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            FRAMEWORK = LookupHelper.getLookupInstance(OwnerLookup.class, "F1  ");
        }
    }
}
