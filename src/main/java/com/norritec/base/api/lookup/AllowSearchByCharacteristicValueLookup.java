package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AllowSearchByCharacteristicValueLookup extends Lookup {

    /**
     * Shared, final reference to a mutable holder. Its two fields are null until initialize runs.
     */
    public static AllowSearchByCharacteristicValueLookup.Constants constants = new AllowSearchByCharacteristicValueLookup.Constants();

    /**
     * Returns true if the lookup value corresponds to Allowed
     *
     */
    public boolean isAllowed();

    /**
     * Returns true if the lookup value corresponds to Not Allowed
     *
     */
    public boolean isNotAllowed();

    public static class Constants {

        public AllowSearchByCharacteristicValueLookup ALLOWED;
        public AllowSearchByCharacteristicValueLookup NOT_ALLOWED;

        /**
         * Calling this again reassigns both fields from the helper. ALLOWED and NOT_ALLOWED use
         * distinct four-character codes, ALWD and NALW.
         */
        public void initialize() {
            ALLOWED = LookupHelper.getLookupInstance(AllowSearchByCharacteristicValueLookup.class, "ALWD");
            NOT_ALLOWED = LookupHelper.getLookupInstance(AllowSearchByCharacteristicValueLookup.class, "NALW");
        }

    }

}
