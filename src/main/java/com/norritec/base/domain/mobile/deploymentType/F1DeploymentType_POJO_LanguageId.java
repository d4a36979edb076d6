package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * An id class for groups of entity instances
 * that share the same language.
 * 
 */
public class F1DeploymentType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

  /**
   * Key of a translation: the parent id plus the language. parent is transient, so only parentId
   * is serialized.
   */
  private F1DeploymentType_POJO_Id parentId;
  private transient F1DeploymentType_POJO parent;

  /**
   * Creates an empty ID for F1DeploymentType_POJO_LanguageId.
   */
  F1DeploymentType_POJO_LanguageId() {
  }

  /**
   * Creates an ID from the parent entity and language.
   */
  public F1DeploymentType_POJO_LanguageId(F1DeploymentType_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  /**
   * Creates an ID from the parent and language ID.
   */
  public F1DeploymentType_POJO_LanguageId(F1DeploymentType_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  /**
   * Gets the parent entity Id.
   */
  public F1DeploymentType_POJO_Id getParentId() {
    return parentId;
  }

  /**
   * Gets the parent.
   */
  public F1DeploymentType_POJO getParent() {
    // There is no lazy load here, so this is null when the id was built from ids only.
    return parent;
  }

  /**
   * Sets the id for the parent.
   */
  @SuppressWarnings("unused")
  private void setParentId(F1DeploymentType_POJO_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * Sets the parent.
   */
  @SuppressWarnings("unused")
  private void setParent(F1DeploymentType_POJO newParent) {
    parent = newParent;
    // parentId is taken from the parent; a null parent throws a NullPointerException.
    parentId = newParent.getId();
  }
}
