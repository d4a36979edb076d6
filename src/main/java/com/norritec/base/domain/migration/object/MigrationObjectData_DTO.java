/*
 * Mutable holder for a MigrationObjectData's id, table data and version; newEntity turns it into
 * an entity.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationObjectData, used to create or update the entity.
 */
public class MigrationObjectData_DTO extends AbstractDataTransferObject<MigrationObjectData> implements Versioned {

  /**
   * Zero until setVersion is called.
   */
  private long version;
  /**
   * Starts empty rather than null.
   */
  private String tableStructure = "";

  @Override
  public String entityName() {
    return "migrationObjectData";
  }

  @Override
  public MigrationObjectData_Id getId() {
    // Throws ClassCastException if the stored id is of another key type.
    return (MigrationObjectData_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  public String getTableStructure() {
    return tableStructure;
  }

  public void setTableStructure(String value) {
    this.tableStructure = value;
  }

  @Override
  public MigrationObjectData newEntity() {
    return abstractNewEntity();
  }
}
