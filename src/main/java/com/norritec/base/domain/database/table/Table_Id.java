package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of Table, stored in column TBL_NAME.
 */
public class Table_Id extends StringId<Table> {

  /**
   * Width of the TBL_NAME column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 30;

  /** The null id of this entity. */
  public static final Table_Id NULL = new Table_Id("");

  public Table_Id(String value) {
    super(value);
  }

  public Table_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "TBL_NAME";
  }

  @Override
  public String getEntityName() {
    return "table";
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
  public Class<Table> getEntityInterface() {
    return Table.class;
  }
}
