/*
 * Supplies StringId with the column name, entity name, 12-character size and StringIdType user
 * type for the profile key.
 */
package com.norritec.base.domain.workflow.workFlowProcessProfile;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity WorkFlowProcessProfile, stored in column WF_PRF_CD, at most 12 characters. Column and size match WorkFlowProcessProfile_POJO_Id.
 */
public class WorkFlowProcessProfile_Id extends StringId<WorkFlowProcessProfile> {

  public static final int FIELD_SIZE = 12;

  /**
   * Sentinel key; WorkFlowProcessTemplate_Id.NULL is built the same way.
   */
  public static final WorkFlowProcessProfile_Id NULL = new WorkFlowProcessProfile_Id("");

  public WorkFlowProcessProfile_Id(String value) {
    super(value);
  }

  public WorkFlowProcessProfile_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "WF_PRF_CD";
  }

  @Override
  public String getEntityName() {
    return "workFlowProcessProfile";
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
   * Ties the key to the WorkFlowProcessProfile interface, matching the StringId type parameter.
   */
  @Override
  public Class<WorkFlowProcessProfile> getEntityInterface() {
    return WorkFlowProcessProfile.class;
  }
}
