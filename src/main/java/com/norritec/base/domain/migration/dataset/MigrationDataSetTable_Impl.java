package com.norritec.base.domain.migration.dataset;

/**
 * Business methods of the table structure of a migration data set; it adds none to the generated
 * ones.
 */
public abstract class MigrationDataSetTable_Impl extends MigrationDataSetTable_Gen {
}
