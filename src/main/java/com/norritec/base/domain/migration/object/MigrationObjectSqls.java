package com.norritec.base.domain.migration.object;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationObjectSql rows belonging to one MigrationObject.
 */
public interface MigrationObjectSqls extends SimpleEntityList<MigrationObjectSql> {

  public MigrationObject getOwner();

  public MigrationObjectSql_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationObjectSql add(MigrationObjectSql_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationObjectSql child);

  public boolean remove(MigrationObjectSql child);

  public boolean remove(MigrationObjectSql_Id id);
}
