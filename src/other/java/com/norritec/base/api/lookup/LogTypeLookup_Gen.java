/*
 * Implements the log-type lookup: fieldName gives the padded stored field name, and each of the
 * seven is* methods compares this instance with one LogTypeLookup constant through the inherited
 * equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class LogTypeLookup_Gen extends AbstractRootLookup implements LogTypeLookup {

    /**
     * Deprecated; it returns this instance unchanged, so the instance can be used directly.
     */
    @Deprecated
    protected LogTypeLookup getLookup() {
        return this;
    }

    public String fieldName() {
        return "LOG_TYPE_FLG                  ";
    }

    public boolean isForwarded() {
        return equals(LogTypeLookup.constants.FORWARDED);
    }

    public boolean isOverridePriority() {
        return equals(LogTypeLookup.constants.OVERRIDE_PRIORITY);
    }

    public boolean isSentBack() {
        return equals(LogTypeLookup.constants.SENT_BACK);
    }

    public boolean isUserDetails() {
        return equals(LogTypeLookup.constants.USER_DETAILS);
    }

    public boolean isAssigned() {
        return equals(LogTypeLookup.constants.ASSIGNED);
    }

    public boolean isCompleted() {
        return equals(LogTypeLookup.constants.COMPLETED);
    }

    public boolean isCreated() {
        return equals(LogTypeLookup.constants.CREATED);
    }

}
