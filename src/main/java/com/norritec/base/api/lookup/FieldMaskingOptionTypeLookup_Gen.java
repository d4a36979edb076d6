/*
 * Abstract lookup value for F1MS_OPT_TYP_FLG, so only a subclass can be created; it tests equality
 * with the masking field constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public  abstract class FieldMaskingOptionTypeLookup_Gen  extends AbstractRootLookup implements FieldMaskingOptionTypeLookup {

    @Deprecated
    protected FieldMaskingOptionTypeLookup getLookup(){
        return this;
    }

    /**
     * The trailing blanks are part of the returned name.
     */
    public String fieldName() {
        return "F1MS_OPT_TYP_FLG              "; //$NON-NLS-1$
    }

    public boolean isMaskingField() {
        return this.equals(constants.MASKING_FIELD);
    }
}
