/*
 * String key on the mapping side for a workflow process profile, built on HibernatePOJOStringId.
 */
package com.norritec.base.domain.workflow.workFlowProcessProfile;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of WorkFlowProcessProfile_Id, on the same WF_PRF_CD column and 12-character size.
 */
public class WorkFlowProcessProfile_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 12;

  public WorkFlowProcessProfile_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "WF_PRF_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "workFlowProcessProfile";
  }

  @Override
  public String getSimpleIdClassName() {
    // Simple name of the WorkFlowProcessProfile_Id class, the entity-side key that this twin
    // stands beside.
    return "WorkFlowProcessProfile_Id";
  }
}
