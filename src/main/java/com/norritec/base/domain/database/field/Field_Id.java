package com.norritec.base.domain.database.field;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of Field, stored in column FLD_NAME.
 */
public class Field_Id extends StringId<Field> implements Comparable<Field_Id> {

  /**
   * Width of the FLD_NAME column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 30;

  /** The null id of this entity. */
  public static final Field_Id NULL = new Field_Id("");

  public Field_Id(String value) {
    super(value);
  }

  public Field_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "FLD_NAME";
  }

  @Override
  public String getEntityName() {
    return "field";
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
  public Class<Field> getEntityInterface() {
    return Field.class;
  }

  /**
   * Orders fields by their trimmed name.
   */
  @Override
  public int compareTo(Field_Id other) {
    return getTrimmedValue().compareTo(other.getTrimmedValue());
  }
}
