package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Hibernate-side key of MigrationRequest, stored in column MIGR_REQ_CD.
 */
public class MigrationRequest_POJO_Id extends HibernatePOJOStringId {

  /**
   * Same width as MigrationRequest_Id.FIELD_SIZE, since both describe the MIGR_REQ_CD column.
   */
  public static final int FIELD_SIZE = 30;

  public MigrationRequest_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "MIGR_REQ_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "migrationRequest";
  }

  @Override
  public String getSimpleIdClassName() {
    return "MigrationRequest_Id";
  }
}
