/*
 * String key for the JMS connection on the mapping side. Its column, entity name and size repeat
 * those of XaiJmsConnection_Id, which getSimpleIdClassName names, so the two classes must be
 * changed together.
 */
package com.norritec.base.domain.xai.xaiJmsConnection;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiJmsConnection_Id, on the same XAI_JMS_CON_ID column and 10-character size.
 */
public class XaiJmsConnection_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiJmsConnection_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_JMS_CON_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiJmsConnection";
  }

  @Override
  public String getSimpleIdClassName() {
    // Must match the key class's simple name exactly.
    return "XaiJmsConnection_Id";
  }
}
