package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the Message entity. The persistent accessors are supplied by Message_Per.
 */
public abstract class Message_Gen extends GenericLocaleDependentBusinessEntity<Message> {

  @Override
  protected Message thisEntity() {
    return (Message) this;
  }

  /**
   * Adds a language row built from the DTO for the given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    Message_Language languageEntity = new Message_Language();
    languageEntity.setDTO((Message_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
