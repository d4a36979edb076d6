package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public abstract class TimeSpanTypeLookup_Gen extends AbstractComponentLookup<TimeSpanTypeLookup> {

    public String fieldName() {
        return "TIMESPAN_TYPE_FLG             ";
    }

    public boolean isMonth() {
        return getLookup().equals(TimeSpanTypeLookup.constants.MONTH);
    }

    public boolean isDays() {
        return getLookup().equals(TimeSpanTypeLookup.constants.DAYS);
    }

    public boolean isYears() {
        return getLookup().equals(TimeSpanTypeLookup.constants.YEARS);
    }
}
