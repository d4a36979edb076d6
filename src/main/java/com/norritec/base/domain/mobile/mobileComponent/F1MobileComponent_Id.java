/*
 * Typed string id for a mobile component, stored in column F1_COMPONENT_NAME_CD as a mixed-case
 * varchar of up to 60 characters. NULL is a shared constant id.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class F1MobileComponent_Id extends StringId<F1MobileComponent> {
    public static final int FIELD_SIZE = 60;

    public static final F1MobileComponent_Id NULL = new F1MobileComponent_Id("");

    public F1MobileComponent_Id(String f1ComponentName) {
        super(f1ComponentName);
    }

    public F1MobileComponent_Id(Map valuePairs) {
        super(valuePairs);
    }

    public String getFieldName() {
        return "F1_COMPONENT_NAME_CD";
    }

    public String getEntityName() {
        return "f1MobileComponent";
    }

    /**
     * Returns the literal 60 rather than FIELD_SIZE, so both must be changed together.
     */
    public int fieldSize() {
        return 60;
    }

    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    protected boolean isMixedCaseId() {
        return true;
    }

    protected boolean isVarChar() {
        return true;
    }

    public Class<F1MobileComponent> getEntityInterface() {
        return F1MobileComponent.class;
    }
}
