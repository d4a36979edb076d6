/*
 * Pairs a To Do Type id with a language to key a language row. The parent is held both as an id
 * and as a transient cached entity, and the language part is set through the base class. Both
 * parent fields are volatile, so a parent loaded by one thread is visible to others.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of ToDoType: the parent's id plus a language.
 */
public class ToDoType_LanguageId extends LanguageObjectId<ToDoType_Language> {

  private volatile ToDoType_Id parentId;
  private transient volatile ToDoType parent;

  /**
   * Package-private no-argument form; leaves the parent unset.
   */
  ToDoType_LanguageId() {
  }

  public ToDoType_LanguageId(ToDoType theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public ToDoType_LanguageId(ToDoType_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public ToDoType_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public ToDoType getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(ToDoType_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(ToDoType newParent) {
    parent = newParent;
    // The parent must not be null, since its id is read at once.
    parentId = newParent.getId();
  }
}
