package com.norritec.base.domain.migration.object;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationObjectLogParm rows belonging to one MigrationObjectLog.
 */
public interface MigrationObjectLogMessageParameters extends SimpleEntityList<MigrationObjectLogParm> {

  public MigrationObjectLog getOwner();

  public MigrationObjectLogParm_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationObjectLogParm add(MigrationObjectLogParm_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationObjectLogParm child);

  public boolean remove(MigrationObjectLogParm child);

  public boolean remove(MigrationObjectLogParm_Id id);
}
