/*
 * A key for a receiver's language row, pairing the parent receiver with a language. The parent can
 * be given as an entity, which also caches it, or as an id. getParent loads it lazily, and
 * getAbstractParentId exposes the id to the LanguageObjectId base.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of XaiReceiver: the parent's id plus a language.
 */
public class XaiReceiver_LanguageId extends LanguageObjectId<XaiReceiver_Language> {

  /**
   * Volatile, so a parent or id set on one thread is visible to others. The entity field is also
   * transient, so it is not serialized.
   */
  private volatile XaiReceiver_Id parentId;
  private transient volatile XaiReceiver parent;

  /**
   * Package-private, with both fields left null.
   */
  XaiReceiver_LanguageId() {
  }

  public XaiReceiver_LanguageId(XaiReceiver theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public XaiReceiver_LanguageId(XaiReceiver_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public XaiReceiver_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public XaiReceiver getParent() {
    if (parent == null) {
      // The parent is loaded from parentId on first use and cached for later calls.
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(XaiReceiver_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(XaiReceiver newParent) {
    parent = newParent;
    // Setting the entity also derives parentId from it.
    parentId = newParent.getId();
  }
}
