/*
 * Lookup value for FUNC_FLD_SRC_FLG; isDefined and isSupplied each compare this object by equals
 * with one named constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class FieldSourceLookup_Gen  extends AbstractRootLookup implements FieldSourceLookup {

    @Deprecated
    protected FieldSourceLookup getLookup(){
        return this;
    }

    /**
     * The trailing blanks are part of the returned name.
     */
    public String fieldName() {
        return "FUNC_FLD_SRC_FLG              "; //$NON-NLS-1$
    }

    public boolean isDefined() {
        return this.equals(constants.DEFINED);
    }

    public boolean isSupplied() {
        return this.equals(constants.SUPPLIED);
    }
}
