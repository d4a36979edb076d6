/*
 * Names the upgrade action field, tests for keep, merge or refresh by equality with shared
 * constants, and reports a value width of 2.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Upgrade Action
 */
public class UpgradeActionLookup_Gen extends AbstractRootLookup implements UpgradeActionLookup {

    @Deprecated
    protected UpgradeActionLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "UPGRADE_ACT_FLG               ";
    }

    @Override
    public boolean isKeep(){
        return this.equals(UpgradeActionLookup.constants.KEEP);
    }

    @Override
    public boolean isMerge(){
        return this.equals(UpgradeActionLookup.constants.MERGE);
    }

    @Override
    public boolean isRefresh(){
        return this.equals(UpgradeActionLookup.constants.REFRESH);
    }

    /**
     * Returned by getFieldSize in place of the base lookup's size, so this field reports a width
     * of 2.
     */
    static private final int FIELD_SIZE = 2;

    @Override
    public int getFieldSize(){ return FIELD_SIZE; }

}
