package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MARKET_MESSAGE_FLOW.
 * Values:
 *      OTHER
 *      INBOUND
 *      OUTBOUND
 */
public interface MarketMessageFlowLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields are null until initialize() runs on the shared constants instance.
     */
    public static class Constants {
        public MarketMessageFlowLookup OTHER;
        public MarketMessageFlowLookup INBOUND;
        public MarketMessageFlowLookup OUTBOUND;

        public void initialize() {
            OTHER = LookupHelper.getLookupInstance(MarketMessageFlowLookup.class, "OTH ");
            // "IN  " carries two trailing spaces to reach four characters, while "OTH " and "OUT "
            // carry one. The padding is part of each code.
            INBOUND = LookupHelper.getLookupInstance(MarketMessageFlowLookup.class, "IN  ");
            OUTBOUND = LookupHelper.getLookupInstance(MarketMessageFlowLookup.class, "OUT ");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Other.
     */
    public boolean isOther();

    /**
     * Convenience method to determine whether this lookup is of type Inbound.
     */
    public boolean isInbound();

    /**
     * Convenience method to determine whether this lookup is of type Outbound.
     */
    public boolean isOutbound();

}
