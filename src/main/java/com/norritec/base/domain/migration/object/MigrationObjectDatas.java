package com.norritec.base.domain.migration.object;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationObjectData rows belonging to one MigrationObject.
 */
public interface MigrationObjectDatas extends SimpleEntityList<MigrationObjectData> {

  public MigrationObject getOwner();

  public MigrationObjectData_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationObjectData add(MigrationObjectData_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationObjectData child);

  public boolean remove(MigrationObjectData child);

  public boolean remove(MigrationObjectData_Id id);
}
