package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MARKET_PROCESS_TYPE_STATUS.
 * Values:
 *      INACTIVE
 *      ACTIVE
 */
public interface MarketProcessTypeStatusLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields stay null until initialize() is called.
     */
    public static class Constants {
        public MarketProcessTypeStatusLookup INACTIVE;
        public MarketProcessTypeStatusLookup ACTIVE;

        public void initialize() {
            // The codes "F1IN" and "F1AC" also appear in MarketMessageTypeStatusLookup. Only the
            // class argument tells the two lookups' values apart.
            INACTIVE = LookupHelper.getLookupInstance(MarketProcessTypeStatusLookup.class, "F1IN");
            ACTIVE = LookupHelper.getLookupInstance(MarketProcessTypeStatusLookup.class, "F1AC");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Inactive.
     */
    public boolean isInactive();

    /**
     * Convenience method to determine whether this lookup is of type Active.
     */
    public boolean isActive();

}
