package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Lookup MARKET_PROCESS_IDENTIFIER_TYPE.
 */
public interface MarketProcessIdentifierTypeLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    public static class Constants {

        /**
         * No values are defined, so there is nothing for initialize() to set.
         */
        public void initialize() {
        }
    }

}
