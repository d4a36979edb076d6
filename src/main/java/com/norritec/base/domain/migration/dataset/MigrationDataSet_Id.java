package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of MigrationDataSet, stored in column MIGR_DATA_SET_ID.
 */
public class MigrationDataSet_Id extends StringId<MigrationDataSet> {

  /**
   * Width of the MIGR_DATA_SET_ID column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 12;

  /** The null id of this entity. */
  public static final MigrationDataSet_Id NULL = new MigrationDataSet_Id("");

  public MigrationDataSet_Id(String value) {
    super(value);
  }

  public MigrationDataSet_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "MIGR_DATA_SET_ID";
  }

  @Override
  public String getEntityName() {
    return "migrationDataSet";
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
  public Class<MigrationDataSet> getEntityInterface() {
    return MigrationDataSet.class;
  }
}
