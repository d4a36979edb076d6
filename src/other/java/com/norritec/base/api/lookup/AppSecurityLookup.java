package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * True and false here are lookup values, not Java booleans. A value can satisfy neither isTrue nor
 * isFalse.
 */
public interface AppSecurityLookup extends Lookup {

    public static AppSecurityLookup.Constants constants = new AppSecurityLookup.Constants();

    /**
     * Returns true if the lookup value corresponds to False
     *
     */
    public boolean isFalse();

    /**
     * Returns true if the lookup value corresponds to True
     *
     */
    public boolean isTrue();

    public static class Constants {

        public AppSecurityLookup FALSE;
        public AppSecurityLookup TRUE;

        /**
         * Until this runs, FALSE and TRUE are null. FALSE maps to F1SF and TRUE to F1ST.
         */
        public void initialize() {
            FALSE = LookupHelper.getLookupInstance(AppSecurityLookup.class, "F1SF");
            TRUE = LookupHelper.getLookupInstance(AppSecurityLookup.class, "F1ST");
        }

    }

}
