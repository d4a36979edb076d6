/*
 * String key of an XAI class. It tells the id support its column, its entity name, its size of 10,
 * the StringIdType user type used for mapping, and the entity interface it resolves to.
 */
package com.norritec.base.domain.xai.xaiClass;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity XaiClass, stored in column XAI_CLASS_CD, at most 10 characters. Column and size match XaiClass_POJO_Id.
 */
public class XaiClass_Id extends StringId<XaiClass> {

  public static final int FIELD_SIZE = 10;

  /**
   * The empty-valued id. XaiClass_Per passes it to privateSetAbstractDTOValuesMiddle as the null
   * marker.
   */
  public static final XaiClass_Id NULL = new XaiClass_Id("");

  public XaiClass_Id(String value) {
    super(value);
  }

  /**
   * Builds the key from a map of value pairs, and StringId reads the pairs.
   */
  public XaiClass_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_CLASS_CD";
  }

  @Override
  public String getEntityName() {
    return "xaiClass";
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
  public Class<XaiClass> getEntityInterface() {
    return XaiClass.class;
  }
}
