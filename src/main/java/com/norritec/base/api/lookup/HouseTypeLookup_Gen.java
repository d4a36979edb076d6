/*
 * Lookup value for HOUSE_TYPE with a fixed field size of 2, the same as HouseType2Lookup_Gen; it
 * has no value predicates.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class HouseTypeLookup_Gen  extends AbstractRootLookup implements HouseTypeLookup {

    private static final int FIELD_SIZE = 2;

    @Deprecated
    protected HouseTypeLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "HOUSE_TYPE                    "; //$NON-NLS-1$
    }

    public int getFieldSize() {
        return FIELD_SIZE;
    }
}
