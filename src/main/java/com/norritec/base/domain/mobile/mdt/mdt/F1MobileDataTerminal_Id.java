/*
 * Typed string key for mobile data terminals. It gives the column F1_MDT_ID, a field size of 14,
 * the entity name the DTO also uses, and StringIdType as its persistence type.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class F1MobileDataTerminal_Id extends StringId<F1MobileDataTerminal> {

    public static final int FIELD_SIZE = 14;

    public F1MobileDataTerminal_Id(String f1MdtId) {
        super(f1MdtId);
    }

    public F1MobileDataTerminal_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * A shared instance built from an empty string. Because it is static and final, every caller
     * gets the same object.
     */
    public static final F1MobileDataTerminal_Id NULL = new F1MobileDataTerminal_Id("");

    @Override
    public String getFieldName() {
        return "F1_MDT_ID";
    }

    @Override
    public String getEntityName() {
        return "f1MobileDataTerminal";
    }

    @Override
    public int fieldSize() {
        // Reports the FIELD_SIZE constant of 14, so changing the column width means changing that
        // constant.
        return FIELD_SIZE;
    }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    @Override
    public Class<F1MobileDataTerminal> getEntityInterface() {
        return F1MobileDataTerminal.class;
    }

}
