/*
 * Lookup value for F1_EXT_LOOKUP_USAGE_FLG with active and inactive predicates, each true only
 * when this object equals that constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class F1ExtendedLookupUsageLookup_Gen  extends AbstractRootLookup implements F1ExtendedLookupUsageLookup {

    @Deprecated
    protected F1ExtendedLookupUsageLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "F1_EXT_LOOKUP_USAGE_FLG       "; //$NON-NLS-1$
    }

    /**
     * Not the negation of isActive; a value equal to neither constant fails both.
     */
    public boolean isInactive() {
        return this.equals(constants.INACTIVE);
    }

    public boolean isActive() {
        return this.equals(constants.ACTIVE);
    }
}
