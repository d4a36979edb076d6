/*
 * Hibernate user type for the POJO id: returnedClass gives ProcessDefinition_POJO_Id as the mapped
 * Java class, and getId wraps each raw column string in a new instance of it.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class ProcessDefinition_POJO_IdType extends HibernatePOJOStringIdType {
    @Override
    public Class returnedClass() {
        return ProcessDefinition_POJO_Id.class;
    }

    @Override
    protected HibernatePOJOStringId getId(String value) {
        return new ProcessDefinition_POJO_Id(value);
    }
}
