package com.norritec.base.domain.migration.object;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * I am a MigrationObjectSqlPk_POJO_Id. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
 */

public class MigrationObjectSqlPk_POJO_Id extends HibernatePOJOCompositeId {

    /**
     * Holds the parent object and its id together; setMigrationObjectSql keeps them in step.
     */
    private MigrationObjectSql_POJO _migrationObjectSql;
    private MigrationObjectSql_POJO_Id _migrationObjectSqlId;
    private BigInteger _sequence;

    public MigrationObjectSql_POJO getMigrationObjectSql() {
        return this._migrationObjectSql;
    }

    protected void setMigrationObjectSql(MigrationObjectSql_POJO aValue) {
        this._migrationObjectSql = aValue;
        // A null parent clears the id as well.
        if (aValue == null) {
          _migrationObjectSqlId = null;
        } else {
          _migrationObjectSqlId = aValue.getId();
        }
    }

    /**
     * Sets only the id; the stored parent object is left unchanged.
     */
    protected void setMigrationObjectSqlId(MigrationObjectSql_POJO_Id anId) {
        this._migrationObjectSqlId = anId;
    }

    public MigrationObjectSql_POJO_Id getMigrationObjectSqlId() {
        return this._migrationObjectSqlId;
    }

    /**
     * Incremental field to generate unique key for PK table.
     *
     * @return BigInteger
     */
    public BigInteger getSequence() {
        return this._sequence;
    }

    protected void setSequence(BigInteger value) {
        this._sequence = value;
    }

    @Override
    public String getEntityName() {
        return "migrationObjectSqlPk";
    }

    @Override
    public String[] getManyToOneProperties() {
        // Matches the property names used by MigrationObjectSqlPk_Id.
        return new String[]{"migrationObjectSqlId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{"sequence"};
    }
}
