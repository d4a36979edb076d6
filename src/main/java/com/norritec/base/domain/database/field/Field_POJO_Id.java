package com.norritec.base.domain.database.field;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Hibernate-side key of Field, stored in column FLD_NAME.
 */
public class Field_POJO_Id extends HibernatePOJOStringId {

  /**
   * Same width as Field_Id.FIELD_SIZE, since both describe the FLD_NAME column.
   */
  public static final int FIELD_SIZE = 30;

  public Field_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "FLD_NAME";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "field";
  }

  @Override
  public String getSimpleIdClassName() {
    return "Field_Id";
  }
}
