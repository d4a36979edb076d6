package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * I am a MigrationObjectSqlPk_DTO. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
 */
public class MigrationObjectSqlPk_DTO extends AbstractDataTransferObject<MigrationObjectSqlPk> implements Versioned {
  private long version;
  /**
   * Defaults to an empty string rather than null.
   */
  private String pkValue = "";
  private Field_Id fieldId;

    @Override
    public String entityName() {
      return "migrationObjectSqlPk";
    }

    @Override
    public MigrationObjectSqlPk_Id getId() {
      return (MigrationObjectSqlPk_Id) super.getAbstractId();
    }

    /**
     * Version of the record.
     *
     */
    @Override
    public long getVersion() {
      return this.version;
    }

    public void setVersion(long newVersion) {
      this.version = newVersion;
    }

    /**
     * Value of the primary key field.
     *
     */
    public String getPkValue() {
      return pkValue;
    }

    public void setPkValue( String value ) {
      // The limit of 254 matches the FIELD_VAL length declared in the entity metadata.
      pkValue = modifyVarCharString("pkValue", value, 254);
    }

    /**
     * Id of the primary key field whose value is stored.
     *
     */
    public Field_Id getFieldId() {
      return fieldId;
    }

    public void setFieldId( Field_Id theValue ) {
      fieldId = theValue;
    }

    public Field fetchField() {
      
      Field_Id id = this.getFieldId();
      // A missing id and a null-valued id both mean no field; neither triggers a lookup.
      if (id == null || id.isNull()) {
        return null;
      }
      else {
        return id.getEntity();
      }
    }

    @Override
    public MigrationObjectSqlPk newEntity() {
      // Builds the entity from this DTO, including any id that has been set on it.
      return abstractNewEntity();
    }

}
