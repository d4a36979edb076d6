/*
 * Wraps the string key of a SyncRequestInbound. StringId handles the value, and these overrides
 * give it the column name, entity name, size limit and mapping type. NULL is built from the empty
 * string and is what SyncRequestInbound_Per passes to privateSetAbstractDTOValuesMiddle as the
 * null id.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity SyncRequestInbound, stored in column SYNC_REQ_IN_ID, at most 14 characters. Column and size match SyncRequestInbound_POJO_Id.
 */
public class SyncRequestInbound_Id extends StringId<SyncRequestInbound> {

  public static final int FIELD_SIZE = 14;

  public static final SyncRequestInbound_Id NULL = new SyncRequestInbound_Id("");

  public SyncRequestInbound_Id(String value) {
    super(value);
  }

  public SyncRequestInbound_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "SYNC_REQ_IN_ID";
  }

  @Override
  public String getEntityName() {
    return "syncRequestInbound";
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
  public Class<SyncRequestInbound> getEntityInterface() {
    return SyncRequestInbound.class;
  }
}
