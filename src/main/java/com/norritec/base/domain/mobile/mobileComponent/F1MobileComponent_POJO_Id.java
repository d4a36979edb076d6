/*
 * Wraps the string key of a mobile component and reports fixed metadata about it: a field name, an
 * entity name, a simple id class name and a size of 60.
 */
package com.norritec.base.domain.mobile.mobileComponent;

public class F1MobileComponent_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOStringId {

    public static final int FIELD_SIZE = 60;

    public F1MobileComponent_POJO_Id(final java.lang.String f1ComponentName) {
        super(f1ComponentName);
    }

    public String getFieldName() {
        return "F1_COMPONENT_NAME_CD";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "f1MobileComponent";
    }

    @Override
    public String getSimpleIdClassName() {
        return "F1MobileComponent_Id";
    }
}
