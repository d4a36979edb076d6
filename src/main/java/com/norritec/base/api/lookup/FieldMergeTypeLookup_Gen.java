/*
 * Lookup value for F1_FLD_MERGE_TYPE_FLG with destructive, merge and keep predicates, each
 * comparing this object with one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class FieldMergeTypeLookup_Gen  extends AbstractRootLookup implements FieldMergeTypeLookup {

    @Deprecated
    protected FieldMergeTypeLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "F1_FLD_MERGE_TYPE_FLG         "; //$NON-NLS-1$
    }

    /**
     * Each predicate uses equals, so the result follows the lookup's equality rule, not object
     * identity.
     */
    public boolean isDestructive() {
        return this.equals(constants.DESTRUCTIVE);
    }

    public boolean isMerge() {
        return this.equals(constants.MERGE);
    }

    public boolean isKeep() {
        return this.equals(constants.KEEP);
    }
}
