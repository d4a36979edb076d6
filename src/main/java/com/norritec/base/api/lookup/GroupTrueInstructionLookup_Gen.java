/*
 * Lookup value for GRP_TRUE_INSTR_FLG with check next group, ineligible and eligible predicates,
 * each true when this object equals that constant; GroupFalseInstructionLookup_Gen has the same
 * three.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class GroupTrueInstructionLookup_Gen  extends AbstractRootLookup implements GroupTrueInstructionLookup {

    @Deprecated
    protected GroupTrueInstructionLookup getLookup(){
        return this;
    }

    /**
     * The trailing blanks are part of the returned name.
     */
    public String fieldName() {
        return "GRP_TRUE_INSTR_FLG            "; //$NON-NLS-1$
    }

    public boolean isCheckNextGroup() {
        return this.equals(constants.CHECK_NEXT_GROUP);
    }

    public boolean isIneligible() {
        return this.equals(constants.INELIGIBLE);
    }

    public boolean isEligible() {
        return this.equals(constants.ELIGIBLE);
    }
}
