/*
 * Names the user enable field and tells enable from disable by comparing this lookup value with
 * the two shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * User Enable or Disable
 */
public class UserEnableLookup_Gen extends AbstractRootLookup implements UserEnableLookup {

    @Deprecated
    protected UserEnableLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "USER_ENABLE_FLG               ";
    }

    @Override
    public boolean isEnableUser(){
        return this.equals(UserEnableLookup.constants.ENABLE_USER);
    }

    /**
     * Tested against its own constant, so a value equal to neither makes both predicates false.
     */
    @Override
    public boolean isDisableUser(){
        return this.equals(UserEnableLookup.constants.DISABLE_USER);
    }

}
