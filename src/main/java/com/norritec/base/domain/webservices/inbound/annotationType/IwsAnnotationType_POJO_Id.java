/*
 * Wraps a single string key value and reports fixed facts about it: column ANN_TYPE_CD, a size of
 * 10 through FIELD_SIZE, entity name iwsAnnotationType and id class name IwsAnnotationType_Id.
 */
package com.norritec.base.domain.webservices.inbound.annotationType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of IwsAnnotationType_Id, on the same ANN_TYPE_CD column and 10-character size.
 */
public class IwsAnnotationType_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public IwsAnnotationType_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "ANN_TYPE_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "iwsAnnotationType";
  }

  @Override
  public String getSimpleIdClassName() {
    return "IwsAnnotationType_Id";
  }
}
