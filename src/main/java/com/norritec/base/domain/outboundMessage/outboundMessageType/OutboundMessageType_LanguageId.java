/*
 * Composite key of a language row of the outbound message type, holding the parent's id and, when
 * known, the parent entity; the language part lives in the LanguageObjectId base.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of OutboundMessageType: the parent's id plus a language.
 */
public class OutboundMessageType_LanguageId extends LanguageObjectId<OutboundMessageType_Language> {

  private volatile OutboundMessageType_Id parentId;
  /**
   * Transient, so it is not serialized; after deserialization it is null and getParent reloads it
   * from parentId.
   */
  private transient volatile OutboundMessageType parent;

  /**
   * Leaves parentId unset until something fills it.
   */
  OutboundMessageType_LanguageId() {
  }

  public OutboundMessageType_LanguageId(OutboundMessageType theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public OutboundMessageType_LanguageId(OutboundMessageType_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public OutboundMessageType_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public OutboundMessageType getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(OutboundMessageType_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * Copies the parent's id as well, so parent and parentId stay in step; a null parent throws
   * NullPointerException.
   */
  private void setParent(OutboundMessageType newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }
}
