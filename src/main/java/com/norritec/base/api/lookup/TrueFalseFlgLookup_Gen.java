/*
 * Names the true/false flag field and tests this lookup value against the shared TRUE and FALSE
 * constants by equality.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * True or False
 */
public class TrueFalseFlgLookup_Gen extends AbstractRootLookup implements TrueFalseFlgLookup {

    @Deprecated
    protected TrueFalseFlgLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "F1_SE_TRUEFALSE_FLG           ";
    }

    /**
     * A value equal to neither constant makes both predicates return false.
     */
    @Override
    public boolean isFalse(){
        return this.equals(TrueFalseFlgLookup.constants.FALSE);
    }

    @Override
    public boolean isTrue(){
        return this.equals(TrueFalseFlgLookup.constants.TRUE);
    }

}
