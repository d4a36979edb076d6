/*
 * Names the variable usage flag field and tells linkage from temporary usage by comparing this
 * value with shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Variable Usage
 */
public class VariableUsageLookup_Gen extends AbstractRootLookup implements VariableUsageLookup {

    @Deprecated
    protected VariableUsageLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "VAR_USAGE_FLG                 ";
    }

    @Override
    public boolean isLinkage(){
        return this.equals(VariableUsageLookup.constants.LINKAGE);
    }

    @Override
    public boolean isTemporary(){
        return this.equals(VariableUsageLookup.constants.TEMPORARY);
    }

    /**
     * The width of 2 reported by getFieldSize overrides whatever size the base lookup gives.
     */
    static private final int FIELD_SIZE = 2;

    @Override
    public int getFieldSize(){ return FIELD_SIZE; }

}
