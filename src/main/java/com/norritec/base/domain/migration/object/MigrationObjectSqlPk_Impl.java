package com.norritec.base.domain.migration.object;

/**
 * I am a MigrationObjectSqlPk_Impl. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
 */
public class MigrationObjectSqlPk_Impl extends MigrationObjectSqlPk_Gen {

}
