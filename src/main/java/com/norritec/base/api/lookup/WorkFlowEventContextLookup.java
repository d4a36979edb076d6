package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the WF_EVT_CTXT_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface WorkFlowEventContextLookup extends Lookup {

    public static final WorkFlowEventContextLookup.Constants constants = new WorkFlowEventContextLookup.Constants();

    public boolean isNotifDownloadStagingId();

    public static class Constants {

        public WorkFlowEventContextLookup NOTIF_DOWNLOAD_STAGING_ID;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            NOTIF_DOWNLOAD_STAGING_ID = LookupHelper.getLookupInstance(WorkFlowEventContextLookup.class, "NDSI");
        }
    }
}
