package com.norritec.base.domain.common.currency;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the currency entity. The persistent accessors are supplied by Currency_Per.
 */
public abstract class Currency_Gen extends GenericLocaleDependentBusinessEntity<Currency> {

  protected Currency thisEntity() {
    return (Currency) this;
  }

  /**
   * Adds a language row built from the DTO for the given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    Currency_Language languageEntity = new Currency_Language();
    languageEntity.setDTO((Currency_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
