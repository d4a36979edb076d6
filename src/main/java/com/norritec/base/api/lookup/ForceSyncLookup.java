package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_FORCE_SYNC_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface ForceSyncLookup extends Lookup {

    public static final ForceSyncLookup.Constants constants = new ForceSyncLookup.Constants();

    public boolean isForceSync();

    public static class Constants {

        public ForceSyncLookup FORCE_SYNC;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            FORCE_SYNC = LookupHelper.getLookupInstance(ForceSyncLookup.class, "F1FS");
        }
    }
}
