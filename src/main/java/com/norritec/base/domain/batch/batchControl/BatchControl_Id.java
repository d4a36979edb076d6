/*
 * Typed key of a batch control, held in the BATCH_CD column with a field size of 8 and mapped
 * through StringIdType; it can be built from a plain string or from a map of column values, and
 * NULL is the empty-string key.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a batch control, stored in BATCH_CD.
 */
public class BatchControl_Id extends StringId<BatchControl> {

  public static final int FIELD_SIZE = 8;

  /** The null typed id for this entity. */
  public static final BatchControl_Id NULL = new BatchControl_Id("");

  public BatchControl_Id(String value) {
    super(value);
  }

  public BatchControl_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "BATCH_CD";
  }

  @Override public String getEntityName() {
    return "batchControl";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  /**
   * Marks the key column as not varchar, unlike the varchar fields of the batch DTOs, which go
   * through modifyVarCharString.
   */
  @Override protected boolean isVarChar() {
    return false;
  }

  @Override public Class<BatchControl> getEntityInterface() {
    return BatchControl.class;
  }
}
