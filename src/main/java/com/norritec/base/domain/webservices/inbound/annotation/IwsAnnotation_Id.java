/*
 * Wraps the ANN_CD string that keys an IwsAnnotation, telling the StringId base its column name,
 * size limit, entity name and value type. It can be built from a plain string or from a column
 * map, which is how IwsAnnotationParameter_Id builds it.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity IwsAnnotation, stored in column ANN_CD, at most 10 characters. Column and size match IwsAnnotation_POJO_Id.
 */
public class IwsAnnotation_Id extends StringId<IwsAnnotation> {

  /**
   * IwsAnnotationParameter_Id falls back to NULL below when it has no annotation id to write.
   */
  public static final int FIELD_SIZE = 10;

  public static final IwsAnnotation_Id NULL = new IwsAnnotation_Id("");

  public IwsAnnotation_Id(String value) {
    super(value);
  }

  public IwsAnnotation_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "ANN_CD";
  }

  @Override
  public String getEntityName() {
    return "iwsAnnotation";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<IwsAnnotation> getEntityInterface() {
    return IwsAnnotation.class;
  }
}
