/*
 * String id of an outbound message used by the Hibernate mapping. It reports its field name, fixed
 * size, entity name and the simple name of the matching domain id class.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of OutboundMessage_Id, on the same OUTMSG_ID column and 14-character size.
 */
public class OutboundMessage_POJO_Id extends HibernatePOJOStringId {
  /**
   * fieldSize returns this constant.
   */
  public static final int FIELD_SIZE = 14;

  public OutboundMessage_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "OUTMSG_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "outboundMessage";
  }

  @Override
  public String getSimpleIdClassName() {
    return "OutboundMessage_Id";
  }
}
