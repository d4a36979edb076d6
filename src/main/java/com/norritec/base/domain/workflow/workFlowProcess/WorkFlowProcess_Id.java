/*
 * Supplies IntegerId with the column name, entity name, size and user type it needs for the
 * workflow process key.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

/**
 * Numeric key of WorkFlowProcess, stored in column WF_PROC_ID, at most 10 digits.
 */
public class WorkFlowProcess_Id extends IntegerId<WorkFlowProcess> {

  public static final int FIELD_SIZE = 10;

  /**
   * Sentinel key of value zero; WorkFlowEvent_Id.NULL and WorkFlowEvent_Id.toMap build on it.
   */
  public static final WorkFlowProcess_Id NULL = new WorkFlowProcess_Id(BigInteger.ZERO);

  public WorkFlowProcess_Id(BigInteger value) {
    super(value);
  }

  /**
   * WorkFlowEvent_Id calls this with a map holding only WF_PROC_ID, the column that getFieldName
   * names.
   */
  public WorkFlowProcess_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "WF_PROC_ID";
  }

  @Override
  public String getEntityName() {
    return "workFlowProcess";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return IntegerIdType.class;
  }

  @Override
  public Class<WorkFlowProcess> getEntityInterface() {
    return WorkFlowProcess.class;
  }
}
