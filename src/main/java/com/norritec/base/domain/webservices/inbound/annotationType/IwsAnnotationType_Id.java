/*
 * Wraps the ANN_TYPE_CD string that keys an IwsAnnotationType, telling the StringId base its
 * column name, size limit, entity name and value type. It can be built from a plain string or from
 * a column map, which is how IwsAnnotationTypeParameter_Id builds it.
 */
package com.norritec.base.domain.webservices.inbound.annotationType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity IwsAnnotationType, stored in column ANN_TYPE_CD, at most 10 characters. Column and size match IwsAnnotationType_POJO_Id.
 */
public class IwsAnnotationType_Id extends StringId<IwsAnnotationType> {

  /**
   * The same size as the parentAnnotationType column, which also holds an annotation type code.
   */
  public static final int FIELD_SIZE = 10;

  /**
   * IwsAnnotationTypeParameter_Id falls back to NULL when it has no annotation type id to write.
   */
  public static final IwsAnnotationType_Id NULL = new IwsAnnotationType_Id("");

  public IwsAnnotationType_Id(String value) {
    super(value);
  }

  public IwsAnnotationType_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "ANN_TYPE_CD";
  }

  @Override
  public String getEntityName() {
    return "iwsAnnotationType";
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
  public Class<IwsAnnotationType> getEntityInterface() {
    return IwsAnnotationType.class;
  }
}
