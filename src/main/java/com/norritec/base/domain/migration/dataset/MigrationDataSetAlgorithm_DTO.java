/*
 * Carries only a version number for a MigrationDataSetAlgorithm, while the composite key sits in
 * the id kept by the base DTO. getId narrows that id to MigrationDataSetAlgorithm_Id, and
 * newEntity leaves building the entity to the base class.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationDataSetAlgorithm, used to create or update the entity.
 */
public class MigrationDataSetAlgorithm_DTO extends AbstractDataTransferObject<MigrationDataSetAlgorithm> implements Versioned {

  private long version;


  @Override
  public String entityName() {
    return "migrationDataSetAlgorithm";
  }

  @Override
  public MigrationDataSetAlgorithm_Id getId() {
    // The cast throws ClassCastException if an id of any other type was set on this DTO.
    return (MigrationDataSetAlgorithm_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  @Override
  public MigrationDataSetAlgorithm newEntity() {
    return abstractNewEntity();
  }
}
