/*
 * Declares the log type lookup and its eight shared values, kept in the one Constants object at
 * LogTypeLookup.constants. initialize obtains each from LookupHelper.getLookupInstance with this
 * interface's class and a four-character code, so the fields are null until it runs. CREATED and
 * USER_DETAILS share names with LogEntryTypeLookup values but are requested for a different class
 * with different codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LogTypeLookup extends Lookup {
    /**
     * The fields are public and non-final, so if other code overwrites them, the isX checks
     * compare against the new values.
     */
    public static class Constants {
        public LogTypeLookup COMPLETED;
        public LogTypeLookup CREATED;
        public LogTypeLookup OVERRIDE_PRIORITY;
        public LogTypeLookup FORWARDED;
        public LogTypeLookup SENT_BACK;
        public LogTypeLookup USER_DETAILS;
        public LogTypeLookup ASSIGNED;
        public LogTypeLookup CALCULATED_PRIORITY;

        /**
         * Reassigns all eight fields on each call, replacing earlier instances with what
         * LookupHelper returns now.
         */
        public void initialize() {
            COMPLETED = LookupHelper.getLookupInstance(LogTypeLookup.class,
                    "CMPT");
            CREATED = LookupHelper.getLookupInstance(LogTypeLookup.class,
                    "CRET");
            OVERRIDE_PRIORITY = LookupHelper.getLookupInstance(
                    LogTypeLookup.class, "F1OP");
            FORWARDED = LookupHelper.getLookupInstance(LogTypeLookup.class,
                    "FWDD");
            SENT_BACK = LookupHelper.getLookupInstance(LogTypeLookup.class,
                    "SBCK");
            USER_DETAILS = LookupHelper.getLookupInstance(LogTypeLookup.class,
                    "UDET");
            ASSIGNED = LookupHelper.getLookupInstance(LogTypeLookup.class,
                    "ASND");
            CALCULATED_PRIORITY = LookupHelper.getLookupInstance(
                    LogTypeLookup.class, "F1CP");
        }
    }

    public static final Constants constants = new Constants();

    public boolean isCompleted();

    public boolean isCreated();

    public boolean isOverridePriority();

    public boolean isForwarded();

    public boolean isSentBack();

    public boolean isUserDetails();

    public boolean isAssigned();

    public boolean isCalculatedPriority();
}
