/*
 * Typed string key of the outbound message type entity. Its overrides tell the StringId base the
 * column, entity name, width, mapping type and the varchar and mixed-case flags, and
 * getEntityInterface ties the key back to its entity interface.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity OutboundMessageType, stored in column OUTMSG_TYPE_CD, at most 30 characters. Column and size match OutboundMessageType_POJO_Id.
 */
public class OutboundMessageType_Id extends StringId<OutboundMessageType> {

  public static final int FIELD_SIZE = 30;

  public static final OutboundMessageType_Id NULL = new OutboundMessageType_Id("");

  public OutboundMessageType_Id(String value) {
    super(value);
  }

  public OutboundMessageType_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "OUTMSG_TYPE_CD";
  }

  @Override
  public String getEntityName() {
    return "outboundMessageType";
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
   * Both this flag and isVarChar answer true here and are read by the StringId base;
   * ContentZone_Id overrides neither, so keys of the two entities can be handled differently.
   */
  @Override
  protected boolean isMixedCaseId() {
    return true;
  }

  @Override
  protected boolean isVarChar() {
    return true;
  }

  @Override
  public Class<OutboundMessageType> getEntityInterface() {
    return OutboundMessageType.class;
  }
}
