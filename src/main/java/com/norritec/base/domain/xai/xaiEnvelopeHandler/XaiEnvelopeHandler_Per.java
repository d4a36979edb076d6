package com.norritec.base.domain.xai.xaiEnvelopeHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EnvironmentTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent Implementation of the business entity XaiEnvelopeHandler.
 */
public class XaiEnvelopeHandler_Per
    extends
    XaiEnvelopeHandler_Impl
    implements
    XaiEnvelopeHandler,
    FrameworkBusinessEntity<XaiEnvelopeHandler> {
  
  /** The internal value for environment type */
  private EnvironmentTypeLookup environmentType;
  /** The internal value for this element's envelope URI */
  private String envelopeURI;
  /** The internal value for the customization owner */
  private CustomizationOwnerLookup customizationOwner;


  /**
   * Constructor.
   */
  public XaiEnvelopeHandler_Per() {

    // Records the freshness state here so that the getters' later verifyFreshState calls have a
    // baseline to check against.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Get the value of this XaiEnvelopeHandler's id.
   */
  public XaiEnvelopeHandler_Id getId() {
    // The id is held in the generic private slot, so it is cast back to this entity's id type.
    return (XaiEnvelopeHandler_Id) getPrivateId();
  }

  /**
   * Set the value of this XaiEnvelopeHandler's id.
   */
  public void setId(XaiEnvelopeHandler_Id newId) {
    setPrivateId(newId);
  }

  /**
   * Get the value of this XaiEnvelopeHandler's environment type.
   */
  public EnvironmentTypeLookup getEnvironmentType() {

    // Every getter checks freshness before reading a field, but the setters write without that
    // check.
    verifyFreshState();
    return environmentType;
  }

  /**
   * Set the value of this XaiEnvelopeHandler's environment type.
   */
  public void setEnvironmentType(EnvironmentTypeLookup value) {

    this.environmentType = value;
  }

  /**
   * Get the value of this XaiEnvelopeHandler's envelope URI.
   */
  public String getEnvelopeURI() {

    verifyFreshState();
    return envelopeURI;
  }

  /**
   * Set the value of this XaiEnvelopeHandler's envelope URI.
   */
  public void setEnvelopeURI(String value) {

    this.envelopeURI = value;
  }

  /**
   * Get the value of this XaiEnvelopeHandler's customization owner.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {

    verifyFreshState();
    return customizationOwner;
  }

  /**
   * Set the value of this XaiEnvelopeHandler's customization owner.
   */
  public void setCustomizationOwner(CustomizationOwnerLookup value) {

    this.customizationOwner = value;
  }

  /**
   * Set the DTO for this business object.
   */
  public void setDTO(DataTransferObject<XaiEnvelopeHandler> dto) {

    setDTOEtc(dto);
  }

  /**
   * Get the DTO for this business object.
   */
  public XaiEnvelopeHandler_DTO getDTO() {

    // Builds a new DTO snapshot from the current fields, version and language description, so
    // later changes to this entity do not show up in it.
    verifyFreshState();
    XaiEnvelopeHandler_DTO dto = new XaiEnvelopeHandler_DTO();
    dto.setId(getId());
    dto.setEnvironmentType(environmentType);
    dto.setEnvelopeURI(envelopeURI);
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  /**
   * Returns the entity name for this business object.
   */
  public String entityName() {
    return "xaiEnvelopeHandler";
  }

  /**
   * Returns the language entity id class for this business object.
   */
  public Class getLanguageEntityIdClass() {
    return XaiEnvelopeHandler_LanguageId.class;
  }

  /**
   * Returns the language entity of this business object.
   */
  public XaiEnvelopeHandler_Language fetchLanguageEntity() {
    verifyFreshState();
    return (XaiEnvelopeHandler_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * Copy this business object's id into newDTO and pass newDTO on to the language entity.
   */
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    // The id is copied into the new DTO before it is handed on, so the language entity receives
    // the same key as this entity.
    XaiEnvelopeHandler_DTO thisNewDTO = (XaiEnvelopeHandler_DTO) newDTO;
    thisNewDTO.setId(getId());
    XaiEnvelopeHandler_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public String fetchLanguageDescription() {
    verifyFreshState();
    XaiEnvelopeHandler_Language languageEntity = fetchLanguageEntity();
    // Returns null when there is no language entity.
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  /**
   * Delete this object from the database.
   */
  public void delete() {

    executeDelete();
  }

  public DataTransferObject<XaiEnvelopeHandler> setAbstractDTOValues(
      DataTransferObject<XaiEnvelopeHandler> newDto) {
    XaiEnvelopeHandler_DTO dto = (XaiEnvelopeHandler_DTO) newDto;
    DataTransferObject<XaiEnvelopeHandler> oldDTO = null;
    Id id = getPrivateId();
    // An id that is either absent or null-valued marks this as an add rather than an update.
    boolean beingAdded = ((id == null) || id.isNull());

    //
    // Copy in old DTO if:
    // 1. This is an update (i.e., the object already has an id)
    // 2. Change handling isn't disabled.
    // This is necessary for change handling.
    verifyFreshState();
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // This must run before the fields are overwritten below, because getDTO reads the current
      // field values.
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    //
    // Copy the values out of the newDTO
    //
    privateSetAbstractDTOValuesMiddle(beingAdded, XaiEnvelopeHandler_Id.NULL, dto,
        persistenceStrategy);
    // The proposed id is read only after the middle step has processed the DTO.
    Id proposedId = dto.getId();

    //
    // Set the settable values into this object
    //
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      //
      // Use the proposed id, or none if it is null
      //
      id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
      // A null-valued proposed id is stored as a plain null.
      setPrivateId(id);
      environmentType = dto.getEnvironmentType();
      envelopeURI = dto.getEnvelopeURI();
      customizationOwner = dto.getCustomizationOwner();

      //
      //Version
      //
      touchVersion(dto.getVersion());
    }

    // This is null for adds, and also when change handling is disabled.
    return oldDTO;
  }

}
