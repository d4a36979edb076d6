package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public abstract class TableTypeLookup_Gen extends AbstractComponentLookup<TableTypeLookup> {

    public String fieldName() {
        return "TBL_TYPE_FLG                  ";
    }

    public boolean isTable() {
        return getLookup().equals(TableTypeLookup.constants.TABLE);
    }

    public boolean isExternalTable() {
        return getLookup().equals(TableTypeLookup.constants.EXTERNAL_TABLE);
    }

    public boolean isView() {
        return getLookup().equals(TableTypeLookup.constants.VIEW);
    }
}
