package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_SHOW_ALL_REQ_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ShowAllRequestsLookup extends Lookup {

    public static final ShowAllRequestsLookup.Constants constants = new ShowAllRequestsLookup.Constants();

    public boolean isYes();

    public static class Constants {

        public ShowAllRequestsLookup YES;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            YES = LookupHelper.getLookupInstance(ShowAllRequestsLookup.class, "F1YS");
        }
    }
}
