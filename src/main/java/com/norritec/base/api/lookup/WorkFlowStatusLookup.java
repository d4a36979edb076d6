package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the WF_STAT_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface WorkFlowStatusLookup extends Lookup {

    public static final WorkFlowStatusLookup.Constants constants = new WorkFlowStatusLookup.Constants();

    public boolean isActive();

    public boolean isInactive();

    public static class Constants {

        public WorkFlowStatusLookup ACTIVE;

        public WorkFlowStatusLookup INACTIVE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            ACTIVE = LookupHelper.getLookupInstance(WorkFlowStatusLookup.class, "A ");
            INACTIVE = LookupHelper.getLookupInstance(WorkFlowStatusLookup.class, "I ");
        }
    }
}
