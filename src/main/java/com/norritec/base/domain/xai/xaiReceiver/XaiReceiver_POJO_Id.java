/*
 * A mapping-side string id for a receiver, on column XAI_RCVR_ID with a size of 10. It names
 * XaiReceiver_Id as its simple id class.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiReceiver_Id, on the same XAI_RCVR_ID column and 10-character size.
 */
public class XaiReceiver_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiReceiver_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_RCVR_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiReceiver";
  }

  @Override
  public String getSimpleIdClassName() {
    // Links this mapping id to the domain id class by its simple name.
    return "XaiReceiver_Id";
  }
}
