/*
 * Hibernate type that turns stored string values into F1MobileDataTerminalType_POJO_Id objects.
 * returnedClass and getId must name the same id class.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * The IdType for this mobile data terminal type entity.
 */
public class F1MobileDataTerminalType_POJO_IdType extends HibernatePOJOStringIdType {
    
    public Class returnedClass() {
        return F1MobileDataTerminalType_POJO_Id.class;
    }
    
    protected HibernatePOJOStringId getId(String value) {
        return new F1MobileDataTerminalType_POJO_Id(value);
    }
}
