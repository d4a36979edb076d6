/*
 * Lookup value for HOUSE_TYPE2 that reports a fixed field size of 2 and offers no value
 * predicates.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class HouseType2Lookup_Gen  extends AbstractRootLookup implements HouseType2Lookup {

    /**
     * Read only through getFieldSize.
     */
    private static final int FIELD_SIZE = 2;

    @Deprecated
    protected HouseType2Lookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "HOUSE_TYPE2                   "; //$NON-NLS-1$
    }

    public int getFieldSize() {
        return FIELD_SIZE;
    }
}
