package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Hibernate-side key of Table, stored in column TBL_NAME.
 */
public class Table_POJO_Id extends HibernatePOJOStringId {

  /**
   * Same width as Table_Id.FIELD_SIZE, since both describe the TBL_NAME column.
   */
  public static final int FIELD_SIZE = 30;

  public Table_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "TBL_NAME";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "table";
  }

  @Override
  public String getSimpleIdClassName() {
    return "Table_Id";
  }
}
