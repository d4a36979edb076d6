/*
 * Language row holding a state's description in one language, keyed by the parent State_Id plus a
 * Language_Id. setDTO replaces the id from the DTO, checks freshness, marks the row dirty, and
 * then copies the description.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Language child of State: the state's description.
 */
public class State_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  private String description;

  State_Language() {
    super();
    // Records the fresh state that verifyFreshState checks in getDescription and setDTO.
    storePersistentFreshnessInfo(this);
  }

  @Override
  public State_LanguageId getId() {
    return (State_LanguageId) getPrivateId();
  }

  private void setId(State_LanguageId newId) {
    setPrivateId(newId);
  }

  public State getParent() {
    return getId().getParent();
  }

  public String getDescription() {
    verifyFreshState();
    return description;
  }

  private void setDescription(String value) {
    description = value;
  }

  public void setDTO(State_DTO dto) {
    // Uses the session's active context language.
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Sets the description from the DTO for the given language; the id pairs the DTO's id with the
   * language's.
   */
  public void setDTO(State_DTO dto, Language language) {
    // The id is rebuilt on each call, so the row takes the DTO's id even if it already had one.
    setId(new State_LanguageId(dto.getId(), language.getId()));
    verifyFreshState();
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
