/*
 * Lookup value for F1_EXTRACT_TRANSLATION_FLG with yes and no predicates, each comparing this
 * object by equals with one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ExtractTranslationLookup_Gen  extends AbstractRootLookup implements ExtractTranslationLookup {

    @Deprecated
    protected ExtractTranslationLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "F1_EXTRACT_TRANSLATION_FLG    "; //$NON-NLS-1$
    }

    /**
     * A value equal to neither constant makes both return false.
     */
    public boolean isYes() {
        return this.equals(constants.YES);
    }

    public boolean isNo() {
        return this.equals(constants.NO);
    }
}
