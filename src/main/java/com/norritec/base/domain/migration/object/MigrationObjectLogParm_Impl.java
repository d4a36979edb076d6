package com.norritec.base.domain.migration.object;

/**
 * Adds nothing itself. Behavior comes from MigrationObjectLogParm_Gen and is overridden by
 * MigrationObjectLogParm_Per.
 */
public class MigrationObjectLogParm_Impl
  extends MigrationObjectLogParm_Gen {

}
