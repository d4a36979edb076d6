/*
 * Typed string key of a queued batch job, tied to the BatchJobQueue entity. Each override returns
 * a fixed value: the BATCH_JOB_ID column, the batchJobQueue entity name, a field size of 14,
 * StringIdType as user type, and false for isVarChar. Changing any of these changes what the
 * StringId base is given for every key of this class.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a queued batch job, stored in BATCH_JOB_ID.
 */
public class BatchJobQueue_Id extends StringId<BatchJobQueue> {

  public static final int FIELD_SIZE = 14;

  /** The null typed id for this entity. */
  public static final BatchJobQueue_Id NULL = new BatchJobQueue_Id("");

  public BatchJobQueue_Id(String value) {
    super(value);
  }

  public BatchJobQueue_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "BATCH_JOB_ID";
  }

  @Override public String getEntityName() {
    return "batchJobQueue";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override protected boolean isVarChar() {
    return false;
  }

  @Override public Class<BatchJobQueue> getEntityInterface() {
    return BatchJobQueue.class;
  }
}
