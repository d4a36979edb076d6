package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketProcessIdentifierTypeLookup}.
 */
public class MarketProcessIdentifierTypeLookup_Gen extends AbstractComponentLookup<MarketProcessIdentifierTypeLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // Only the field name is defined and there are no value checks. The name is padded to 30
        // characters.
        return "MKT_ID_TYPE_FLG               ";
    }

}
