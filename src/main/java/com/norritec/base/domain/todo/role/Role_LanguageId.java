package com.norritec.base.domain.todo.role;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of Role: the parent's id plus a language.
 */
public class Role_LanguageId extends LanguageObjectId<Role_Language> {

  private volatile Role_Id parentId;
  private transient volatile Role parent;

  Role_LanguageId() {
  }

  public Role_LanguageId(Role theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public Role_LanguageId(Role_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public Role_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public Role getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(Role_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(Role newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }
}
