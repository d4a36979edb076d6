/*
 * Answers the three AccessTypeLookup checks by comparing getLookup() with the matching field of
 * AccessTypeLookup.constants, which must be initialized first for any check to return true.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Unlike AccessModeLookup_Gen, this class is not abstract and so can be instantiated directly.
 */
public class AccessTypeLookup_Gen extends AbstractComponentLookup<AccessTypeLookup> {

    @Override
    public String fieldName() {
        return "ACCESS_TYPE_FLG               ";
    }

    public boolean isPrivate() {
        return ( getLookup().equals( AccessTypeLookup.constants.PRIVATE ) );
    }

    public boolean isPublic() {
        return ( getLookup().equals( AccessTypeLookup.constants.PUBLIC ) );
    }

    public boolean isShared() {
        return ( getLookup().equals( AccessTypeLookup.constants.SHARED ) );
    }
}
