package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Behaviour of IwsAnnotation shared by its persistent class; language rows are created here.
 */
public abstract class IwsAnnotation_Impl extends GenericLocaleDependentBusinessEntity<IwsAnnotation> {

  protected IwsAnnotation thisEntity() {
    return (IwsAnnotation) this;
  }

  /**
   * Creates the language row for the given language from the DTO and adds it to this entity.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    IwsAnnotation_Language languageEntity = new IwsAnnotation_Language();
    languageEntity.setDTO((IwsAnnotation_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }

  /**
   * Deletes the entity; implemented by the persistent class.
   */
  public abstract void delete();
}
