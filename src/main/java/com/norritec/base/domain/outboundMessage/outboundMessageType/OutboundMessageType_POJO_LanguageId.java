/*
 * Language-row key on the mapping side, pairing the parent POJO's id with a language held by the
 * HibernatePOJOLanguageObjectId base. Unlike OutboundMessageType_LanguageId, it never loads the
 * parent on demand.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * Mapping-side twin of OutboundMessageType_LanguageId, keyed by the parent POJO id plus a language.
 */
public class OutboundMessageType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

  private OutboundMessageType_POJO_Id parentId;
  /**
   * Transient, so it is not serialized; when the key is built from ids or deserialized, getParent
   * returns null.
   */
  private transient OutboundMessageType_POJO parent;

  OutboundMessageType_POJO_LanguageId() {
  }

  public OutboundMessageType_POJO_LanguageId(OutboundMessageType_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public OutboundMessageType_POJO_LanguageId(OutboundMessageType_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public OutboundMessageType_POJO_Id getParentId() {
    return parentId;
  }

  public OutboundMessageType_POJO getParent() {
    return parent;
  }

  private void setParentId(OutboundMessageType_POJO_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * Copies the parent's id too, so both fields agree; a null parent throws NullPointerException.
   */
  private void setParent(OutboundMessageType_POJO newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }
}
