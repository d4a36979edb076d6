package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TextSecurityLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is ENCRYPT.
     * 
     * @generated
     */
    public boolean isEncrypt();

    public static class Constants {

        public TextSecurityLookup ENCRYPT;

        public void initialize() {
            ENCRYPT = LookupHelper.getLookupInstance(TextSecurityLookup.class, "ENCR");
        }
    }
}
