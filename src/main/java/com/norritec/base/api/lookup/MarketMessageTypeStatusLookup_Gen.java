package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketMessageTypeStatusLookup}.
 */
public class MarketMessageTypeStatusLookup_Gen extends AbstractComponentLookup<MarketMessageTypeStatusLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters.
        return "MKTMSGTYP_STAT_FLG            ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Inactive.
     */
    public boolean isInactive() {
        // A null from getLookup() throws NullPointerException rather than returning false.
        return getLookup().equals(MarketMessageTypeStatusLookup.constants.INACTIVE);
    }

    /**
     * Convenience method to determine whether this lookup is of type Active.
     */
    public boolean isActive() {
        return getLookup().equals(MarketMessageTypeStatusLookup.constants.ACTIVE);
    }

}
