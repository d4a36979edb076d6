/*
 * Base entity class whose accessors, DTO methods and owning-list lookup all throw
 * UnsupportedOperationException, so each must be overridden before use.
 * MigrationObjectAlgorithm_Per, through MigrationObjectAlgorithm_Impl, overrides them with stored
 * values. thisEntity gives subclass code the same object typed as the entity interface.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base of an algorithm of a migration object (F1_MIGR_OBJ_ALG), run in its processing sequence for its processing
 * type. Every accessor here throws until the persistence subclass overrides it.
 */
public abstract class MigrationObjectAlgorithm_Gen extends AbstractBusinessEntity<MigrationObjectAlgorithm> {

  /**
   * The cast holds only when the runtime object also implements MigrationObjectAlgorithm, as
   * MigrationObjectAlgorithm_Per does; otherwise it throws ClassCastException.
   */
  protected MigrationObjectAlgorithm thisEntity() {
    return (MigrationObjectAlgorithm) this;
  }

  public MigrationObjectAlgorithm_Id getId() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  public AlgorithmProcessingTypeLookup getAlgorithmProcessingType() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  public Algorithm getAlgorithm() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  /**
   * This overload takes the concrete DTO type and sits beside the generic setDTO, so callers
   * holding a MigrationObjectAlgorithm_DTO need no cast.
   */
  public void setDTO(MigrationObjectAlgorithm_DTO lowestDto) { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  @Override
  public MigrationObjectAlgorithm_DTO getDTO() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  @Override
  public void setDTO(DataTransferObject<MigrationObjectAlgorithm> dto) { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  public List<SimpleEntityList<MigrationObjectAlgorithm>> getOwningLists() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
}
