package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * descriptions for a Deployment Type
 */
public class F1DeploymentType_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  /**
   * The value of {@link #getDescription()}.
   */
  private String description;

  /**
   * The value of {@link #getLongDescription}.
   */
  private String longDescription;

  /**
   * Creates a new instance and stores its persistent freshness info.
   */
  F1DeploymentType_Language() {
    // The getters call verifyFreshState, which depends on the freshness info stored here.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Gets the ID of this entity.
   */
  public F1DeploymentType_LanguageId getId() {
    return (F1DeploymentType_LanguageId) getPrivateId();
  }

  /**
   * Sets the ID of this entity.
   */
  private void setId(F1DeploymentType_LanguageId newId) {
    setPrivateId(newId);
  }

  /**
   * Get the parent business object.
   */
  public F1DeploymentType getParent() {
    return getId().getParent();
  }

  /**
   * Gets the language description.
   */
  public java.lang.String getDescription() {
    verifyFreshState();
    return description;
  }

  /**
   * Sets the language description.
   */
  private void setDescription(java.lang.String value) {
    description = value;
  }

  /**
   * Gets the language long description.
   */
  public java.lang.String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  /**
   * Sets the language long description.
   */
  private void setLongDescription(java.lang.String value) {
    longDescription = value;
  }

  /**
   * Sets the data transfer object. <b>Note:</b> This calls
   * {@link #setDTO(F1DeploymentType_DTO, Language)} with the active
   * language as the second parameter.
   */
  public void setDTO(com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_DTO dto) {
    // Uses the active context language, so the row written depends on the caller's session
    // language.
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * Sets the data transfer object.
   */
  public void setDTO(com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_DTO dto, Language language) {
    // The key is rebuilt from the DTO id and the language, so one DTO applied with two languages
    // fills two different rows.
    F1DeploymentType_LanguageId newId = new F1DeploymentType_LanguageId(dto.getId(), language.getId());
    setId(newId);
    verifyFreshState();
    // The freshness check and dirty mark come before the descriptions are copied in.
    privateMarkDirty();

    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());

  }

  /**
   * Get the parent business object.
   */
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }

}
