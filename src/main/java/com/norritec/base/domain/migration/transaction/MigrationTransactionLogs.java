package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.SimpleEntityList;

/**
 * The log entries of a migration transaction.
 */
public interface MigrationTransactionLogs extends SimpleEntityList<MigrationTransactionLog> {

  public MigrationTransaction getOwner();
}
