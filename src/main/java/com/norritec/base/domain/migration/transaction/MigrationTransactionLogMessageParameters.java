package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.SimpleEntityList;
import java.math.BigInteger;

/**
 * Child list of MigrationTransactionLogParameter rows belonging to one MigrationTransactionLog.
 */
public interface MigrationTransactionLogMessageParameters extends SimpleEntityList<MigrationTransactionLogParameter> {

  public MigrationTransactionLog getOwner();

  public MigrationTransactionLogParameter_DTO newChildDTO();

  /**
   * The owner's id supplies the first key part, the parameters the rest.
   */
  public MigrationTransactionLogParameter add(MigrationTransactionLogParameter_DTO childDTO, BigInteger primaryKeyParameter0);

  public boolean add(MigrationTransactionLogParameter child);

  public boolean remove(MigrationTransactionLogParameter child);

  public boolean remove(MigrationTransactionLogParameter_Id id);
}
