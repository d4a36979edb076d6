/*
 * Names the vertical alignment field and tests whether this value is top, middle or bottom by
 * equality with shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Vertical Alignment
 */
public class VerticalAlignmentLookup_Gen extends AbstractRootLookup implements VerticalAlignmentLookup {

    @Deprecated
    protected VerticalAlignmentLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "VER_ALIGN_FLG                 ";
    }

    @Override
    public boolean isBottom(){
        return this.equals(VerticalAlignmentLookup.constants.BOTTOM);
    }

    @Override
    public boolean isTop(){
        return this.equals(VerticalAlignmentLookup.constants.TOP);
    }

    /**
     * An unmatched value returns false from all three predicates, so callers must supply their own
     * default.
     */
    @Override
    public boolean isMiddle(){
        return this.equals(VerticalAlignmentLookup.constants.MIDDLE);
    }

}
