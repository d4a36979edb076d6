/*
 * Lookup value for FLD_USAGE_FLG; its interface's Constants class is empty, so no value predicates
 * exist here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class FieldUsageLookup_Gen  extends AbstractRootLookup implements FieldUsageLookup {

    @Deprecated
    protected FieldUsageLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "FLD_USAGE_FLG                 "; //$NON-NLS-1$
    }
}
