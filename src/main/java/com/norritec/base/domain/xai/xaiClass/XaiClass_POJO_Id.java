package com.norritec.base.domain.xai.xaiClass;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of XaiClass_Id, on the same XAI_CLASS_CD column and 10-character size.
 */
public class XaiClass_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public XaiClass_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "XAI_CLASS_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "xaiClass";
  }

  @Override
  public String getSimpleIdClassName() {
    return "XaiClass_Id";
  }
}
