package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MARKET_DATA_TYPE.
 * Values:
 *      MESSAGE_DATA
 *      PROCESS_DATA
 *      RAW_DATA
 */
public interface MarketDataTypeLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields are null until initialize() runs on the shared constants instance.
     */
    public static class Constants {
        public MarketDataTypeLookup MESSAGE_DATA;
        public MarketDataTypeLookup PROCESS_DATA;
        public MarketDataTypeLookup RAW_DATA;

        public void initialize() {
            // Each code is padded to four characters with a trailing space. "MSG" without the
            // space is a different string and would not be this value.
            MESSAGE_DATA = LookupHelper.getLookupInstance(MarketDataTypeLookup.class, "MSG ");
            PROCESS_DATA = LookupHelper.getLookupInstance(MarketDataTypeLookup.class, "PRC ");
            RAW_DATA = LookupHelper.getLookupInstance(MarketDataTypeLookup.class, "RAW ");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Message Data.
     */
    public boolean isMessageData();

    /**
     * Convenience method to determine whether this lookup is of type Process Data.
     */
    public boolean isProcessData();

    /**
     * Convenience method to determine whether this lookup is of type Raw Data.
     */
    public boolean isRawData();

}
