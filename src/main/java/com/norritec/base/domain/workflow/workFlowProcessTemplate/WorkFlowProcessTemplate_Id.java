/*
 * Supplies StringId with the column name WF_PROC_TMPL_CD, the entity name, the 12-character size
 * and the StringIdType user type for the template key.
 */
package com.norritec.base.domain.workflow.workFlowProcessTemplate;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity WorkFlowProcessTemplate, stored in column WF_PROC_TMPL_CD, at most 12 characters. Column and size match WorkFlowProcessTemplate_POJO_Id.
 */
public class WorkFlowProcessTemplate_Id extends StringId<WorkFlowProcessTemplate> {

  /**
   * Returned by fieldSize as the 12-character limit of the key.
   */
  public static final int FIELD_SIZE = 12;

  public static final WorkFlowProcessTemplate_Id NULL = new WorkFlowProcessTemplate_Id("");

  public WorkFlowProcessTemplate_Id(String value) {
    super(value);
  }

  public WorkFlowProcessTemplate_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "WF_PROC_TMPL_CD";
  }

  @Override
  public String getEntityName() {
    return "workFlowProcessTemplate";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  /**
   * Ties the key to the WorkFlowProcessTemplate interface, the same type parameter that StringId
   * is given.
   */
  @Override
  public Class<WorkFlowProcessTemplate> getEntityInterface() {
    return WorkFlowProcessTemplate.class;
  }
}
