package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TimeSpanTypeLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is MONTH.
     * 
     * @generated
     */
    public boolean isMonth();

    /**
     * Returns true if the value of the lookup object is DAYS.
     * 
     * @generated
     */
    public boolean isDays();

    /**
     * Returns true if the value of the lookup object is YEARS.
     * 
     * @generated
     */
    public boolean isYears();

    public static class Constants {

        public TimeSpanTypeLookup MONTH;

        public TimeSpanTypeLookup DAYS;

        public TimeSpanTypeLookup YEARS;

        public void initialize() {
            MONTH = LookupHelper.getLookupInstance(TimeSpanTypeLookup.class, "MNTH");
            DAYS = LookupHelper.getLookupInstance(TimeSpanTypeLookup.class, "DAYS");
            YEARS = LookupHelper.getLookupInstance(TimeSpanTypeLookup.class, "YEAR");
        }
    }
}
