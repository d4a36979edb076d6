/*
 * Wraps the string key of a SyncRequest. StringId handles the value, and these overrides supply
 * the column name, entity name, size limit and mapping type. NULL, built from the empty string,
 * stands in for a missing parent in SyncRequestLog_Id and is passed as the null id by
 * SyncRequest_Per.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity SyncRequest, stored in column SYNC_REQ_ID, at most 14 characters. Column and size match SyncRequest_POJO_Id.
 */
public class SyncRequest_Id extends StringId<SyncRequest> {

  public static final int FIELD_SIZE = 14;

  public static final SyncRequest_Id NULL = new SyncRequest_Id("");

  public SyncRequest_Id(String value) {
    super(value);
  }

  public SyncRequest_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "SYNC_REQ_ID";
  }

  @Override
  public String getEntityName() {
    return "syncRequest";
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
  public Class<SyncRequest> getEntityInterface() {
    return SyncRequest.class;
  }
}
