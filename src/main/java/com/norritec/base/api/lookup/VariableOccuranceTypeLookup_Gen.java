/*
 * Names the variable occurrence flag field, tests for single or multiple by equality with shared
 * constants, and reports a fixed value width.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Variable Occurrence Type
 */
public class VariableOccuranceTypeLookup_Gen extends AbstractRootLookup implements VariableOccuranceTypeLookup {

    @Deprecated
    protected VariableOccuranceTypeLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "VAR_OCCURS_FLG                ";
    }

    @Override
    public boolean isMultiple(){
        return this.equals(VariableOccuranceTypeLookup.constants.MULTIPLE);
    }

    @Override
    public boolean isSingle(){
        return this.equals(VariableOccuranceTypeLookup.constants.SINGLE);
    }

    /**
     * Width returned by getFieldSize in place of the inherited size, here 2.
     */
    static private final int FIELD_SIZE = 2;

    @Override
    public int getFieldSize(){ return FIELD_SIZE; }

}
