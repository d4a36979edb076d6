package com.norritec.base.domain.migration.object;

/**
 * Business methods of an SQL statement of a migration object; it adds none to the generated ones.
 */
public abstract class MigrationObjectSql_Impl extends MigrationObjectSql_Gen {
}
