/*
 * Mapping-side string key that also reports the name of its domain key class through
 * getSimpleIdClassName.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiSender_Id, on the same XAI_SENDER_ID column and 10-character size.
 */
public class XaiSender_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiSender_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_SENDER_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiSender";
  }

  @Override
  public String getSimpleIdClassName() {
    // Plain class name of the domain key that pairs with this mapping key.
    return "XaiSender_Id";
  }
}
