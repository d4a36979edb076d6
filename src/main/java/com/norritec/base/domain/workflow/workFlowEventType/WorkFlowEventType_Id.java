/*
 * Typed string key for workflow event types that supplies StringId with its column name, entity
 * name, 12-character size, Hibernate user type class and entity interface.
 */
package com.norritec.base.domain.workflow.workFlowEventType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity WorkFlowEventType, stored in column WF_EVT_TYPE_CD, at most 12 characters. Column and size match WorkFlowEventType_POJO_Id.
 */
public class WorkFlowEventType_Id extends StringId<WorkFlowEventType> {

  public static final int FIELD_SIZE = 12;

  /**
   * Shared instance; every caller gets the same object.
   */
  public static final WorkFlowEventType_Id NULL = new WorkFlowEventType_Id("");

  public WorkFlowEventType_Id(String value) {
    super(value);
  }

  public WorkFlowEventType_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "WF_EVT_TYPE_CD";
  }

  @Override
  public String getEntityName() {
    return "workFlowEventType";
  }

  @Override
  public int fieldSize() {
    // Returns the public constant, so StringId and callers read the same limit.
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<WorkFlowEventType> getEntityInterface() {
    return WorkFlowEventType.class;
  }
}
