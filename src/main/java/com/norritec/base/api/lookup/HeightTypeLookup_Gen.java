/*
 * Lookup value for HEIGHT_TYPE_FLG that tells pixel heights from percent heights through two
 * predicates, each comparing this object by equals with one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class HeightTypeLookup_Gen  extends AbstractRootLookup implements HeightTypeLookup {

    @Deprecated
    protected HeightTypeLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "HEIGHT_TYPE_FLG               "; //$NON-NLS-1$
    }

    public boolean isPixel() {
        return this.equals(constants.PIXEL);
    }

    public boolean isPercent() {
        return this.equals(constants.PERCENT);
    }
}
