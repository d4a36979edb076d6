package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup for the send-to target: a role (SNDR) or a user (SNDU).
 */
public interface SendToLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     * 
     */
    public static class Constants {
        public SendToLookup ROLE;

        public SendToLookup USER;

        public void initialize() {
            ROLE = LookupHelper.getLookupInstance(SendToLookup.class, "SNDR");
            USER = LookupHelper.getLookupInstance(SendToLookup.class, "SNDU");
        }
    }
    /**
     * The fields are null until initialize() runs, and nothing here calls it.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.ROLE
     */
    public boolean isRole();

    /**
     * Returns true if the lookup is Constants.USER
     */
    public boolean isUser();
}
