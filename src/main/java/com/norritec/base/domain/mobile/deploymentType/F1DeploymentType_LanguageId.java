package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Composite key of a translation: the parent deployment type id plus the language.
 */
public class F1DeploymentType_LanguageId extends LanguageObjectId<F1DeploymentType_Language> {

  private volatile F1DeploymentType_Id parentId;
  /**
   * Only parentId is serialized; parent is transient and is loaded from parentId on demand.
   */
  private transient volatile F1DeploymentType parent;

  /**
   * Creates an empty ID for F1DeploymentType_LanguageId.
   */
  F1DeploymentType_LanguageId() {
  }

  /**
   * Creates an ID from the parent Language Business Object.
   */
  public F1DeploymentType_LanguageId(F1DeploymentType theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  /**
   * Creates an ID from the parent ID and language ID.
   */
  public F1DeploymentType_LanguageId(F1DeploymentType_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  /**
   * Returns the parent entity ID.
   */
  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  /**
   * Returns the parent ID.
   */
  public F1DeploymentType_Id getParentId() {
    return parentId;
  }

  /**
   * Gets the parent.
   */
  public F1DeploymentType getParent() {
    if (parent == null) {
      // Requires parentId to be set. Both fields are volatile, so a parent loaded by one thread is
      // visible to others.
      parent = parentId.getEntity();
    }
    return parent;
  }

  /**
   * Sets the ID for the parent.
   */
  @SuppressWarnings("unused")
  private void setParentId(F1DeploymentType_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * Sets the parent.
   */
  @SuppressWarnings("unused")
  private void setParent(F1DeploymentType newParent) {
    parent = newParent;
    // Keeps parentId in step with parent; a null parent throws a NullPointerException.
    parentId = newParent.getId();
  }
}
