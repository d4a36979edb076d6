package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the PortalPage entity. The persistent accessors are supplied by PortalPage_Per.
 */
public abstract class PortalPage_Gen extends GenericLocaleDependentBusinessEntity<PortalPage> {

  @Override
  protected PortalPage thisEntity() {
    return (PortalPage) this;
  }

  /**
   * Adds a language row built from the DTO for the given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    PortalPage_Language languageEntity = new PortalPage_Language();
    languageEntity.setDTO((PortalPage_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
