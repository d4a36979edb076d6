package com.norritec.base.domain.migration.object;

import com.norritec.base.domain.database.field.Field_POJO;

/**
 * I am a MigrationObjectSqlPk_POJO. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
*/
public class MigrationObjectSqlPk_POJO {
   /**
     * Each set of the same SQL query PK fields within each record used in the expression during the data migration process must have its own ID.
     */
  private MigrationObjectSqlPk_POJO_Id id;

    public MigrationObjectSqlPk_POJO_Id getId() {
      return id;
    }

    public void setId(MigrationObjectSqlPk_POJO_Id newId) {
      this.id = newId;
    }

   /**
     * Value of the primary key field.
     */
  private String pkValue;

    public String getPkValue() {
      return pkValue;
    }

    /**
     * Stores the value as given; unlike the DTO setter, it does not apply the 254 limit.
     */
    public void setPkValue( String value ) {
      this.pkValue = value;
    }

   /**
     * The primary key field whose value is stored.
     */
  private Field_POJO field;

    /**
     * Holds the field object itself rather than its id.
     */
    public Field_POJO getField() {
      return field;
    }

    public void setField( Field_POJO theValue ) {
      field = theValue;
    }

  /**
   * Version of the record.
   */
    public long version;

    public long getVersion() {
      return version;
    }

    public void setVersion(long newVersion) {
      this.version = newVersion;
    }

    @Override
    public String toString() {
      // id must be set first, because it is dereferenced directly.
      return "Entity: " +  id.toString();
    }
}
