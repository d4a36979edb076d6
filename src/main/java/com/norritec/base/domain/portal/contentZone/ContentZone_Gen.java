package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the ContentZone entity. The persistent accessors are supplied by ContentZone_Per.
 */
public abstract class ContentZone_Gen extends GenericLocaleDependentBusinessEntity<ContentZone> {

  /**
   * This entity through its business interface.
   */
  @Override
  protected ContentZone thisEntity() {
    return (ContentZone) this;
  }

  public abstract ContentZone_Id getId();

  /**
   * Adds a language row built from the DTO for the given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    ContentZone_Language languageEntity = new ContentZone_Language();
    languageEntity.setDTO((ContentZone_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
