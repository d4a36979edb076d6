/*
 * Holds the version, processing type and algorithm id of a MigrationObjectAlgorithm apart from the
 * entity. newEntity builds an entity from these values, and the persistent entity's getDTO fills
 * one from its own state.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationObjectAlgorithm, used to create or update the entity.
 */
public class MigrationObjectAlgorithm_DTO extends AbstractDataTransferObject<MigrationObjectAlgorithm> implements Versioned {

  private long version;
  /**
   * Defaults to the lookup that LookupHelper gives for an empty code; setAlgorithmProcessingType
   * replaces it.
   */
  private AlgorithmProcessingTypeLookup algorithmProcessingType = LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, "");
  private Algorithm_Id algorithmId;

  @Override
  public String entityName() {
    return "migrationObjectAlgorithm";
  }

  @Override
  public MigrationObjectAlgorithm_Id getId() {
    // The base class holds the id. The cast needs it to be a MigrationObjectAlgorithm_Id, as
    // MigrationObjectAlgorithms_Gen.add sets.
    return (MigrationObjectAlgorithm_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  public AlgorithmProcessingTypeLookup getAlgorithmProcessingType() {
    return algorithmProcessingType;
  }

  public void setAlgorithmProcessingType(AlgorithmProcessingTypeLookup value) {
    this.algorithmProcessingType = value;
  }

  public Algorithm_Id getAlgorithmId() {
    return algorithmId;
  }

  public void setAlgorithmId(Algorithm_Id value) {
    this.algorithmId = value;
  }

  @Override
  public MigrationObjectAlgorithm newEntity() {
    return abstractNewEntity();
  }
}
