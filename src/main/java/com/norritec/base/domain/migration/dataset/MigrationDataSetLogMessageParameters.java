package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationDataSetLogParm rows belonging to one MigrationDataSetLog.
 */
public interface MigrationDataSetLogMessageParameters extends SimpleEntityList<MigrationDataSetLogParm> {

  public MigrationDataSetLog getOwner();

  public MigrationDataSetLogParm_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationDataSetLogParm add(MigrationDataSetLogParm_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationDataSetLogParm child);

  public boolean remove(MigrationDataSetLogParm child);

  public boolean remove(MigrationDataSetLogParm_Id id);
}
