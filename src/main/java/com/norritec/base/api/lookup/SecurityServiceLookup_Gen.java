/*
 * Tells whether a service's security flag is SECURABLE or NOT_SECURABLE by comparing getLookup()
 * with the two SecurityServiceLookup constants. A value matching neither, or a check made before
 * constants.initialize(), makes both methods return false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SecurityServiceLookup_Gen extends AbstractComponentLookup<SecurityServiceLookup> {
    @Override
    public String fieldName() {
        return "SEC_SVC_FLG                   ";
    }

    public boolean isSecurable() {
        return getLookup().equals(SecurityServiceLookup.constants.SECURABLE);
    }

    public boolean isNotSecurable() {
        return getLookup().equals(SecurityServiceLookup.constants.NOT_SECURABLE);
    }
}
