package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Header: Lookup Definition
 *
 */
@SuppressWarnings({ "all", "unchecked" })
public interface AppSecurityLookup extends Lookup {
    
    // This is one shared instance. TRUE and FALSE remain null until initialize() fills them in.
    static final AppSecurityLookup.Constants constants = new AppSecurityLookup.Constants();

    /**
     * Determines if the lookup is set to "true".
     * 
     * @return true if set to "true" and false otherwise
     */
    boolean isTrue();

    /**
     * Determines if the lookup is set to "false".
     * 
     * @return true if set to "false" and false otherwise
     */
    boolean isFalse();
    
    class Constants {
        public AppSecurityLookup TRUE;

        public AppSecurityLookup FALSE;

        public void initialize() {
            // Both codes are four characters long. The class argument ties them to this lookup
            // type.
            this.TRUE = LookupHelper.getLookupInstance(AppSecurityLookup.class, "F1ST");
            this.FALSE = LookupHelper.getLookupInstance(AppSecurityLookup.class, "F1SF");
        }
    }
}
