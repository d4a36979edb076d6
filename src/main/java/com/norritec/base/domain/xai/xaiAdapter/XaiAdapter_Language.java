package com.norritec.base.domain.xai.xaiAdapter;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of XaiAdapter, holding its description. Its key pairs the parent's id with a language id.
 */
public class XaiAdapter_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  private String description;

  /**
   * Package-private, so only code in this package, such as addLanguageEntity, creates rows.
   */
  XaiAdapter_Language() {
    storePersistentFreshnessInfo(this);
  }

  public XaiAdapter_LanguageId getId() {
    return (XaiAdapter_LanguageId) getPrivateId();
  }

  private void setId(XaiAdapter_LanguageId newId) {
    setPrivateId(newId);
  }

  public XaiAdapter getParent() {
    return getId().getParent();
  }

  public String getDescription() {
    verifyFreshState();
    return description;
  }

  /**
   * Uses the active context language.
   */
  public void setDTO(XaiAdapter_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Keys the row by the DTO's id and the given language, then takes the description from the DTO.
   */
  public void setDTO(XaiAdapter_DTO dto, Language language) {
    setId(new XaiAdapter_LanguageId(dto.getId(), language.getId()));
    verifyFreshState();
    privateMarkDirty();
    description = dto.getLanguageDescription();
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return (LocaleDependentBusinessEntity) getParent();
  }
}
