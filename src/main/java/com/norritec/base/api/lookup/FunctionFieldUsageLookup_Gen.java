/*
 * Lookup value for FUNC_FLD_USAGE_FLG with two equality predicates, isReceive and isSend, each
 * matching one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class FunctionFieldUsageLookup_Gen  extends AbstractRootLookup implements FunctionFieldUsageLookup {

    @Deprecated
    protected FunctionFieldUsageLookup getLookup(){
        return this;
    }

    /**
     * The returned name keeps its trailing blanks, so it does not equal the bare flag name.
     */
    public String fieldName() {
        return "FUNC_FLD_USAGE_FLG            "; //$NON-NLS-1$
    }

    public boolean isReceive() {
        return this.equals(constants.RECEIVE);
    }

    public boolean isSend() {
        return this.equals(constants.SEND);
    }
}
