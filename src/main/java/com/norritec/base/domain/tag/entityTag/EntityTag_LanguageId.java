/*
 * Composite key of an entity tag language row: the parent tag id plus the language handled by
 * LanguageObjectId. It can be built from entities or from ids. The parent entity is loaded lazily
 * from the id and cached in a transient field, so only the id is serialized state.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Language id of an EntityTag.
 * Extends from LanguageObjectId.
 */
public class EntityTag_LanguageId
  extends LanguageObjectId<EntityTag_Language> {

  private volatile EntityTag_Id parentId;

  /**
   * Transient cache, not serialized; getParent rebuilds it from parentId when it is empty.
   */
  private transient volatile EntityTag parent;

  /**
   * For persistence
   */
  EntityTag_LanguageId() {
    // no-op
  }

  /**
   * Creates a new <code>EntityTag_LanguageId</code>
   */
  public EntityTag_LanguageId(EntityTag theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public EntityTag_LanguageId(EntityTag_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public EntityTag_Id getParentId() {
    return parentId;
  }

  public EntityTag getParent() {
    // Loads the entity from parentId only when nothing is cached; the id-based constructor always
    // starts this way.
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(EntityTag_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(EntityTag newParent) {
    this.parent = newParent;
    // parentId is derived from the entity so that key and cache agree; a null parent throws
    // NullPointerException here.
    this.parentId = newParent.getId();
  }

}
