/*
 * Holds the parent side of a language-row key, while LanguageObjectId holds the language part.
 * Starting from entities sets both the cached parent and parentId at once. Starting from ids sets
 * only parentId, and getParent loads the entity later.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of XaiSender: the parent's id plus a language.
 */
public class XaiSender_LanguageId extends LanguageObjectId<XaiSender_Language> {

  private volatile XaiSender_Id parentId;
  /**
   * Transient, so Java serialization drops it and a deserialized key reloads the parent from
   * parentId through getParent.
   */
  private transient volatile XaiSender parent;

  XaiSender_LanguageId() {
  }

  public XaiSender_LanguageId(XaiSender theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public XaiSender_LanguageId(XaiSender_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public XaiSender_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public XaiSender getParent() {
    if (parent == null) {
      // Needs parentId set; a key made by the no-argument constructor has none.
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(XaiSender_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(XaiSender newParent) {
    parent = newParent;
    // Reads the id straight away, so the parent passed in must be non-null.
    parentId = newParent.getId();
  }
}
