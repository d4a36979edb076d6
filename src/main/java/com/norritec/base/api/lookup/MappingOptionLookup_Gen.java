package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MappingOptionLookup}.
 */
public class MappingOptionLookup_Gen extends AbstractComponentLookup<MappingOptionLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters.
        return "F1_MAP_OPT_FLG                ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Not Mapped.
     */
    public boolean isNotMapped() {
        return getLookup().equals(MappingOptionLookup.constants.NOT_MAPPED);
    }

    /**
     * Convenience method to determine whether this lookup is of type Mapped.
     */
    public boolean isMapped() {
        return getLookup().equals(MappingOptionLookup.constants.MAPPED);
    }

    /**
     * Convenience method to determine whether this lookup is of type All.
     */
    public boolean isAll() {
        // Compares against ALL alone. No check here treats ALL as covering the NOT_MAPPED or
        // MAPPED values.
        return getLookup().equals(MappingOptionLookup.constants.ALL);
    }

}
