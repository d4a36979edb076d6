/*
 * Composite key of an action method language row, pairing the parent action method id with the
 * language id held by the LanguageObjectId base. The parent entity is either supplied directly or
 * loaded from the parent id on first request and then cached.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class ActionMethod_LanguageId extends LanguageObjectId<ActionMethod_Language> {

  private volatile ActionMethod_Id parentId;
  /**
   * Transient, so it is not serialized with the key; after deserialization, or when the key is
   * built from ids, it stays null until getParent loads it.
   */
  private transient volatile ActionMethod parent;

  ActionMethod_LanguageId() {
    // Empty constructor for persistence
  }

  public ActionMethod_LanguageId(ActionMethod theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public ActionMethod_LanguageId(ActionMethod_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public ActionMethod_Id getParentId() {
    return parentId;
  }

  public ActionMethod getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }

    return parent;
  }

  private void setParentId(ActionMethod_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * Keeps the cached entity and its id in step; a null parent fails here with a
   * NullPointerException.
   */
  private void setParent(ActionMethod newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }

}
