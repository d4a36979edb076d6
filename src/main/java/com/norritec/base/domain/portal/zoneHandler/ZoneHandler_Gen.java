package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the ZoneHandler entity. The persistent accessors are supplied by ZoneHandler_Per.
 */
public abstract class ZoneHandler_Gen extends GenericLocaleDependentBusinessEntity<ZoneHandler> {

  /**
   * This entity through its business interface.
   */
  @Override
  protected ZoneHandler thisEntity() {
    return (ZoneHandler) this;
  }

  public abstract ZoneHandler_Id getId();

  public abstract ZoneHandlerParameters getParameters();

  /**
   * Adds a language row built from the DTO for the given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    ZoneHandler_Language languageEntity = new ZoneHandler_Language();
    languageEntity.setDTO((ZoneHandler_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
