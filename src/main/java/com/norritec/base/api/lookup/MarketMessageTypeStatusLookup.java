package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MARKET_MESSAGE_TYPE_STATUS.
 * Values:
 *      INACTIVE
 *      ACTIVE
 */
public interface MarketMessageTypeStatusLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields stay null until initialize() is called.
     */
    public static class Constants {
        public MarketMessageTypeStatusLookup INACTIVE;
        public MarketMessageTypeStatusLookup ACTIVE;

        public void initialize() {
            // MarketProcessTypeStatusLookup uses the same codes "F1IN" and "F1AC". The class
            // argument is what keeps the two lookups' values apart.
            INACTIVE = LookupHelper.getLookupInstance(MarketMessageTypeStatusLookup.class, "F1IN");
            ACTIVE = LookupHelper.getLookupInstance(MarketMessageTypeStatusLookup.class, "F1AC");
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
