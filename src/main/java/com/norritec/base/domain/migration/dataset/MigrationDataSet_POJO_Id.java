package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Hibernate-side key of MigrationDataSet, stored in column MIGR_DATA_SET_ID.
 */
public class MigrationDataSet_POJO_Id extends HibernatePOJOStringId {

  /**
   * Same width as MigrationDataSet_Id.FIELD_SIZE, since both describe the MIGR_DATA_SET_ID column.
   */
  public static final int FIELD_SIZE = 12;

  public MigrationDataSet_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "MIGR_DATA_SET_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "migrationDataSet";
  }

  @Override
  public String getSimpleIdClassName() {
    return "MigrationDataSet_Id";
  }
}
