package com.norritec.base.domain.migration.object;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationObjectClob rows belonging to one MigrationObjectSql.
 */
public interface MigrationObjectSqlClobs extends SimpleEntityList<MigrationObjectClob> {

  public MigrationObjectSql getOwner();

  public MigrationObjectClob_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationObjectClob add(MigrationObjectClob_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationObjectClob child);

  public boolean remove(MigrationObjectClob child);

  public boolean remove(MigrationObjectClob_Id id);
}
