package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TerminateLookup_Gen extends AbstractComponentLookup<TerminateLookup> {

    public String fieldName() {
        return "TERMINATE_FLG                 ";
    }

    public boolean isNoError() {
        return getLookup().equals(TerminateLookup.constants.NO_ERROR);
    }

    public boolean isError() {
        return getLookup().equals(TerminateLookup.constants.ERROR);
    }
}
