/*
 * String identifier for the POJO side, with the same PROCESS_CD column, field size of 30 and
 * processDefinition entity name as ProcessDefinition_Id. getSimpleIdClassName returns that class's
 * simple name.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class ProcessDefinition_POJO_Id extends HibernatePOJOStringId {
    public static final int FIELD_SIZE = 30;

    public ProcessDefinition_POJO_Id(String process) {
        super(process);
    }

    public String getFieldName() {
        return "PROCESS_CD";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "processDefinition";
    }

    @Override
    public String getSimpleIdClassName() {
        return "ProcessDefinition_Id";
    }
}
