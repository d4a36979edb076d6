package com.norritec.base.domain.migration.object;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationObjectAlgorithm rows belonging to one MigrationObject.
 */
public interface MigrationObjectAlgorithms extends SimpleEntityList<MigrationObjectAlgorithm> {

  public MigrationObject getOwner();

  public MigrationObjectAlgorithm_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationObjectAlgorithm add(MigrationObjectAlgorithm_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationObjectAlgorithm child);

  public boolean remove(MigrationObjectAlgorithm child);

  public boolean remove(MigrationObjectAlgorithm_Id id);
}
