package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of MigrationRequest, stored in column MIGR_REQ_CD.
 */
public class MigrationRequest_Id extends StringId<MigrationRequest> {

  /**
   * Width of the MIGR_REQ_CD column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 30;

  /** The null id of this entity. */
  public static final MigrationRequest_Id NULL = new MigrationRequest_Id("");

  public MigrationRequest_Id(String value) {
    super(value);
  }

  public MigrationRequest_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "MIGR_REQ_CD";
  }

  @Override
  public String getEntityName() {
    return "migrationRequest";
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
  public Class<MigrationRequest> getEntityInterface() {
    return MigrationRequest.class;
  }
}
