package com.norritec.base.domain.migration.transaction;

/**
 * Adds nothing itself. Behavior comes from MigrationTransactionLogParameter_Gen and is overridden by
 * MigrationTransactionLogParameter_Per.
 */
public class MigrationTransactionLogParameter_Impl
  extends MigrationTransactionLogParameter_Gen {

}
