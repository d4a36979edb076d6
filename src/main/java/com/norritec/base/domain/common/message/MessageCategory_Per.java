/*
 * Persistent message category: it holds the key, the customization owner and the child message
 * set, and moves values to and from MessageCategory_DTO. getDTO builds a DTO from these fields
 * plus the description of the active language's row. setAbstractDTOValues writes a DTO back and
 * returns the previous DTO for change handling. completeSetAbstractDTO then copies the description
 * to the language row. Most readers call verifyFreshState first.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent class for entity: MessageCategory, with its messages.
 */
@SuppressWarnings("rawtypes")
public class MessageCategory_Per extends MessageCategory_Impl implements MessageCategory, FrameworkBusinessEntity<MessageCategory> {

  private CustomizationOwnerLookup customizationOwner;

  /**
   * The set starts empty so getMessages works on a new entity before any set is loaded.
   */
  private Set<Message> messages = new HashSet<>();
  /**
   * This wrapper over messages is created on the first getMessages call.
   */
  private MessageCategoryMessages messagesList;

  public MessageCategory_Per() {
    storePersistentFreshnessInfo(this);
  }

  public MessageCategory_Id getId() {
    return (MessageCategory_Id) getPrivateId();
  }

  public void setId(MessageCategory_Id newId) {
    setPrivateId(newId);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public void setDTO(DataTransferObject<MessageCategory> dto) {
    setDTOEtc(dto);
  }

  public MessageCategory_DTO getDTO() {
    verifyFreshState();
    MessageCategory_DTO dto = new MessageCategory_DTO();
    dto.setId(getId());
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "messageCategory";
  }

  /** Gets the <i>messages</i> list. */
  public MessageCategoryMessages getMessages() {
    verifyFreshState();
    // The wrapper shares the messages set, so adds and removes made through it change that set.
    if (messagesList == null) {
      messagesList = new MessageCategoryMessages_Gen(this, messages);
    }
    return messagesList;
  }

  /** Gets the actual set used to store the <i>messages</i> objects. */
  public Set<Message> getRawMessages() {
    return messages;
  }

  /**
   * Sets the set used to store the <i>messages</i> objects and refreshes the list wrapper, if one exists.
   */
  public void setRawMessages(Set<Message> newSet) {
    // An existing wrapper must receive the new set; otherwise it would keep working on the
    // replaced set.
    messages = newSet;
    if (messagesList != null) {
      ((EntityList) messagesList).updateRawList(messages);
    }
  }

  public Class getLanguageEntityIdClass() {
    return MessageCategory_LanguageId.class;
  }

  public MessageCategory_Language fetchLanguageEntity() {
    verifyFreshState();
    return (MessageCategory_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * The id is copied onto the new DTO so the language row's id uses this category's id. When the
   * active language has no row, the description is not stored here.
   */
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    MessageCategory_DTO thisNewDTO = (MessageCategory_DTO) newDTO;
    thisNewDTO.setId(getId());
    MessageCategory_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO, getActiveContextLanguage());
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Null when there is no language row for the active language.
   */
  public String fetchLanguageDescription() {
    verifyFreshState();
    MessageCategory_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  /**
   * An entity counts as being added when it has no id or a null id. The old DTO is captured only
   * for an existing entity while change handling is on; otherwise null is returned.
   */
  public DataTransferObject<MessageCategory> setAbstractDTOValues(DataTransferObject<MessageCategory> newDto) {
    MessageCategory_DTO dto = (MessageCategory_DTO) newDto;
    Id id = getPrivateId();
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    MessageCategory_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, MessageCategory_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // The id, owner and version are copied only when the persistence strategy asks for internal
    // values from the DTO.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is null or marks null is stored as no id at all.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      customizationOwner = dto.getCustomizationOwner();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
