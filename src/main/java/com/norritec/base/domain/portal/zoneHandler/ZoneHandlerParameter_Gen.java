package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the ZoneHandlerParameter entity. The persistent accessors are supplied by
 * ZoneHandlerParameter_Per.
 */
public abstract class ZoneHandlerParameter_Gen extends GenericLocaleDependentBusinessEntity<ZoneHandlerParameter> {

  @Override
  protected ZoneHandlerParameter thisEntity() {
    return (ZoneHandlerParameter) this;
  }

  /**
   * Adds a language row built from the DTO for the given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    ZoneHandlerParameter_Language languageEntity = new ZoneHandlerParameter_Language();
    languageEntity.setDTO((ZoneHandlerParameter_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
