/*
 * Language-row key built from a parent adapter id plus a language. It can be built from the
 * objects themselves, which caches the parent and derives its id. It can also be built from the
 * two ids, in which case getParent loads the parent on first call.
 */
package com.norritec.base.domain.xai.xaiAdapter;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of XaiAdapter: the parent's id plus a language.
 */
public class XaiAdapter_LanguageId extends LanguageObjectId<XaiAdapter_Language> {

  /**
   * The parent key. getParent and getAbstractParentId both depend on it.
   */
  private volatile XaiAdapter_Id parentId;
  /**
   * Transient, so after deserialization it is null and getParent reloads it from parentId.
   */
  private transient volatile XaiAdapter parent;

  /**
   * Leaves parentId null. getParent then throws NullPointerException until a parent id is set.
   */
  XaiAdapter_LanguageId() {
  }

  public XaiAdapter_LanguageId(XaiAdapter theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public XaiAdapter_LanguageId(XaiAdapter_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public XaiAdapter_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public XaiAdapter getParent() {
    if (parent == null) {
      // Loads the entity through the id once and reuses it on later calls.
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(XaiAdapter_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(XaiAdapter newParent) {
    parent = newParent;
    // The id is read from the parent, so a null parent throws NullPointerException here.
    parentId = newParent.getId();
  }
}
