/*
 * String id for MDT type POJOs. It tells the base id type the column name, the maximum length and
 * the entity name it maps to.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * The Id class used for the mobile data terminal type entity.
 */
public class F1MobileDataTerminalType_POJO_Id extends HibernatePOJOStringId {
    
    /**
     * Maximum length of the type code, reported through fieldSize.
     */
    public static final int FIELD_SIZE = 12;
    
    public F1MobileDataTerminalType_POJO_Id(String f1MdtType) {
        super(f1MdtType);
    }
    
    public String getFieldName() {
        return "F1_MDT_TYPE_CD";
    }
    
    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }
    
    public String getEntityName() {
        return "f1MobileDataTerminalType";
    }
    
    @Override
    public String getSimpleIdClassName() {
        return "F1MobileDataTerminalType_Id";
    }
    
}
