package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_SYNC_REQ_DISCARD_RSN_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SyncRequestDiscardReasonLookup extends Lookup {

    public static final SyncRequestDiscardReasonLookup.Constants constants = new SyncRequestDiscardReasonLookup.Constants();

    public boolean isNoChangesDetected();

    public static class Constants {

        public SyncRequestDiscardReasonLookup NO_CHANGES_DETECTED;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            NO_CHANGES_DETECTED = LookupHelper.getLookupInstance(SyncRequestDiscardReasonLookup.class, "F1NC");
        }
    }
}
