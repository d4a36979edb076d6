package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Two-valued lookup that marks a service as securable or not securable.
 */
public interface SecurityServiceLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     * 
     */
    public static class Constants {
        public SecurityServiceLookup SECURABLE;

        public SecurityServiceLookup NOT_SECURABLE;

        public void initialize() {
            // "SEC " is padded with a space to four characters, matching the length of "NOSC".
            SECURABLE = LookupHelper.getLookupInstance(SecurityServiceLookup.class, "SEC ");
            NOT_SECURABLE = LookupHelper.getLookupInstance(SecurityServiceLookup.class, "NOSC");
        }
    }
    /**
     * The fields are null until initialize() runs.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.SECURABLE
     */
    public boolean isSecurable();

    /**
     * Returns true if the lookup is Constants.NOT_SECURABLE
     */
    public boolean isNotSecurable();
}
