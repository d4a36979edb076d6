package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationDataSetLog rows belonging to one MigrationDataSet.
 */
public interface MigrationDataSetLogs extends SimpleEntityList<MigrationDataSetLog> {

  public MigrationDataSet getOwner();

  public MigrationDataSetLog_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationDataSetLog add(MigrationDataSetLog_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationDataSetLog child);

  public boolean remove(MigrationDataSetLog child);

  public boolean remove(MigrationDataSetLog_Id id);
}
