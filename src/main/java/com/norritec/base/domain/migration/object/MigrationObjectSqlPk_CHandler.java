package com.norritec.base.domain.migration.object;

import com.norritec.base.api.changehandling.AbstractChangeHandler;

/**
 * I am a MigrationObjectSqlPk_CHandler. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
 */

public class MigrationObjectSqlPk_CHandler extends AbstractChangeHandler<MigrationObjectSqlPk> {

  /*
   * This class is empty in the default implementation, but can be overridden to customize
   * its "on" methods.
   */
}
