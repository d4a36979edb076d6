package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketDataTypeLookup}.
 */
public class MarketDataTypeLookup_Gen extends AbstractComponentLookup<MarketDataTypeLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters. Keep the spaces when editing
        // the name.
        return "MKT_DATA_TYPE_FLG             ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Message Data.
     */
    public boolean isMessageData() {
        // A null from getLookup() throws NullPointerException, since getLookup() is the receiver
        // of equals.
        return getLookup().equals(MarketDataTypeLookup.constants.MESSAGE_DATA);
    }

    /**
     * Convenience method to determine whether this lookup is of type Process Data.
     */
    public boolean isProcessData() {
        return getLookup().equals(MarketDataTypeLookup.constants.PROCESS_DATA);
    }

    /**
     * Convenience method to determine whether this lookup is of type Raw Data.
     */
    public boolean isRawData() {
        return getLookup().equals(MarketDataTypeLookup.constants.RAW_DATA);
    }

}
