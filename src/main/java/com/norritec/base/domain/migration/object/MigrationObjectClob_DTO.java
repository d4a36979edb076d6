/*
 * Holds the version and SQL text of a MigrationObjectClob apart from the entity, for building a
 * new entity through newEntity or updating one.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationObjectClob, used to create or update the entity.
 */
public class MigrationObjectClob_DTO extends AbstractDataTransferObject<MigrationObjectClob> implements Versioned {

  private long version;
  /**
   * Starts as an empty string rather than null, so getSqlCLOBData on a fresh DTO returns a
   * non-null value.
   */
  private String sqlCLOBData = "";

  @Override
  public String entityName() {
    return "migrationObjectClob";
  }

  @Override
  public MigrationObjectClob_Id getId() {
    // The cast needs the id set on the DTO to be a MigrationObjectClob_Id.
    return (MigrationObjectClob_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  public String getSqlCLOBData() {
    return sqlCLOBData;
  }

  public void setSqlCLOBData(String value) {
    this.sqlCLOBData = value;
  }

  @Override
  public MigrationObjectClob newEntity() {
    return abstractNewEntity();
  }
}
