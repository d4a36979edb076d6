/*
 * Mapping-side string key for XaiInService that the persistence mapping uses alongside
 * XaiInService_Id.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiInService_Id, on the same XAI_IN_SVC_ID column and 10-character size.
 */
public class XaiInService_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiInService_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_IN_SVC_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiInService";
  }

  /**
   * Names the typed key class so this key can be related to XaiInService_Id.
   */
  @Override
  public String getSimpleIdClassName() {
    return "XaiInService_Id";
  }
}
