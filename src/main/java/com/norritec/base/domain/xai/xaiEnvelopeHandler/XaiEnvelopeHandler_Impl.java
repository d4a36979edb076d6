package com.norritec.base.domain.xai.xaiEnvelopeHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * The XAI envelope handler has no business methods; its language rows are created here.
 */
public abstract class XaiEnvelopeHandler_Impl extends GenericLocaleDependentBusinessEntity<XaiEnvelopeHandler> {

  protected XaiEnvelopeHandler thisEntity() {
    return (XaiEnvelopeHandler) this;
  }

  /**
   * Creates the language row for the given language from the DTO and adds it to this entity.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    XaiEnvelopeHandler_Language languageEntity = new XaiEnvelopeHandler_Language();
    languageEntity.setDTO((XaiEnvelopeHandler_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }

  /**
   * Deletes the entity; implemented by the persistent class.
   */
  public abstract void delete();
}
