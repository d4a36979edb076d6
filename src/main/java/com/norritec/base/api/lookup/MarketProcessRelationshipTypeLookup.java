package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MARKET_PROCESS_RELATIONSHIP_TYPE.
 * Values:
 *      PARENT_PROCESS
 *      CHILD_PROCESS
 *      SIBLING_PROCESS
 */
public interface MarketProcessRelationshipTypeLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields stay null until initialize() runs. They are public and not final, so they can
     * be reassigned.
     */
    public static class Constants {
        public MarketProcessRelationshipTypeLookup PARENT_PROCESS;
        public MarketProcessRelationshipTypeLookup CHILD_PROCESS;
        public MarketProcessRelationshipTypeLookup SIBLING_PROCESS;

        public void initialize() {
            // Each relationship type gets its own four-character code. Nothing here treats parent
            // and child as inverses of each other.
            PARENT_PROCESS = LookupHelper.getLookupInstance(MarketProcessRelationshipTypeLookup.class, "F1PT");
            CHILD_PROCESS = LookupHelper.getLookupInstance(MarketProcessRelationshipTypeLookup.class, "F1CH");
            SIBLING_PROCESS = LookupHelper.getLookupInstance(MarketProcessRelationshipTypeLookup.class, "F1SB");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Parent Process.
     */
    public boolean isParentProcess();

    /**
     * Convenience method to determine whether this lookup is of type Child Process.
     */
    public boolean isChildProcess();

    /**
     * Convenience method to determine whether this lookup is of type Sibling Process.
     */
    public boolean isSiblingProcess();

}
