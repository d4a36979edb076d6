package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the P_OWNER_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface POwnerLookup extends Lookup {

    public static final POwnerLookup.Constants constants = new POwnerLookup.Constants();

    public boolean isCustomerModification();

    public boolean isBase();

    public static class Constants {

        public POwnerLookup CUSTOMER_MODIFICATION;

        public POwnerLookup BASE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            CUSTOMER_MODIFICATION = LookupHelper.getLookupInstance(POwnerLookup.class, "CM  ");
            BASE = LookupHelper.getLookupInstance(POwnerLookup.class, "F1  ");
        }
    }
}
