package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketProcessTypeStatusLookup}.
 */
public class MarketProcessTypeStatusLookup_Gen extends AbstractComponentLookup<MarketProcessTypeStatusLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters.
        return "MKTPROCTYP_STAT_FLG           ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Inactive.
     */
    public boolean isInactive() {
        // A null from getLookup() throws NullPointerException rather than returning false.
        return getLookup().equals(MarketProcessTypeStatusLookup.constants.INACTIVE);
    }

    /**
     * Convenience method to determine whether this lookup is of type Active.
     */
    public boolean isActive() {
        return getLookup().equals(MarketProcessTypeStatusLookup.constants.ACTIVE);
    }

}
