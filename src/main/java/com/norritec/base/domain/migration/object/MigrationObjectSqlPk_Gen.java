package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * I am a MigrationObjectSqlPk_Gen. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
 */
public abstract class MigrationObjectSqlPk_Gen extends AbstractBusinessEntity<MigrationObjectSqlPk> {
    /**
     * The cast holds because concrete subclasses such as MigrationObjectSqlPk_Per implement
     * MigrationObjectSqlPk.
     */
    protected MigrationObjectSqlPk thisEntity() {
        return (MigrationObjectSqlPk) this;
    }

/*
 * Beginning of hand-written stubs for generated persistent classes
 */

  public MigrationObjectSqlPk_Id getId() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  /**
   * Each stub here throws until a subclass overrides it.
   */
  public String getPkValue() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  public Field getField() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
  public void setDTO(MigrationObjectSqlPk_DTO lowestDto) { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
/*
 * End of hand-written stubs for generated persistent classes
 */

  @Override
  public MigrationObjectSqlPk_DTO getDTO() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  /**
   * Overridden by MigrationObjectSqlPk_Per, which delegates to setDTOEtc.
   */
  @Override
  public void setDTO(DataTransferObject<MigrationObjectSqlPk> dto) { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }

  /**
   * Overridden by MigrationObjectSqlPk_Per, which returns the parent's primary-key list.
   */
  public List<SimpleEntityList<MigrationObjectSqlPk>> getOwningLists() { throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); }
}
