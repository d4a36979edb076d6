/*
 * Lookup value for ICON_TYPE_FLG with seven icon-type predicates covering button sizes, grid,
 * tree, timeline and normal, each an equals test against one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class IconTypeLookup_Gen  extends AbstractRootLookup implements IconTypeLookup {

    @Deprecated
    protected IconTypeLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "ICON_TYPE_FLG                 "; //$NON-NLS-1$
    }

    /**
     * Small, medium and large buttons are separate constants, so this matches only the small one.
     */
    public boolean isSmallButton() {
        return this.equals(constants.SMALL_BUTTON);
    }

    public boolean isGrid() {
        return this.equals(constants.GRID);
    }

    public boolean isTree() {
        return this.equals(constants.TREE);
    }

    public boolean isTimeline() {
        return this.equals(constants.TIMELINE);
    }

    public boolean isLargeButton() {
        return this.equals(constants.LARGE_BUTTON);
    }

    public boolean isMediumButton() {
        return this.equals(constants.MEDIUM_BUTTON);
    }

    /**
     * Normal is a constant like the rest, not a fallback for values matching no other predicate.
     */
    public boolean isNormal() {
        return this.equals(constants.NORMAL);
    }
}
