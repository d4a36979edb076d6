package com.norritec.base.domain.migration.object;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationObjectLog rows belonging to one MigrationObject.
 */
public interface MigrationObjectLogs extends SimpleEntityList<MigrationObjectLog> {

  public MigrationObject getOwner();

  public MigrationObjectLog_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationObjectLog add(MigrationObjectLog_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationObjectLog child);

  public boolean remove(MigrationObjectLog child);

  public boolean remove(MigrationObjectLog_Id id);
}
