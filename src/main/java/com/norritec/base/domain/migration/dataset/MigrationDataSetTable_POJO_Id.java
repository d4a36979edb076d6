/*
 * Holds the two parts of the key as many-to-one references, a data set key and a table key. Its
 * protected setters fill them, and its overrides report the entity name and list the key's
 * properties.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.database.table.Table_POJO_Id;

/**
 * Hibernate-side key of the table structure of a migration data set: the data set
 * (MIGR_DATA_SET_ID) and the table (TBL_NAME).
 */
public class MigrationDataSetTable_POJO_Id extends HibernatePOJOCompositeId {

    private MigrationDataSet_POJO_Id _migrationDataSetId;
    private Table_POJO_Id _tableId;

    public MigrationDataSet_POJO_Id getMigrationDataSetId() {
        return _migrationDataSetId;
    }

    protected void setMigrationDataSetId(MigrationDataSet_POJO_Id anId) {
        _migrationDataSetId = anId;
    }

    public Table_POJO_Id getTableId() {
        return _tableId;
    }

    protected void setTableId(Table_POJO_Id anId) {
        _tableId = anId;
    }

    @Override
    public String getEntityName() {
        return "migrationDataSetTable";
    }

    @Override
    public String[] getManyToOneProperties() {
        // These names match the getters getMigrationDataSetId and getTableId.
        return new String[] {"migrationDataSetId", "tableId"};
    }

    @Override
    public String[] getSimpleProperties() {
        // The key has no plain value properties, only the two references.
        return new String[] {};
    }
}
