/*
 * Persistent entity tag holding tag class, status, business object data area, customization owner,
 * a business object with its id, an optional maintenance object id and a set of characteristics.
 * setAbstractDTOValues is the write path: for an existing entity it may snapshot the old DTO, then
 * it runs the inherited middle step, and then it copies DTO values into the fields if the
 * persistence strategy allows it. getDTO is the read path and also pulls descriptions from the
 * language row for the active context language. Public getters call verifyFreshState before
 * reading, while setters and raw accessors do not.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TagClassLookup;
import com.norritec.base.api.lookup.TagStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

/**
 * EntityTag persistence implementation.
 */
public class EntityTag_Per
  extends EntityTag_Impl
  implements EntityTag, FrameworkBusinessEntity<EntityTag> {

  private TagClassLookup tagClass;

  private TagStatusLookup tagStatus;

  private String businessObjectDataArea;

  private CustomizationOwnerLookup customizationOwner;

  /**
   * Foreign key kept beside businessObject. setBusinessObject keeps the two aligned, and
   * setAbstractDTOValues fills them separately, so the id can be set while the object is null.
   */
  private BusinessObject_Id _id_businessObject;

  private BusinessObject businessObject;

  private MaintenanceObject_Id maintenanceObjectId;

  /**
   * Lazy cache for fetchMaintenanceObject; setMaintenanceObjectId clears it whenever the id
   * changes.
   */
  private MaintenanceObject _opt_maintenanceObject;

  private Set<EntityTagCharacteristic> characteristics = new HashSet<EntityTagCharacteristic>();

  /**
   * Wrapper view over the raw characteristics set. It is created on the first getCharacteristics
   * call, and setRawCharacteristics points it at a new set.
   */
  private EntityTagCharacteristics characteristicsList;

  public EntityTag_Per() {
    this.storePersistentFreshnessInfo(this);
  }

  @Override
  public EntityTag_Id getId() {
    return (EntityTag_Id) getPrivateId();
  }

  public void setId(EntityTag_Id newId) {
    this.setPrivateId(newId);
  }

  @Override
  public TagClassLookup getTagClass() {
    this.verifyFreshState();
    return this.tagClass;
  }

  public void setTagClass(TagClassLookup value) {
    this.tagClass = value;
  }

  @Override
  public TagStatusLookup getTagStatus() {
    this.verifyFreshState();
    return this.tagStatus;
  }

  public void setTagStatus(TagStatusLookup value) {
    this.tagStatus = value;
  }

  @Override
  public String getBusinessObjectDataArea() {
    this.verifyFreshState();
    return this.businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }

  @Override
  public CustomizationOwnerLookup getCustomizationOwner() {
    this.verifyFreshState();
    return this.customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  @Override
  public BusinessObject getBusinessObject() {
    this.verifyFreshState();
    return this.businessObject;
  }

  public void setBusinessObject(BusinessObject theValue) {
    this.businessObject = theValue;
    // A null object also clears the stored foreign key, so getDTO then reports no business object
    // id.
    if (theValue == null) {
      this._id_businessObject  = null;
    } else {
      this._id_businessObject = theValue.getId();
    }
  }

  @Override
  public MaintenanceObject_Id getMaintenanceObjectId() {
    this.verifyFreshState();
    return this.maintenanceObjectId;
  }

  public void setMaintenanceObjectId(MaintenanceObject_Id newId) {
    // A null id stays null, a non-null id whose isNull is true is stored as null, and any other id
    // is stored as given. Either way, fetchMaintenanceObject sees a real id or null.
    if (newId == null || !newId.isNull()) {
      this.maintenanceObjectId = newId;
    } else {
      this.maintenanceObjectId = null;
    }
    // Cleared even when the id is unchanged, so the next fetch resolves the object again.
    this._opt_maintenanceObject= null;
  }

  @Override
  public MaintenanceObject fetchMaintenanceObject() {
    this.verifyFreshState();
    // Resolves the object at most once per id; with no id it returns null without a lookup.
    if ((this._opt_maintenanceObject == null) && (this.maintenanceObjectId != null)) {
      this._opt_maintenanceObject = this.maintenanceObjectId.getEntity();
    }
    return this._opt_maintenanceObject;
  }

  @Override
  public void setDTO(DataTransferObject<EntityTag> dto) {
    this.setDTOEtc(dto);
  }

  @Override
  public com.norritec.base.domain.tag.entityTag.EntityTag_DTO getDTO() {
    this.verifyFreshState();
    com.norritec.base.domain.tag.entityTag.EntityTag_DTO dto = new com.norritec.base.domain.tag.entityTag.EntityTag_DTO();
    dto.setId(this.getId());
    dto.setTagClass(this.tagClass);
    dto.setTagStatus(this.tagStatus);
    dto.setBusinessObjectDataArea(this.businessObjectDataArea);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setVersion(this.getVersion());
    dto.setMaintenanceObjectId(this.getMaintenanceObjectId());
    // Uses the stored foreign key rather than businessObject, so the id still reaches the DTO when
    // the object was left null, as for an archived one.
    dto.setBusinessObjectId(this._id_businessObject);
    // Both descriptions are null when no language row exists for the active context language.
    dto.setLanguageDescription(this.fetchLanguageDescription());
    dto.setLanguageLongDescription(this.fetchLanguageLongDescription());
    return dto;
  }

  @Override
  public String entityName() {
    return "entityTag";
  }

  @Override
  public com.norritec.base.domain.tag.entityTag.EntityTagCharacteristics getCharacteristics() {
    this.verifyFreshState();
    if (this.characteristicsList == null) {
      // The wrapper is built once over the current set and reused on later calls.
      this.characteristicsList = new EntityTagCharacteristics_Gen(this, this.characteristics);
    }
    return this.characteristicsList;
  }

  public Set<EntityTagCharacteristic> getRawCharacteristics() {
    return this.characteristics;
  }

  public void setRawCharacteristics(Set<EntityTagCharacteristic> newSet) {
    this.characteristics = newSet;
    // An existing wrapper is switched to the new set so that it does not keep showing the old
    // contents.
    if (this.characteristicsList != null) {
      ((EntityList) this.characteristicsList).updateRawList(this.characteristics);
    }
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return EntityTag_LanguageId.class;
  }

   @Override
   public com.norritec.base.domain.tag.entityTag.EntityTag_Language fetchLanguageEntity() {
    this.verifyFreshState();
    return (com.norritec.base.domain.tag.entityTag.EntityTag_Language) super.fetchAbstractLanguageEntity();
  }

  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    com.norritec.base.domain.tag.entityTag.EntityTag_DTO thisNewDTO = (com.norritec.base.domain.tag.entityTag.EntityTag_DTO) newDTO;
    // The entity's own id overrides the DTO id before the language row copies from it, so the row
    // stays keyed to this tag.
    thisNewDTO.setId(this.getId());
    com.norritec.base.domain.tag.entityTag.EntityTag_Language languageEntity = this.fetchLanguageEntity();
    // No language row is created here when none exists for the active language.
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  @Override
  public String fetchLanguageDescription() {
    this.verifyFreshState();
    EntityTag_Language languageEntity = this.fetchLanguageEntity();
    return ((languageEntity == null) ? (null) : (languageEntity.getDescription()));
  }

  @Override
  public String fetchLanguageLongDescription() {
    this.verifyFreshState();
    EntityTag_Language languageEntity = this.fetchLanguageEntity();
    return ((languageEntity == null) ? (null) : (languageEntity.getLongDescription()));
  }

  @Override
  public void delete() {
    this.executeDelete();
  }

  @Override
  public DataTransferObject<EntityTag> setAbstractDTOValues(DataTransferObject<EntityTag> newDto) {
    EntityTag_DTO dto = (EntityTag_DTO) newDto;
    Id id = this.getPrivateId();
    // New when the id is null or reports isNull. Only an existing entity with change handling
    // enabled gets an old DTO snapshot; otherwise null is returned.
    boolean beingAdded = ((id == null) || id.isNull());
    this.verifyFreshState();
    EntityTag_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }
    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    this.privateSetAbstractDTOValuesMiddle(beingAdded, EntityTag_Id.NULL, dto, persistenceStrategy);
    // The id is reread from the DTO after the middle step instead of being kept from the entity.
    id = dto.getId();
    // Fields change only when the strategy allows it; otherwise only the snapshot, or null, is
    // returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      Id proposedId = id;
      // A null-valued id is stored as null, which matches the beingAdded test on the next call.
      id = ((proposedId == null) || proposedId.isNull() ? null : proposedId);
      this.setPrivateId(id);
      this.tagClass = dto.getTagClass();
      this.tagStatus = dto.getTagStatus();
      this.businessObjectDataArea = dto.getBusinessObjectDataArea();
      this.customizationOwner = dto.getCustomizationOwner();
      // Goes through the setter so that null-valued ids are normalized and the cached maintenance
      // object is dropped.
      this.setMaintenanceObjectId(dto.getMaintenanceObjectId());
      this._id_businessObject = dto.getBusinessObjectId();
      // The foreign key is checked before the object is loaded.
      this.validateForeignKeyExists(this._id_businessObject);
      try {
        this.businessObject = dto.fetchBusinessObject();
      } catch (EntityIsArchivedError error) {
        this.businessObject = null;
      }
      // The version is applied last, after all field values are copied.
      this.touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
