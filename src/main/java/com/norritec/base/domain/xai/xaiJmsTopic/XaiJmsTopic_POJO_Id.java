/*
 * Gives the mapping layer a string key for xaiJmsTopic rows and links it back to its typed
 * counterpart by class name.
 */
package com.norritec.base.domain.xai.xaiJmsTopic;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiJmsTopic_Id, on the same XAI_JMS_TPC_ID column and 10-character size.
 */
public class XaiJmsTopic_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiJmsTopic_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_JMS_TPC_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiJmsTopic";
  }

  @Override
  public String getSimpleIdClassName() {
    // Must match the simple name of the typed key class, XaiJmsTopic_Id.
    return "XaiJmsTopic_Id";
  }
}
