/*
 * Implements the log-entry-type lookup: fieldName gives the stored field name with its trailing
 * padding, and each of the seven is* methods compares this instance with one LogEntryTypeLookup
 * constant through the inherited equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class LogEntryTypeLookup_Gen extends AbstractRootLookup implements LogEntryTypeLookup {

    @Deprecated
    protected LogEntryTypeLookup getLookup() {
        return this;
    }

    public String fieldName() {
        return "LOG_ENTRY_TYPE_FLG            ";
    }

    /**
     * The constant is read when the method is called, so every one of these checks depends on the
     * constants having been set.
     */
    public boolean isUserDetails() {
        return equals(LogEntryTypeLookup.constants.USER_DETAILS);
    }

    public boolean isCreated() {
        return equals(LogEntryTypeLookup.constants.CREATED);
    }

    public boolean isToDo() {
        return equals(LogEntryTypeLookup.constants.TO_DO);
    }

    public boolean isStatusTransitionError() {
        return equals(LogEntryTypeLookup.constants.STATUS_TRANSITION_ERROR);
    }

    public boolean isSystem() {
        return equals(LogEntryTypeLookup.constants.SYSTEM);
    }

    public boolean isStatusTransition() {
        return equals(LogEntryTypeLookup.constants.STATUS_TRANSITION);
    }

    public boolean isException() {
        return equals(LogEntryTypeLookup.constants.EXCEPTION);
    }

}
