package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the REST_ENT_STAT_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface StatusToAssignToLookup extends Lookup {

    public static final StatusToAssignToLookup.Constants constants = new StatusToAssignToLookup.Constants();

    public boolean isBeingWorkedOn();

    public boolean isCompleted();

    public static class Constants {

        public StatusToAssignToLookup BEING_WORKED_ON;

        public StatusToAssignToLookup COMPLETED;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            BEING_WORKED_ON = LookupHelper.getLookupInstance(StatusToAssignToLookup.class, "W ");
            COMPLETED = LookupHelper.getLookupInstance(StatusToAssignToLookup.class, "C ");
        }
    }
}
