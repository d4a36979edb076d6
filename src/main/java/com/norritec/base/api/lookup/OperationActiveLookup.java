package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the OPERATION_ACTIVE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface OperationActiveLookup extends Lookup {

    public static final OperationActiveLookup.Constants constants = new OperationActiveLookup.Constants();

    public boolean isInactive();

    public boolean isActive();

    public static class Constants {

        public OperationActiveLookup INACTIVE;

        public OperationActiveLookup ACTIVE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            INACTIVE = LookupHelper.getLookupInstance(OperationActiveLookup.class, "F1IN");
            ACTIVE = LookupHelper.getLookupInstance(OperationActiveLookup.class, "F1AC");
        }
    }
}
