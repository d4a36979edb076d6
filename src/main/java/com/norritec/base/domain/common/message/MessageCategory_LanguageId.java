/*
 * Composite key of a message category's language row: the parent category id, plus the language
 * held by the LanguageObjectId base. It can be built from entities or from ids. The parent entity
 * is cached, and when only the id is known it is loaded on the first getParent call.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class MessageCategory_LanguageId extends LanguageObjectId<MessageCategory_Language> {

  /**
   * Both fields are volatile, so a value written by one thread is visible to others without
   * locking.
   */
  private volatile MessageCategory_Id parentId;
  /**
   * Transient, so after deserialization only parentId survives and getParent reloads the entity.
   */
  private transient volatile MessageCategory parent;

  MessageCategory_LanguageId() {
    // Empty constructor for persistence
  }

  /**
   * setParent reads the parent's id, so theParent must not be null.
   */
  public MessageCategory_LanguageId(MessageCategory theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  /**
   * With ids only, parent stays null until getParent loads it.
   */
  public MessageCategory_LanguageId(MessageCategory_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public MessageCategory_Id getParentId() {
    return parentId;
  }

  /**
   * The entity is loaded from parentId on first use, so parentId must already be set. The loaded
   * entity is cached until this key is deserialized.
   */
  public MessageCategory getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }

    return parent;
  }

  private void setParentId(MessageCategory_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * The entity and its id are stored together so the two cannot disagree.
   */
  private void setParent(MessageCategory newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }

}
