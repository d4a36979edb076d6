package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Not abstract, unlike several other generated bases here, so it can be instantiated directly.
 */
public class AllowSearchByCharacteristicValueLookup_Gen extends AbstractRootLookup
        implements
        AllowSearchByCharacteristicValueLookup {

    @Deprecated
    protected AllowSearchByCharacteristicValueLookup getLookup() {
        return this;
    }

    /**
     * Padded to 30 characters: "SEARCH_FLG" is 10 characters plus 20 spaces.
     */
    @Override
    public String fieldName() {
        return "SEARCH_FLG                    ";
    }

    /**
     * Returns true if the lookup value corresponds to Allowed
     *
     */
    @Override
    public boolean isAllowed() {
        return equals(constants.ALLOWED);
    }

    /**
     * Returns true if the lookup value corresponds to Not Allowed
     *
     */
    @Override
    public boolean isNotAllowed() {
        return equals(constants.NOT_ALLOWED);
    }

}
