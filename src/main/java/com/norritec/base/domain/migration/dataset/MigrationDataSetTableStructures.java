package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.database.table.Table_Id;

/**
 * Child list of MigrationDataSetTable rows belonging to one MigrationDataSet.
 */
public interface MigrationDataSetTableStructures extends SimpleEntityList<MigrationDataSetTable> {

  public MigrationDataSet getOwner();

  public MigrationDataSetTable_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationDataSetTable add(MigrationDataSetTable_DTO childDTO, Table_Id primaryKeyParameter0);

  public boolean add(MigrationDataSetTable child);

  public boolean remove(MigrationDataSetTable child);

  public boolean remove(MigrationDataSetTable_Id id);
}
