package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketProcessRelationshipTypeLookup}.
 */
public class MarketProcessRelationshipTypeLookup_Gen extends AbstractComponentLookup<MarketProcessRelationshipTypeLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters.
        return "MKTPROC_REL_TYPE_FLG          ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Parent Process.
     */
    public boolean isParentProcess() {
        // getLookup() is the receiver, so a null current value throws NullPointerException. If
        // PARENT_PROCESS has not been set yet, this returns false.
        return getLookup().equals(MarketProcessRelationshipTypeLookup.constants.PARENT_PROCESS);
    }

    /**
     * Convenience method to determine whether this lookup is of type Child Process.
     */
    public boolean isChildProcess() {
        return getLookup().equals(MarketProcessRelationshipTypeLookup.constants.CHILD_PROCESS);
    }

    /**
     * Convenience method to determine whether this lookup is of type Sibling Process.
     */
    public boolean isSiblingProcess() {
        return getLookup().equals(MarketProcessRelationshipTypeLookup.constants.SIBLING_PROCESS);
    }

}
