/*
 * Declares the three condition values of a business object status: final, initial and interim.
 * initialize fetches each from LookupHelper by class and code, and isFinal, isInitial and
 * isInterim in BusinessObjectStatusConditionLookup_Gen compare getLookup() with these constants,
 * so they rely on initialize having run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This business component represents the lookup constant values for Business Object Status Condition.
 */
public abstract interface BusinessObjectStatusConditionLookup extends Lookup {
    static class Constants {

        public BusinessObjectStatusConditionLookup FINAL;

        public BusinessObjectStatusConditionLookup INITIAL;

        public BusinessObjectStatusConditionLookup INTERIM;

        public void initialize() {
            FINAL = LookupHelper.getLookupInstance(BusinessObjectStatusConditionLookup.class, "F1FL");
            INITIAL = LookupHelper.getLookupInstance(BusinessObjectStatusConditionLookup.class, "F1IN");
            INTERIM = LookupHelper.getLookupInstance(BusinessObjectStatusConditionLookup.class, "F1TM");
        }
    }

    /**
     * This shared holder is implicitly static and final, and its three fields stay null until
     * initialize is called.
     */
    public static BusinessObjectStatusConditionLookup.Constants constants =
            new BusinessObjectStatusConditionLookup.Constants();

    public abstract boolean isFinal();
    

    public abstract boolean isInitial();
    

    public abstract boolean isInterim();
}
