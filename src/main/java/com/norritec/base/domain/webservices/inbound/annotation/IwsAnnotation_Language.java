package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of IwsAnnotation, holding its descriptions. Its key pairs the parent's id with a language id.
 */
public class IwsAnnotation_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  private String description;
  private String longDescription;

  /**
   * Package-private, so only code in this package, such as addLanguageEntity, creates rows.
   */
  IwsAnnotation_Language() {
    storePersistentFreshnessInfo(this);
  }

  public IwsAnnotation_LanguageId getId() {
    return (IwsAnnotation_LanguageId) getPrivateId();
  }

  private void setId(IwsAnnotation_LanguageId newId) {
    setPrivateId(newId);
  }

  public IwsAnnotation getParent() {
    return getId().getParent();
  }

  public String getDescription() {
    verifyFreshState();
    return description;
  }

  public String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  /**
   * Uses the active context language.
   */
  public void setDTO(IwsAnnotation_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Keys the row by the DTO's id and the given language, then takes the descriptions from the DTO.
   */
  public void setDTO(IwsAnnotation_DTO dto, Language language) {
    setId(new IwsAnnotation_LanguageId(dto.getId(), language.getId()));
    verifyFreshState();
    privateMarkDirty();
    description = dto.getLanguageDescription();
    longDescription = dto.getLanguageLongDescription();
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
