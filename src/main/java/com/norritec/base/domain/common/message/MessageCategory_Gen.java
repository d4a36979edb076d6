package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the MessageCategory entity. The persistent accessors are supplied by
 * MessageCategory_Per.
 */
public abstract class MessageCategory_Gen extends GenericLocaleDependentBusinessEntity<MessageCategory> {

  @Override
  protected MessageCategory thisEntity() {
    return (MessageCategory) this;
  }

  /**
   * Adds a language row built from the DTO for the given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    MessageCategory_Language languageEntity = new MessageCategory_Language();
    languageEntity.setDTO((MessageCategory_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
