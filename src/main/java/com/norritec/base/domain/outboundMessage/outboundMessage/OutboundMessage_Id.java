/*
 * Typed string key for OutboundMessage. The two constructors take the raw value or a map of value
 * pairs, and the overrides give the base id class the column name, entity name, size, storage type
 * and entity interface it needs.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity OutboundMessage, stored in column OUTMSG_ID, at most 14 characters. Column and size match OutboundMessage_POJO_Id.
 */
public class OutboundMessage_Id extends StringId<OutboundMessage> {

  public static final int FIELD_SIZE = 14;

  /**
   * This is the shared empty key, which OutboundMessage_Per passes to
   * privateSetAbstractDTOValuesMiddle as this entity type's empty id.
   */
  public static final OutboundMessage_Id NULL = new OutboundMessage_Id("");

  public OutboundMessage_Id(String value) {
    super(value);
  }

  public OutboundMessage_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "OUTMSG_ID";
  }

  @Override
  public String getEntityName() {
    return "outboundMessage";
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
  public Class<OutboundMessage> getEntityInterface() {
    return OutboundMessage.class;
  }
}
