/*
 * Reports which log type a component's lookup holds. Each of the eight isX methods reads the value
 * through the inherited getLookup and tests equality with one field of LogTypeLookup.constants.
 * fieldName returns the padded name unchanged.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LogTypeLookup_Gen extends AbstractComponentLookup<LogTypeLookup> {

    /* Field name, padded with trailing spaces. */
    private final static String FIELD_NAME = "LOG_TYPE_FLG                  ";

    @Override
    public String fieldName() {
        return FIELD_NAME;
    }

    public boolean isCompleted() {
        return getLookup().equals(LogTypeLookup.constants.COMPLETED);
    }

    /**
     * Compares with LogTypeLookup's CREATED, not LogEntryTypeLookup's, even though both carry that
     * name.
     */
    public boolean isCreated() {
        return getLookup().equals(LogTypeLookup.constants.CREATED);
    }

    public boolean isOverridePriority() {
        return getLookup().equals(LogTypeLookup.constants.OVERRIDE_PRIORITY);
    }

    public boolean isForwarded() {
        return getLookup().equals(LogTypeLookup.constants.FORWARDED);
    }

    public boolean isSentBack() {
        return getLookup().equals(LogTypeLookup.constants.SENT_BACK);
    }

    /**
     * Likewise uses LogTypeLookup's own USER_DETAILS constant.
     */
    public boolean isUserDetails() {
        return getLookup().equals(LogTypeLookup.constants.USER_DETAILS);
    }

    public boolean isAssigned() {
        return getLookup().equals(LogTypeLookup.constants.ASSIGNED);
    }

    public boolean isCalculatedPriority() {
        return getLookup().equals(LogTypeLookup.constants.CALCULATED_PRIORITY);
    }
}
