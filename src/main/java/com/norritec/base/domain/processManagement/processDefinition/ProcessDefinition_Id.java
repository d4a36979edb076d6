/*
 * Typed string identifier for process definitions. It maps to the PROCESS_CD column with a field
 * size of 30, reports the entity name processDefinition, and uses StringIdType as its user type
 * with the mixed-case and varchar flags both set to true.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class ProcessDefinition_Id extends StringId<ProcessDefinition> {
    public static final int FIELD_SIZE = 30;
    /**
     * Shared static instance created once at class load and reused wherever this constant is
     * referenced.
     */
    public static final ProcessDefinition_Id NULL = new ProcessDefinition_Id("");

    public ProcessDefinition_Id(String process) {
        super(process);
    }

    /**
     * Builds the id from a map of column values, with the parsing left to the StringId superclass.
     */
    public ProcessDefinition_Id(Map valuePairs) {
        super(valuePairs);
    }

    @Override
    public String getFieldName() {
        return "PROCESS_CD";
    }

    @Override
    public String getEntityName() {
        return "processDefinition";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    @Override
    protected boolean isMixedCaseId() {
        return true;
    }

    @Override
    protected boolean isVarChar() {
        return true;
    }

    @Override
    public Class<ProcessDefinition> getEntityInterface() {
        return ProcessDefinition.class;
    }
}
