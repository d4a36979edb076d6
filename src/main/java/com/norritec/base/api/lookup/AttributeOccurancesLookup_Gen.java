/*
 * Generated base that names the lookup's space-padded field and answers isSingle by equality with
 * the shared SINGLE constant, which stays null until initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class AttributeOccurancesLookup_Gen extends AbstractRootLookup implements
        AttributeOccurancesLookup {

    @Deprecated
    protected AttributeOccurancesLookup getLookup() {
        return this;
    }

    @Override
    public String fieldName() {
        return "ATT_OCCURS_FLG                ";
    }

    /**
     * Returns true if the lookup value corresponds to Single
     *
     */
    @Override
    public boolean isSingle() {
        return equals(constants.SINGLE);
    }

}
