/*
 * Tells whether a component's log status lookup equals the pending, approved or rejected constant,
 * reading the value through the inherited getLookup on each call and comparing it with
 * LogStatusLookup.constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LogStatusLookup_Gen extends AbstractComponentLookup<LogStatusLookup> {

    /* Field name, padded with trailing spaces. */
    private final static String FIELD_NAME = "LOG_STATUS_FLG                ";

    @Override
    public String fieldName() {
        return FIELD_NAME;
    }

    public boolean isPending() {
        return getLookup().equals(LogStatusLookup.constants.PENDING);
    }

    public boolean isApproved() {
        return getLookup().equals(LogStatusLookup.constants.APPROVED);
    }

    public boolean isRejected() {
        return getLookup().equals(LogStatusLookup.constants.REJECTED);
    }
}
