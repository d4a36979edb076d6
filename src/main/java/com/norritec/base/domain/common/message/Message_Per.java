/*
 * Persistent message entity: it holds the key and customization owner itself and reads its texts
 * from the Message_Language row of the active language. getDTO copies these into a Message_DTO.
 * setAbstractDTOValues applies a DTO back after capturing the previous values, and
 * completeSetAbstractDTO copies the texts into the existing row. The fetchLanguage methods give
 * null when the language has no row, which Message_Impl treats like blank text when it chooses
 * between customer and delivered text.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for entity: Message. Its key is its category and number; its texts are in its
 * language rows.
 */
@SuppressWarnings("rawtypes")
public class Message_Per extends Message_Impl implements Message, FrameworkBusinessEntity<Message> {

  private CustomizationOwnerLookup customizationOwner;

  public Message_Per() {
    storePersistentFreshnessInfo(this);
  }

  public Message_Id getId() {
    return (Message_Id) getPrivateId();
  }

  public void setId(Message_Id newId) {
    setPrivateId(newId);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public void setDTO(DataTransferObject<Message> dto) {
    setDTOEtc(dto);
  }

  public Message_DTO getDTO() {
    verifyFreshState();
    Message_DTO dto = new Message_DTO();
    dto.setId(getId());
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    Message_Language languageEntity = fetchLanguageEntity();
    // Without a row in the active language, the DTO keeps its empty default texts.
    if (languageEntity != null) {
      dto.setLanguageMessageText(languageEntity.getMessageText());
      dto.setLanguageLongDescription(languageEntity.getLongDescription());
      dto.setLanguageCustomerSpecificMessageText(languageEntity.getCustomerSpecificMessageText());
      dto.setLanguageLongDescriptionOverride(languageEntity.getLongDescriptionOverride());
    }
    return dto;
  }

  public String entityName() {
    return "message";
  }

  public MessageCategory fetchIdMessageCategory() {
    return getId().getMessageCategory();
  }

  public BigInteger fetchIdMessageNumber() {
    return getId().getMessageNumber();
  }

  /**
   * The message list of its category, when the category can be reached through the id.
   */
  @Override
  public final List<SimpleEntityList<Message>> getOwningLists() {
    List<SimpleEntityList<Message>> owners = new ArrayList<SimpleEntityList<Message>>();
    // getMessageCategory loads the category from the id on first use; an id without a category id
    // yields an empty list.
    MessageCategory myMessageCategory = getId().getMessageCategory();
    if (myMessageCategory != null) {
      owners.add(myMessageCategory.getMessages());
    }
    return owners;
  }

  public Class getLanguageEntityIdClass() {
    return Message_LanguageId.class;
  }

  public Message_Language fetchLanguageEntity() {
    verifyFreshState();
    return (Message_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    Message_DTO thisNewDTO = (Message_DTO) newDTO;
    // The entity's own id goes into the DTO first because Message_Language.setDTO builds the row
    // key from dto.getId(). Only an existing row is updated here; rows for further languages are
    // added through addLanguageEntity.
    thisNewDTO.setId(getId());
    Message_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO, getActiveContextLanguage());
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Null when there is no language row for the active language.
   */
  public String fetchLanguageMessageText() {
    verifyFreshState();
    Message_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getMessageText();
  }

  public String fetchLanguageLongDescription() {
    verifyFreshState();
    Message_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getLongDescription();
  }

  public String fetchLanguageCustomerSpecificMessageText() {
    verifyFreshState();
    Message_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getCustomerSpecificMessageText();
  }

  public String fetchLanguageLongDescriptionOverride() {
    verifyFreshState();
    Message_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getLongDescriptionOverride();
  }

  public DataTransferObject<Message> setAbstractDTOValues(DataTransferObject<Message> newDto) {
    Message_DTO dto = (Message_DTO) newDto;
    Id id = getPrivateId();
    // A missing or NULL id means the message is being added. Then, or when change handling is
    // disabled, no old DTO is built and null is returned.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    Message_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // Taken before the middle step and the field updates below, so it holds the values from
      // before this change.
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, Message_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A NULL proposed id is stored as null, the same as no id, so the next call also sees the
      // message as being added.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      customizationOwner = dto.getCustomizationOwner();
      // The id, owner and version are set here only when the persistence strategy asks for it.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
