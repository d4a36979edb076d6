/*
 * Classifies a component's log entry type. Each isX method reads the value through the inherited
 * getLookup at call time and compares it with one field of LogEntryTypeLookup.constants, so
 * results follow the current lookup value and require the constants to be initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LogEntryTypeLookup_Gen extends
        AbstractComponentLookup<LogEntryTypeLookup> {

    /* Field name, padded with trailing spaces. */
    private final static String FIELD_NAME = "LOG_ENTRY_TYPE_FLG            ";

    @Override
    public String fieldName() {
        return FIELD_NAME;
    }

    public boolean isException() {
        return getLookup().equals(LogEntryTypeLookup.constants.EXCEPTION);
    }

    public boolean isSystem() {
        return getLookup().equals(LogEntryTypeLookup.constants.SYSTEM);
    }

    public boolean isCreated() {
        return getLookup().equals(LogEntryTypeLookup.constants.CREATED);
    }

    public boolean isToDo() {
        return getLookup().equals(LogEntryTypeLookup.constants.TO_DO);
    }

    public boolean isStatusTransition() {
        return getLookup().equals(LogEntryTypeLookup.constants.STATUS_TRANSITION);
    }

    /**
     * Compares against STATUS_TRANSITION_ERROR, a separate constant with its own code from
     * STATUS_TRANSITION, so this check and isStatusTransition test different values.
     */
    public boolean isStatusTransitionError() {
        return getLookup().equals(LogEntryTypeLookup.constants.STATUS_TRANSITION_ERROR);
    }

    public boolean isUserDetails() {
        return getLookup().equals(LogEntryTypeLookup.constants.USER_DETAILS);
    }
}
