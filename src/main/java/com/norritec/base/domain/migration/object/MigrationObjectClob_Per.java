/*
 * Persistent form of a statement CLOB row, with its text in one field and its key in the base
 * class's private id. Getters check freshness first. setAbstractDTOValues copies a DTO into the
 * fields, and getDTO copies them back out.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent CLOB of a migration object's SQL statement (F1_MIGR_OBJ_SQL_CLOB), a detail of MigrationObjectSql.
 */
public class MigrationObjectClob_Per extends MigrationObjectClob_Impl implements MigrationObjectClob, FrameworkBusinessEntity<MigrationObjectClob> {

    private java.lang.String sqlCLOBData;

    public MigrationObjectClob_Per () {
      // Freshness info is stored once per instance, before any getter calls verifyFreshState.
      storePersistentFreshnessInfo( this );
    }

    @Override
    public MigrationObjectClob_Id getId() {
      return (MigrationObjectClob_Id) super.getPrivateId();
    }

    public void setId(MigrationObjectClob_Id newId) {
      super.setPrivateId(newId);
    }

    @Override
    public String getSqlCLOBData() {
      verifyFreshState();
      return this.sqlCLOBData;
    }

    /**
     * Unlike the getter, this writes without a freshness check.
     */
    public void setSqlCLOBData( String value ) {
      this.sqlCLOBData = value;
    }

    @Override
    public void setDTO(DataTransferObject<MigrationObjectClob> dto) {
      // Both setDTO overloads hand off to setDTOEtc, so typed and untyped DTOs take the same path.
      setDTOEtc(dto);
    }

    @Override
    public void setDTO(MigrationObjectClob_DTO dto) {
      setDTOEtc(dto);
    }

    @Override
    public MigrationObjectClob_DTO getDTO() {
        verifyFreshState();
        MigrationObjectClob_DTO dto = new MigrationObjectClob_DTO();
        dto.setId(this.getId());
        // Reads the field directly rather than through getSqlCLOBData, so freshness is checked
        // only once.
        dto.setSqlCLOBData(this.sqlCLOBData);
        dto.setVersion(getVersion());
        return dto;
    }

    @Override
    public String entityName() {
      return "migrationObjectClob";
    }

    @Override
    public MigrationObjectSql fetchIdMigrationObjectSql() {
      // Throws NullPointerException if the entity has no id yet.
      return this.getId().getMigrationObjectSql();
    }

    @Override
    public java.math.BigInteger fetchIdSequence() {
      return this.getId().getSequence();
    }

    @Override
    final public List<SimpleEntityList<MigrationObjectClob>> getOwningLists() {
      List<SimpleEntityList<MigrationObjectClob>> owners = new ArrayList<SimpleEntityList<MigrationObjectClob>>();
      MigrationObjectSql myMigrationObjectSql = this.getId().getMigrationObjectSql();
      // Without a parent statement the result is empty; otherwise it holds only the parent's CLOB
      // list.
      if(!(myMigrationObjectSql == null)) {
        owners.add(myMigrationObjectSql.getClobs());
      }
      return owners;
    }

    @Override
    public DataTransferObject<MigrationObjectClob> setAbstractDTOValues(DataTransferObject<MigrationObjectClob> newDto) {
      // Throws ClassCastException for any other DTO type.
      MigrationObjectClob_DTO dto = (MigrationObjectClob_DTO)newDto;
      Id id = getPrivateId();
      // A missing id and an id whose isNull is true both mark the row as new.
      boolean beingAdded = id == null || id.isNull();
      verifyFreshState();
      MigrationObjectClob_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
      // The snapshot is taken before the middle step runs, so it shows the values before the
      // update; it stays null when adding or when change handling is off.
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
        oldDTO = this.getDTO();
      }
      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
      privateSetAbstractDTOValuesMiddle(beingAdded , MigrationObjectClob_Id.NULL, dto, persistenceStrategy);
      Id proposedId = dto.getId();
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
        // A null-valued proposed id is stored as null, so the next call again counts the row as
        // being added.
        id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
        setPrivateId(id);
        this.sqlCLOBData = dto.getSqlCLOBData();
        touchVersion(dto.getVersion());
      }
      return oldDTO;
    }
}
