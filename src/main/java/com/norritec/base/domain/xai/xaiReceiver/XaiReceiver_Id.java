/*
 * A single-column string key for a receiver, in column XAI_RCVR_ID, with a field size of 10. It is
 * built from a string or from a column map, and the Hibernate user type is StringIdType.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiReceiver, stored in column XAI_RCVR_ID, at most 10 characters. Column and size match XaiReceiver_POJO_Id.
 */
public class XaiReceiver_Id extends StringId<XaiReceiver> {

  public static final int FIELD_SIZE = 10;

  /**
   * NULL is the id with an empty string value, and the composite keys fall back to it for missing
   * receiver parts.
   */
  public static final XaiReceiver_Id NULL = new XaiReceiver_Id("");

  public XaiReceiver_Id(String value) {
    super(value);
  }

  /**
   * Used by the composite keys, which pass a one-entry map holding only XAI_RCVR_ID.
   */
  public XaiReceiver_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_RCVR_ID";
  }

  @Override
  public String getEntityName() {
    return "xaiReceiver";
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
  public Class<XaiReceiver> getEntityInterface() {
    return XaiReceiver.class;
  }
}
