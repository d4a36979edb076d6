package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * I am a MigrationObjectSqlPk_Per. MIGR_OBJ_SQL_PK table is a detail table for MIGR_OBJ_SQL table.
 * This table stores values of primary key (PK) fields which were present in the query within the record used in the expression 
 * during the data migration process. Also this table keeps correspondence with the PK field (FIELD_ID).<br>
 * Detail table for MigrationObjectSql for storage PKs values
 */
public class MigrationObjectSqlPk_Per extends MigrationObjectSqlPk_Impl implements MigrationObjectSqlPk, FrameworkBusinessEntity<MigrationObjectSqlPk> {

    private java.lang.String pkValue;
    /**
     * The field id is kept next to the field entity; getDTO copies the id, not the entity.
     */
    private Field_Id _id_field;
    private com.norritec.base.domain.database.field.Field field;

    public MigrationObjectSqlPk_Per () {
      // Stores freshness info when the object is built; the getters check it through
      // verifyFreshState.
      storePersistentFreshnessInfo( this );
    }

    /**
     * getter for Id 
     *
     * @return MigrationObjectSqlPk_Id 
     */
    @Override
    public MigrationObjectSqlPk_Id getId() {
      return (MigrationObjectSqlPk_Id) super.getPrivateId();
    }

    public void setId(MigrationObjectSqlPk_Id newId) {
      super.setPrivateId(newId);
    }

    /**
     * getter for PkValue
     * Value of the primary key field.
     *
     * @return String
     */
    @Override
    public String getPkValue() {
      // Checks freshness before each read of persistent state.
      verifyFreshState();
      return this.pkValue;
    }

    public void setPkValue( String value ) {
      // Writes directly, with no freshness check and no length limit.
      this.pkValue = value;
    }

    /**
     * getter for Field.
     * The primary key field whose value is stored.
     *
     * @return com.norritec.base.domain.database.field.Field
     */
    @Override
    public com.norritec.base.domain.database.field.Field getField() {
      verifyFreshState();
      return this.field;
    }

    /**
     * Sets the field and keeps its id in step.
     *
     * @param theValue the field to set
     */
    public void setField(com.norritec.base.domain.database.field.Field theValue) {
      field = theValue;
      // Keeps _id_field in step with field; null clears both.
      if (theValue == null) {
        _id_field = null;
      } else {
        _id_field = theValue.getId();
      }
    }

    /**
     * Sets the values of this entity from the given data transfer object.
     */
    @Override
    public void setDTO(DataTransferObject<MigrationObjectSqlPk> dto) {
      setDTOEtc(dto);
    }

    /**
     * Gets a data transfer object with the data from this entity.
     */
    @Override
    public MigrationObjectSqlPk_DTO getDTO() {
        verifyFreshState();
        // The new DTO gets the id, value, version and field id of this entity.
        MigrationObjectSqlPk_DTO dto = new MigrationObjectSqlPk_DTO();
        dto.setId(this.getId());
        dto.setPkValue(this.pkValue);
        dto.setVersion(getVersion());
        dto.setFieldId(_id_field);
        return dto;
    }

    /**
     * This method returns the name of this object to be used in a Data Transfer Object.
     *
     * @return the name of this Entity: "migrationObjectSqlPk"
     */
    @Override
    public String entityName() {
      return "migrationObjectSqlPk";
    }


    /**
     * getter for Id.MigrationObjectSql
     *
     * @return MigrationObjectSql
     */
    @Override
    public MigrationObjectSql fetchIdMigrationObjectSql() {
      // Loads the parent through the key on first use; the key caches it after that.
      MigrationObjectSql migrationObjectSql = this.getId().getMigrationObjectSql();
      return migrationObjectSql;
    }


    /**
     * getter for Id.Sequence
     *
     * @return BigInteger
     */
    @Override
    public java.math.BigInteger fetchIdSequence() {
      java.math.BigInteger intermediate = this.getId().getSequence();
      return intermediate;
    }


    /**
     * Retrieves a parent entity list that owns this entity.
     *
     */
    @Override
    final public List<SimpleEntityList<MigrationObjectSqlPk>> getOwningLists() {
      List<SimpleEntityList<MigrationObjectSqlPk>> owners = new ArrayList<SimpleEntityList<MigrationObjectSqlPk>>();
      // The parent's primary-key list is the only owner; with no parent the returned list is
      // empty.
      MigrationObjectSql myMigrationObjectSql = this.getId().getMigrationObjectSql();
      if(!(myMigrationObjectSql == null)) {
        owners.add(myMigrationObjectSql.getPrimaryKeys());
      }
      return owners;
    }

    /**
    * Sets general attribute values of the entity.
    *
    * @param newDto DataTransferObject
    * @return The previous DTO when an existing entity is changed with change handling enabled; else null.
    */
    @Override
    public DataTransferObject<MigrationObjectSqlPk> setAbstractDTOValues(DataTransferObject<MigrationObjectSqlPk> newDto) {
      // Any DTO type other than MigrationObjectSqlPk_DTO fails this cast.
      MigrationObjectSqlPk_DTO dto = (MigrationObjectSqlPk_DTO)newDto;
      Id id = getPrivateId();
      // A row counts as new when it has no id or a NULL-valued id.
      boolean beingAdded = id == null || id.isNull();
      verifyFreshState();
      MigrationObjectSqlPk_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
      // The old snapshot must be taken before any values below are overwritten; it is skipped for
      // new rows and when change handling is off.
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
        oldDTO = this.getDTO();
      }
      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
      privateSetAbstractDTOValuesMiddle(beingAdded , MigrationObjectSqlPk_Id.NULL, dto, persistenceStrategy);
      Id proposedId = dto.getId();
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
        // A NULL-valued proposed id is stored as null, the same as having no id.
        id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
        setPrivateId(id);
        this.pkValue = dto.getPkValue();
        _id_field = dto.getFieldId();
        // The field id is checked as a foreign key before the field is fetched.
        validateForeignKeyExists(_id_field);
        try {
          field = dto.fetchField();
        }
        catch (EntityIsArchivedError ex) {
          // For an archived field the entity reference stays null, while _id_field keeps the id.
          field = null;
        }
        // Version is applied last, after all other values are set.
        touchVersion(dto.getVersion());
      }
      return oldDTO;
    }


}
