/*
 * String key used on the mapping side for outbound message types; it wraps a plain string through
 * HibernatePOJOStringId and names its counterpart key class only by simple name.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of OutboundMessageType_Id, on the same OUTMSG_TYPE_CD column and 30-character size.
 */
public class OutboundMessageType_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 30;

  public OutboundMessageType_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "OUTMSG_TYPE_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "outboundMessageType";
  }

  @Override
  public String getSimpleIdClassName() {
    return "OutboundMessageType_Id";
  }
}
