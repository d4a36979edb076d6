package com.norritec.base.domain.todo.role;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a To Do role, holding its description. Its key pairs the role's id with a
 * language id.
 */
public class Role_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  private String description;

  /**
   * Package-private, so only code in this package, such as addLanguageEntity, creates rows.
   */
  Role_Language() {
    storePersistentFreshnessInfo(this);
  }

  public Role_LanguageId getId() {
    return (Role_LanguageId) getPrivateId();
  }

  private void setId(Role_LanguageId newId) {
    setPrivateId(newId);
  }

  public Role getParent() {
    return getId().getParent();
  }

  public String getDescription() {
    verifyFreshState();
    return description;
  }

  private void setDescription(String value) {
    description = value;
  }

  /**
   * Uses the active context language.
   */
  public void setDTO(Role_DTO dto) {
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Keys the row by the DTO's id and the given language, then takes the description from the DTO.
   */
  public void setDTO(Role_DTO dto, Language language) {
    setId(new Role_LanguageId(dto.getId(), language.getId()));
    verifyFreshState();
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
