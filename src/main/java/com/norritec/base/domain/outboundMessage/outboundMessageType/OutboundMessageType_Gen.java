/*
 * Abstract base for the outbound message type entity. Apart from thisEntity and addLanguageEntity,
 * every method throws UnsupportedOperationException until a subclass overrides it; the persistence
 * subclass supplies those bodies. addLanguageEntity checks freshness, builds a language entity
 * from a DTO and a language, then appends it to the inherited language entity collection.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OutboundMessagePriorityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

public abstract class OutboundMessageType_Gen extends GenericLocaleDependentBusinessEntity<OutboundMessageType> {


  /**
   * The cast throws ClassCastException unless the concrete subclass also implements
   * OutboundMessageType.
   */
  protected OutboundMessageType thisEntity() {
    return (OutboundMessageType) this;
  }



  public OutboundMessageType_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }



  public OutboundMessagePriorityLookup getOutboundMessagePriority() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * The persistence override stores an id whose isNull() is true as plain null, so callers get
   * null rather than an empty id.
   */
  public BusinessObject_Id getTypeBusinessObjectId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public BusinessObject fetchTypeBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }




  public void setDTO(OutboundMessageType_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  @Override
  public OutboundMessageType_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }






  public OutboundMessageType_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    // The freshness check runs first, so if it throws, no language entity is created or added.
    verifyFreshState();

    OutboundMessageType_Language languageEntity = new OutboundMessageType_Language();
    // The cast throws ClassCastException for any other DTO type. The language entity's id combines
    // dto.getId() with language.getId(), so the DTO must already carry the parent id.
    languageEntity.setDTO((OutboundMessageType_DTO) dto, language);
    // The entity is added only after setDTO returns, so a failing setDTO leaves the collection
    // unchanged.
    getLanguageEntities().add(languageEntity);
  }


  /**
   * The persistence override returns null when fetchLanguageEntity yields no language entity, and
   * fetchLanguageLongDescription does the same.
   */
  public String fetchLanguageDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  @Override
  public void setDTO(com.norritec.base.api.DataTransferObject<OutboundMessageType> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
