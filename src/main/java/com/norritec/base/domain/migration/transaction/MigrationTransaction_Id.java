/*
 * Typed string key of MigrationTransaction. It passes a single value or a map of value pairs to
 * StringId and supplies the column name, entity name, 12-character field size, Hibernate user type
 * and entity interface that StringId asks for.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of MigrationTransaction, stored in column MIGR_TRANS_ID.
 */
public class MigrationTransaction_Id extends StringId<MigrationTransaction> {

  /**
   * Width of the MIGR_TRANS_ID column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 12;

  /** The null id of this entity. */
  public static final MigrationTransaction_Id NULL = new MigrationTransaction_Id("");

  public MigrationTransaction_Id(String value) {
    super(value);
  }

  public MigrationTransaction_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "MIGR_TRANS_ID";
  }

  @Override
  public String getEntityName() {
    return "migrationTransaction";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    // StringIdType is the Hibernate user type used to map this key column.
    return StringIdType.class;
  }

  @Override
  public Class<MigrationTransaction> getEntityInterface() {
    return MigrationTransaction.class;
  }
}
