/*
 * Declares the log entry type lookup and its seven shared named values, held in the single
 * Constants object reachable as LogEntryTypeLookup.constants. initialize fills every field from
 * LookupHelper.getLookupInstance using this interface's class and a four-character code; before
 * that call each field is null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LogEntryTypeLookup extends Lookup {
    public static class Constants {
        public LogEntryTypeLookup EXCEPTION;
        public LogEntryTypeLookup SYSTEM;
        /**
         * CREATED and USER_DETAILS here are fetched for LogEntryTypeLookup with their own codes,
         * separate from the same-named values in LogTypeLookup.
         */
        public LogEntryTypeLookup CREATED;
        public LogEntryTypeLookup TO_DO;
        public LogEntryTypeLookup STATUS_TRANSITION;
        public LogEntryTypeLookup STATUS_TRANSITION_ERROR;
        public LogEntryTypeLookup USER_DETAILS;

        /**
         * Each call asks LookupHelper afresh and overwrites the fields, so the constants object
         * reflects whatever the most recent call returned.
         */
        public void initialize() {
            EXCEPTION = LookupHelper.getLookupInstance(LogEntryTypeLookup.class,
                    "F1EX");
            SYSTEM = LookupHelper.getLookupInstance(LogEntryTypeLookup.class,
                    "F1SY");
            CREATED = LookupHelper.getLookupInstance(LogEntryTypeLookup.class,
                    "F1CR");
            TO_DO = LookupHelper.getLookupInstance(LogEntryTypeLookup.class,
                    "F1TD");
            STATUS_TRANSITION = LookupHelper.getLookupInstance(
                    LogEntryTypeLookup.class, "F1ST");
            STATUS_TRANSITION_ERROR = LookupHelper.getLookupInstance(
                    LogEntryTypeLookup.class, "F1ER");
            USER_DETAILS = LookupHelper.getLookupInstance(
                    LogEntryTypeLookup.class, "F1US");
        }
    }

    public static final Constants constants = new Constants();

    public boolean isException();

    public boolean isSystem();

    public boolean isCreated();

    public boolean isToDo();

    public boolean isStatusTransition();

    public boolean isStatusTransitionError();

    public boolean isUserDetails();
}
