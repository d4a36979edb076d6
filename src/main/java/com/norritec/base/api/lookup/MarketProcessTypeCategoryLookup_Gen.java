package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MarketProcessTypeCategoryLookup}.
 */
public class MarketProcessTypeCategoryLookup_Gen extends AbstractComponentLookup<MarketProcessTypeCategoryLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // Only the field name is defined and there are no value checks. The name is padded to 30
        // characters.
        return "MKTPROC_TYPE_CAT_FLG          ";
    }

}
