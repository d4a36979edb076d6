/*
 * Names the user configuration flag field and offers yes and no predicates, each comparing this
 * lookup with a shared constant through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * User Configuration
 */
public class UserConfigurationFlgLookup_Gen extends AbstractRootLookup implements UserConfigurationFlgLookup {

    /**
     * Deprecated accessor that returns this same instance typed as the interface, so callers need
     * no cast.
     */
    @Deprecated
    protected UserConfigurationFlgLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "USER_CONFIG_FLG               ";
    }

    @Override
    public boolean isNo(){
        return this.equals(UserConfigurationFlgLookup.constants.NO);
    }

    @Override
    public boolean isYes(){
        return this.equals(UserConfigurationFlgLookup.constants.YES);
    }

}
