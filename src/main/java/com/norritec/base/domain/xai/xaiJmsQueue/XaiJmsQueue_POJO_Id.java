/*
 * Gives the mapping layer a string key for xaiJmsQueue rows and links it back to its typed
 * counterpart by class name.
 */
package com.norritec.base.domain.xai.xaiJmsQueue;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiJmsQueue_Id, on the same XAI_JMS_Q_ID column and 10-character size.
 */
public class XaiJmsQueue_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiJmsQueue_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_JMS_Q_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiJmsQueue";
  }

  @Override
  public String getSimpleIdClassName() {
    return "XaiJmsQueue_Id";
  }
}
