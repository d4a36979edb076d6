/*
 * Persistent form of an instruction entity, holding the same values as its DTO plus a live
 * maintenance object reference kept next to that object's key. Getters call verifyFreshState
 * before returning a field, while setters assign without that call. getDTO copies the fields, the
 * version and only the maintenance object key into a new DTO. setAbstractDTOValues goes the other
 * way: it first snapshots the current state as a DTO, then overwrites the fields from the incoming
 * DTO, and returns the snapshot. getOwningLists reports the parent instruction's entity list,
 * taken from the composite id.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of an entity.
 * 
 */
public class MigrationRequestInstructionEntity_Per
  extends MigrationRequestInstructionEntity_Impl
  implements MigrationRequestInstructionEntity,
  FrameworkBusinessEntity<MigrationRequestInstructionEntity> {
  /**
   * Field values mirror the DTO properties one for one and are written only by the setters and
   * setAbstractDTOValues.
   */
  private String 					primaryKeyValue1;
  private String 					primaryKeyValue2;
  private String 					primaryKeyValue3;
  private String 					primaryKeyValue4;
  private String 					primaryKeyValue5;
  private CustomizationOwnerLookup 	customizationOwner;
  private String 					externalReferenceId;
  private String 					longComments;
  /**
   * Foreign key kept alongside the object; getDTO exports only this key, so it must stay in step
   * with maintenanceObject.
   */
  private MaintenanceObject_Id 		_id_maintenanceObject;
  private MaintenanceObject 		maintenanceObject;

  /**
   * Standard constructor.
   */
  public MigrationRequestInstructionEntity_Per() {
    // Runs on every construction, before any field is set, so freshness tracking covers this
    // instance from the start.
    storePersistentFreshnessInfo(this);
  }

  public MigrationRequestInstructionEntity_Id getId() {
    // The id is stored in the superclass as a general Id; this cast holds only while setId or
    // setAbstractDTOValues put an id of this type there.
    return (MigrationRequestInstructionEntity_Id) getPrivateId();
  }

  public void setId(
    final MigrationRequestInstructionEntity_Id newId
  ) {
    setPrivateId(newId);
  }

  /**
   * @hidden
   */
  public String getPrimaryKeyValue1() {
    // Each getter runs the freshness check before it reads, and the matching setter below skips
    // it.
    verifyFreshState();
    return primaryKeyValue1;
  }

  /**
   * @hidden
   */
  public void setPrimaryKeyValue1(final String value) {
    primaryKeyValue1 = value;
  }

  /**
   * @hidden
   */
  public String getPrimaryKeyValue2() {
    verifyFreshState();
    return primaryKeyValue2;
  }

  /**
   * @hidden
   */
  public void setPrimaryKeyValue2(final String value) {
    primaryKeyValue2 = value;
  }

  /**
   * @hidden
   */
  public String getPrimaryKeyValue3() {
    verifyFreshState();
    return primaryKeyValue3;
  }

  /**
   * @hidden
   */
  public void setPrimaryKeyValue3(final String value) {
    primaryKeyValue3 = value;
  }

  /**
   * @hidden
   */
  public String getPrimaryKeyValue4() {
    verifyFreshState();
    return primaryKeyValue4;
  }

  /**
   * @hidden
   */
  public void setPrimaryKeyValue4(final String value) {
    primaryKeyValue4 = value;
  }

  /**
   * @hidden
   */
  public String getPrimaryKeyValue5() {
    verifyFreshState();
    return primaryKeyValue5;
  }

  /**
   * @hidden
   */
  public void setPrimaryKeyValue5(final String value) {
    primaryKeyValue5 = value;
  }

  /**
   * @hidden
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  /**
   * @hidden
   */
  public void setCustomizationOwner(
    final CustomizationOwnerLookup value
  ) {
    customizationOwner = value;
  }

  /**
   * @hidden
   */
  public String getExternalReferenceId() {
    verifyFreshState();
    return externalReferenceId;
  }

  /**
   * @hidden
   */
  public void setExternalReferenceId(final String value) {
    externalReferenceId = value;
  }

  /**
   * @hidden
   */
  public String getLongComments() {
    verifyFreshState();
    return longComments;
  }

  /**
   * @hidden
   */
  public void setLongComments(final String value) {
    longComments = value;
  }

  /**
   * @hidden
   */
  public MaintenanceObject getMaintenanceObject() {
    verifyFreshState();
    return maintenanceObject;
  }

  /**
   * @hidden
   */
  public void setMaintenanceObject(
    final MaintenanceObject theValue
  ) {
    maintenanceObject = theValue;
    // Keeps the stored key in step with the object: passing null clears both, and otherwise the
    // key is read from the new object.
    if (theValue == null) {
      _id_maintenanceObject = null;
    } else {
      _id_maintenanceObject = theValue.getId();
    }
  }

  /**
   * Create the instance from the DTO.
   * 
   * @hidden
   */
  public void setDTO(
    final DataTransferObject<MigrationRequestInstructionEntity> dto
  ) {
    // Whole conversion is handed to the inherited setDTOEtc; nothing entity-specific happens here.
    setDTOEtc(dto);
  }

  /**
   * Fills in a DTO instance from this instance.
   * 
   * @hidden
   */
  public MigrationRequestInstructionEntity_DTO getDTO() {
    // Checked once up front, because the copies below read fields directly instead of going
    // through the getters.
    verifyFreshState();
    final MigrationRequestInstructionEntity_DTO dto = new MigrationRequestInstructionEntity_DTO();

    dto.setId(getId());
    dto.setPrimaryKeyValue1(this.primaryKeyValue1);
    dto.setPrimaryKeyValue2(this.primaryKeyValue2);
    dto.setPrimaryKeyValue3(this.primaryKeyValue3);
    dto.setPrimaryKeyValue4(this.primaryKeyValue4);
    dto.setPrimaryKeyValue5(this.primaryKeyValue5);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setExternalReferenceId(this.externalReferenceId);
    dto.setLongComments(this.longComments);
    // The version comes through getVersion, since this class declares no version field of its own.
    dto.setVersion(this.getVersion());
    // fill in the foreign keys
    dto.setMaintenanceObjectId(this._id_maintenanceObject);
    return dto;
  }

  /**
   * @hidden
   */
  public String entityName() {
    return "migrationRequestInstructionEntity";
  }

  /**
   * @hidden
   */
  public MigrationRequestInstruction fetchIdMigrationRequestInstruction() {
    // Dereferences getId() directly, so the id must already be set; the same holds for
    // fetchIdEntitySeq.
    return this.getId().getMigrationRequestInstruction();
  }

  /**
   * @hidden
   */
  public BigInteger fetchIdEntitySeq() {
    return this.getId().getEntitySeq();
  }

  /**
   * @hidden
   */
  @Override
  public final List<SimpleEntityList<MigrationRequestInstructionEntity>> getOwningLists() {
    // Capacity 1 because there is at most one owner, the parent instruction in the id; when that
    // parent is null the list comes back empty.
    final List<SimpleEntityList<MigrationRequestInstructionEntity>> owners =
      new ArrayList<SimpleEntityList<MigrationRequestInstructionEntity>>(1);

    MigrationRequestInstruction myMigrationRequestInstruction =
      this.getId().getMigrationRequestInstruction();
    if (myMigrationRequestInstruction != null) {
      owners.add(myMigrationRequestInstruction.getEntities());
    }
    return owners;
  }

  /**
   * @hidden
   */
  public DataTransferObject<MigrationRequestInstructionEntity> setAbstractDTOValues(
    final DataTransferObject<MigrationRequestInstructionEntity> newDto
  ) {
    final MigrationRequestInstructionEntity_DTO dto =
      (MigrationRequestInstructionEntity_DTO) newDto;
    Id id = getPrivateId();
    // An entity counts as new when it has no id or only a null-valued id.
    final boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();
    MigrationRequestInstructionEntity_DTO oldDTO = null;

    // We don't need to get old values on entity that is just being added.
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    // The pre-change snapshot is taken only for existing entities while change handling is
    // enabled; in every other case this method returns null.
    if (!beingAdded && (!frameworkSession.isChangeHandlingDisabled()))
      oldDTO = this.getDTO();

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // Note: Use NULL ENTITY for isOwnerIdUsed.
    privateSetAbstractDTOValuesMiddle(beingAdded,
    		MigrationRequestInstructionEntity_Id.NULL, dto, persistenceStrategy);

    final Id proposedId = dto.getId();

    // Fields are overwritten only when the persistence strategy asks for it; otherwise the entity
    // is left as it was and only the snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id =
        ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.primaryKeyValue1 = dto.getPrimaryKeyValue1();
      this.primaryKeyValue2 = dto.getPrimaryKeyValue2();
      this.primaryKeyValue3 = dto.getPrimaryKeyValue3();
      this.primaryKeyValue4 = dto.getPrimaryKeyValue4();
      this.primaryKeyValue5 = dto.getPrimaryKeyValue5();
      this.customizationOwner = dto.getCustomizationOwner();
      this.externalReferenceId = dto.getExternalReferenceId();
      this.longComments = dto.getLongComments();
      this._id_maintenanceObject = dto.getMaintenanceObjectId();
      // The key is validated before the object is fetched through it.
      validateForeignKeyExists(this._id_maintenanceObject);
      try {
        this.maintenanceObject = dto.fetchMaintenanceObject();
      } catch (EntityIsArchivedError error) {
        // An archived maintenance object leaves the object field null while keeping its key, so
        // getDTO still reports the reference.
        this.maintenanceObject = null;
      }
      touchVersion(dto.getVersion());
    }

    // Since the snapshot was taken before any field was overwritten, it holds the old values for
    // the change handler to compare.
    return oldDTO;
  }

}
