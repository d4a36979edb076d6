package com.norritec.base.domain.migration.object;

/**
 * A CLOB of a migration object's SQL statement; it adds no business method.
 */
public class MigrationObjectClob_Impl extends MigrationObjectClob_Gen {

}
