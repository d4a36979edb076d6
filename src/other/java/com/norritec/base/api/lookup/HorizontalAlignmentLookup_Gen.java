/*
 * Lookup value for HRZ_ALIGN_FLG with right, center and left predicates, each true only when this
 * object equals that constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class HorizontalAlignmentLookup_Gen  extends AbstractRootLookup implements HorizontalAlignmentLookup {

    @Deprecated
    protected HorizontalAlignmentLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "HRZ_ALIGN_FLG                 "; //$NON-NLS-1$
    }

    /**
     * A value equal to none of the three constants makes every predicate return false.
     */
    public boolean isRight() {
        return this.equals(constants.RIGHT);
    }

    public boolean isCenter() {
        return this.equals(constants.CENTER);
    }

    public boolean isLeft() {
        return this.equals(constants.LEFT);
    }
}
