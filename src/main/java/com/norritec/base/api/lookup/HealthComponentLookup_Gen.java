package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Base for a health component lookup value.
 */
public abstract class HealthComponentLookup_Gen extends AbstractComponentLookup<HealthComponentLookup> {

    /**
     * "HEALTH_COMP_FLG" padded with trailing spaces to 30 characters.
     */
    @Override
    public String fieldName() {
        return "HEALTH_COMP_FLG               ";
    }

    public boolean isBatchLevelOfService() {
        return ( getLookup().equals( HealthComponentLookup.constants.BATCH_LEVEL_OF_SERVICE ) );
    }
}
