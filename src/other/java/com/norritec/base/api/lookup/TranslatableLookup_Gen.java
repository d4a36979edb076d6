/*
 * Names the translatable flag field and answers yes or no by comparing this lookup with the shared
 * constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Translatable?
 */
public class TranslatableLookup_Gen extends AbstractRootLookup implements TranslatableLookup {

    @Deprecated
    protected TranslatableLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "F1_TRANSLATABLE_FLG           ";
    }

    /**
     * Neither predicate is the negation of the other, so an unmatched value fails both.
     */
    @Override
    public boolean isYes(){
        return this.equals(TranslatableLookup.constants.YES);
    }

    @Override
    public boolean isNo(){
        return this.equals(TranslatableLookup.constants.NO);
    }

}
