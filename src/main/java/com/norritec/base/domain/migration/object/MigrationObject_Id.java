package com.norritec.base.domain.migration.object;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of MigrationObject, stored in column MIGR_OBJ_ID.
 */
public class MigrationObject_Id extends StringId<MigrationObject> {

  /**
   * Width of the MIGR_OBJ_ID column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 12;

  /** The null id of this entity. */
  public static final MigrationObject_Id NULL = new MigrationObject_Id("");

  public MigrationObject_Id(String value) {
    super(value);
  }

  public MigrationObject_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "MIGR_OBJ_ID";
  }

  @Override
  public String getEntityName() {
    return "migrationObject";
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
  public Class<MigrationObject> getEntityInterface() {
    return MigrationObject.class;
  }
}
