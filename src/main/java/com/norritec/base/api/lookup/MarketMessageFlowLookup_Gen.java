package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketMessageFlowLookup}.
 */
public class MarketMessageFlowLookup_Gen extends AbstractComponentLookup<MarketMessageFlowLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters.
        return "MKTMSG_FLOW_FLG               ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Other.
     */
    public boolean isOther() {
        return getLookup().equals(MarketMessageFlowLookup.constants.OTHER);
    }

    /**
     * Convenience method to determine whether this lookup is of type Inbound.
     */
    public boolean isInbound() {
        // Compares against the code "IN  ". It returns false before Constants.initialize() sets
        // INBOUND, and throws NullPointerException if getLookup() returns null.
        return getLookup().equals(MarketMessageFlowLookup.constants.INBOUND);
    }

    /**
     * Convenience method to determine whether this lookup is of type Outbound.
     */
    public boolean isOutbound() {
        return getLookup().equals(MarketMessageFlowLookup.constants.OUTBOUND);
    }

}
