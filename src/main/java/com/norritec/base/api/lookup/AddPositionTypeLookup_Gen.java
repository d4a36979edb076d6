/*
 * Answers the two AddPositionTypeLookup checks by comparing getLookup() with the holder's fields,
 * so AddPositionTypeLookup.constants.initialize must run before either can return true.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AddPositionTypeLookup_Gen extends AbstractComponentLookup<AddPositionTypeLookup> {

    @Override
    public String fieldName() {
        return "F1_SE_ADD_POSTYPE             ";
    }

    public boolean isAddPosTypeS() {
        return ( getLookup().equals( AddPositionTypeLookup.constants.ADD_POS_TYPE_S ) );
    }

    public boolean isAddPosTypeC() {
        return ( getLookup().equals( AddPositionTypeLookup.constants.ADD_POS_TYPE_C ) );
    }
}
