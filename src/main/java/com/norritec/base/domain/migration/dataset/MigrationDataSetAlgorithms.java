package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

/**
 * Child list of MigrationDataSetAlgorithm rows belonging to one MigrationDataSet.
 */
public interface MigrationDataSetAlgorithms extends SimpleEntityList<MigrationDataSetAlgorithm> {

  public MigrationDataSet getOwner();

  public MigrationDataSetAlgorithm_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationDataSetAlgorithm add(MigrationDataSetAlgorithm_DTO childDTO, Algorithm_Id primaryKeyParameter0);

  public boolean add(MigrationDataSetAlgorithm child);

  public boolean remove(MigrationDataSetAlgorithm child);

  public boolean remove(MigrationDataSetAlgorithm_Id id);
}
