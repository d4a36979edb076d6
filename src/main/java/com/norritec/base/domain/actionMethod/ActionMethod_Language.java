/*
 * Per-language row of an action method holding its description and long description, keyed by a
 * composite of the parent action method id and the language id. Rows are filled only from an
 * ActionMethod_DTO, either for an explicit language or for the active context language. The parent
 * entity is reached through the key.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

public class ActionMethod_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  /**
   * The persistent fields of the entity.
   */
  private String description;
  private String longDescription;

  /**
   * Package-private; ActionMethod_Gen.addLanguageEntity creates rows through it.
   */
  ActionMethod_Language() {
    storePersistentFreshnessInfo(this);
  }

  public ActionMethod_LanguageId getId() {
    return (ActionMethod_LanguageId) getPrivateId();
  }

  private void setId(ActionMethod_LanguageId newId) {
    setPrivateId(newId);
  }

  public ActionMethod getParent() {
    return getId().getParent();
  }

  /**
   * Returns the description.
   */
  public String getDescription() {
    verifyFreshState();
    return description;
  }

  /**
   * Sets the description.
   */
  private void setDescription(String value) {
    description = value;
  }

  /**
   * Returns the longDescription.
   */
  public String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  /**
   * Sets the longDescription.
   */
  private void setLongDescription(String value) {
    longDescription = value;
  }

  public void setDTO(ActionMethod_DTO dto) {
    this.setDTO(dto, getActiveContextLanguage());
  }

  /**
   * The key is replaced first, from the DTO id plus the language id. Then freshness is checked and
   * the row is marked dirty before the private setters copy the two description fields, so the
   * descriptions always land on a row keyed to that DTO's action method and language.
   */
  public void setDTO(ActionMethod_DTO dto, Language language) {
    ActionMethod_LanguageId newId = new ActionMethod_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    privateMarkDirty();

    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }

}
