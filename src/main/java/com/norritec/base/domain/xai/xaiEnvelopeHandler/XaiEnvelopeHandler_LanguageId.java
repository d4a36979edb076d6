/*
 * Identifies one language row of the envelope handler by the parent's id and a language id. Both
 * public constructors fill parentId, either directly or from the parent entity. getParent resolves
 * the entity from parentId when no parent is held.
 */
package com.norritec.base.domain.xai.xaiEnvelopeHandler;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of XaiEnvelopeHandler: the parent's id plus a language.
 */
public class XaiEnvelopeHandler_LanguageId extends LanguageObjectId<XaiEnvelopeHandler_Language> {

  private volatile XaiEnvelopeHandler_Id parentId;
  /**
   * Transient, so it is not serialized; a deserialized key holds only parentId, and getParent
   * loads the entity again from it.
   */
  private transient volatile XaiEnvelopeHandler parent;

  XaiEnvelopeHandler_LanguageId() {
  }

  public XaiEnvelopeHandler_LanguageId(XaiEnvelopeHandler theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public XaiEnvelopeHandler_LanguageId(XaiEnvelopeHandler_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public XaiEnvelopeHandler_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public XaiEnvelopeHandler getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(XaiEnvelopeHandler_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(XaiEnvelopeHandler newParent) {
    parent = newParent;
    // Keeps parentId in step with the parent, so getParentId and getAbstractParentId work without
    // a lookup; newParent must not be null.
    parentId = newParent.getId();
  }
}
