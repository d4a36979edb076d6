package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the WF_PROC_COND_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface WorkFlowProcessConditionLookup extends Lookup {

    public static final WorkFlowProcessConditionLookup.Constants constants = new WorkFlowProcessConditionLookup.Constants();

    public boolean isBatch();

    public boolean isUnknownNotificationId();

    public boolean isUnknownNotificationType();

    public static class Constants {

        public WorkFlowProcessConditionLookup BATCH;

        public WorkFlowProcessConditionLookup UNKNOWN_NOTIFICATION_ID;

        public WorkFlowProcessConditionLookup UNKNOWN_NOTIFICATION_TYPE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            BATCH = LookupHelper.getLookupInstance(WorkFlowProcessConditionLookup.class, "BAT ");
            UNKNOWN_NOTIFICATION_ID = LookupHelper.getLookupInstance(WorkFlowProcessConditionLookup.class, "UNID");
            UNKNOWN_NOTIFICATION_TYPE = LookupHelper.getLookupInstance(WorkFlowProcessConditionLookup.class, "UNTY");
        }
    }
}
