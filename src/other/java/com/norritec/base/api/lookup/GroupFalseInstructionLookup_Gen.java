/*
 * Lookup value for GRP_FALS_INSTR_FLG with check next group, eligible and ineligible predicates,
 * the same set that GroupTrueInstructionLookup_Gen offers for its own field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class GroupFalseInstructionLookup_Gen  extends AbstractRootLookup implements GroupFalseInstructionLookup {

    @Deprecated
    protected GroupFalseInstructionLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "GRP_FALS_INSTR_FLG            "; //$NON-NLS-1$
    }

    /**
     * Each predicate is one equals test against its own constant.
     */
    public boolean isCheckNextGroup() {
        return this.equals(constants.CHECK_NEXT_GROUP);
    }

    public boolean isEligible() {
        return this.equals(constants.ELIGIBLE);
    }

    public boolean isIneligible() {
        return this.equals(constants.INELIGIBLE);
    }
}
