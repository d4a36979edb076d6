package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the BO_TRANSITORY_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface BusinessObjectStatusTransitoryLookup extends Lookup {

    public static final BusinessObjectStatusTransitoryLookup.Constants constants = new BusinessObjectStatusTransitoryLookup.Constants();

    public boolean isTransitoryState();

    public boolean isPermanentState();

    public static class Constants {

        public BusinessObjectStatusTransitoryLookup TRANSITORY_STATE;

        public BusinessObjectStatusTransitoryLookup PERMANENT_STATE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            TRANSITORY_STATE = LookupHelper.getLookupInstance(BusinessObjectStatusTransitoryLookup.class, "F1TS");
            PERMANENT_STATE = LookupHelper.getLookupInstance(BusinessObjectStatusTransitoryLookup.class, "F1PS");
        }
    }
}
