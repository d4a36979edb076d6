package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OutboundMessagePriorityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

/**
 * Concrete outbound message type. It holds the stored fields, keeps the business object and its id
 * in step, and loads the type business object lazily from its id. It also copies state to and from
 * OutboundMessageType_DTO.
 */
public class OutboundMessageType_Per extends OutboundMessageType_Impl implements OutboundMessageType, FrameworkBusinessEntity<OutboundMessageType> {


  /** The priority for this outbound message type. */
  private OutboundMessagePriorityLookup outboundMessagePriority;
  /** The customization owner of this item. */
  private CustomizationOwnerLookup customizationOwner;
  /** The id of the business object. */
  private BusinessObject_Id _id_businessObject;
  /** The business object of this outbound message type. */
  private BusinessObject businessObject;
  /** The id of the type business object. */
  private BusinessObject_Id typeBusinessObjectId;
  /** The type business object, loaded lazily from its id. */
  private BusinessObject _opt_typeBusinessObject;



  /**
   * Default constructor.
   */
  public OutboundMessageType_Per() {
    storePersistentFreshnessInfo(this);
  }



  /**
   * Gets the id of this instance.
   */
  @Override
  public OutboundMessageType_Id getId() {
    return (OutboundMessageType_Id) getPrivateId();
  }



  /**
   *Sets the id of this instance.
   */
  public void setId(OutboundMessageType_Id newId) {
    setPrivateId(newId);
  }



  /**
   * The priority for this outbound message type.
   */
  @Override
  public OutboundMessagePriorityLookup getOutboundMessagePriority() {
    verifyFreshState();
    return this.outboundMessagePriority;
  }


  /**
   * The priority for this outbound message type.
   */
  public void setOutboundMessagePriority(OutboundMessagePriorityLookup value) {
    this.outboundMessagePriority = value;
  }



  /**
   * The customization owner of this item.
   */
  @Override
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return this.customizationOwner;
  }


  /**
   * The customization owner of this item.
   */
  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }



  /**
   * The business object of this outbound message type.
   */
  @Override
  public BusinessObject getBusinessObject() {
    verifyFreshState();
    return this.businessObject;
  }


  /**
   * Sets the business object of this outbound message type and keeps its id in step.
   */
  public void setBusinessObject(BusinessObject theValue) {
    // getDTO reads the id copy rather than the object, so both fields must change together. A null
    // object clears the id too.
    businessObject = theValue;
    if (theValue == null) {
      _id_businessObject = null;
    }
    else {
      _id_businessObject = theValue.getId();
    }
  }



  /**
   * The id of the type business object.
   */
  @Override
  public BusinessObject_Id getTypeBusinessObjectId() {
    verifyFreshState();
    return this.typeBusinessObjectId;
  }


  /**
   * Sets the id of the type business object; a null id is stored as null.
   */
  public void setTypeBusinessObjectId(BusinessObject_Id newId) {
    // An id whose isNull() is true becomes Java null, so later code only has to test for null.
    if (newId != null && newId.isNull()) {
        this.typeBusinessObjectId = null;
        }
      else {
        this.typeBusinessObjectId = newId;
        }
    // Drops the cached object so the next fetchTypeBusinessObject loads the entity for the new id.
    this._opt_typeBusinessObject = null;
  }


  /**
   * The type business object, loaded on first access.
   */
  @Override
  public BusinessObject fetchTypeBusinessObject() {
    verifyFreshState();
    // Loads only when nothing is cached and an id exists. With no id this returns null every time.
    if (this._opt_typeBusinessObject == null && typeBusinessObjectId != null) {
      _opt_typeBusinessObject = this.typeBusinessObjectId.getEntity();
    }
    return this._opt_typeBusinessObject;
  }



  @Override
  public void setDTO(com.norritec.base.api.DataTransferObject<OutboundMessageType> dto) {
    setDTOEtc(dto);
  }


  @Override
  public OutboundMessageType_DTO getDTO() {

    verifyFreshState();

    OutboundMessageType_DTO dto = new OutboundMessageType_DTO();

    // Set straightforward properties.

    dto.setId(getId());

    dto.setOutboundMessagePriority(this.outboundMessagePriority);

    dto.setCustomizationOwner(this.customizationOwner);

    dto.setVersion(getVersion());

    // Set reference properties.

    dto.setTypeBusinessObjectId(getTypeBusinessObjectId());
    // Uses the stored id, so it stays filled even when the object itself was set to null after an
    // archived-entity error.
    dto.setBusinessObjectId(this._id_businessObject);

    // Copy properties from the language-specific entity.

    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());

    // Return the DTO which has been created.

    return dto;
  }


  @Override
  public String entityName() {
    return "outboundMessageType";
  }


  @Override
  public Class getLanguageEntityIdClass() {
    return OutboundMessageType_LanguageId.class;
  }


  @Override
  public OutboundMessageType_Language fetchLanguageEntity() {
    verifyFreshState();
    return (OutboundMessageType_Language) super.fetchAbstractLanguageEntity();
  }


  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    // The parent id goes onto the DTO before the language row is updated, because the row builds
    // its own key from dto.getId().
    OutboundMessageType_DTO thisNewDTO = (OutboundMessageType_DTO) newDTO;
    // Set the parent ID
    thisNewDTO.setId(getId());
    // Set the Language fields
    OutboundMessageType_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }

    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

    @Override
    public String fetchLanguageDescription() {
        verifyFreshState();
        OutboundMessageType_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    @Override
    public String fetchLanguageLongDescription() {
        verifyFreshState();
        OutboundMessageType_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getLongDescription();
    }


  @Override
  public void delete() {
    executeDelete();
  }


  @Override
  public DataTransferObject<OutboundMessageType> setAbstractDTOValues(DataTransferObject<OutboundMessageType> newDto) {
    OutboundMessageType_DTO dto = (OutboundMessageType_DTO) newDto;

    Id id = getPrivateId();
    // An instance with no id, or an id whose isNull() is true, is treated as being added.
    boolean beingAdded = (id == null) || id.isNull();

    verifyFreshState();

    OutboundMessageType_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old snapshot must be taken here, before any field is overwritten. It is taken only for
    // existing rows while change handling is on; otherwise null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMessageType_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // Fields are copied from the DTO only when the persistence strategy asks for it.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or isNull() proposed id leaves the entity without an id.
      id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
      setPrivateId(id);

      this.outboundMessagePriority = dto.getOutboundMessagePriority();

      this.customizationOwner = dto.getCustomizationOwner();

      setTypeBusinessObjectId(dto.getTypeBusinessObjectId());

      // The id is kept even if the fetch below yields null.
      this._id_businessObject = dto.getBusinessObjectId();
      validateForeignKeyExists(_id_businessObject);

      try {
        this.businessObject = dto.fetchBusinessObject();
      } catch (EntityIsArchivedError error) {
        this.businessObject = null;
      }

      // The DTO's version is applied last, after every field has been set.
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
