/*
 * Composite key of an XaiInService language row, pairing the parent's key with a language. It is
 * built either from loaded objects or from bare ids, and it resolves the parent lazily from its
 * key.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of XaiInService: the parent's id plus a language.
 */
public class XaiInService_LanguageId extends LanguageObjectId<XaiInService_Language> {

  /**
   * parentId is always set by both public constructors and is the value returned as the abstract
   * parent id.
   */
  private volatile XaiInService_Id parentId;
  /**
   * Being transient, the parent object is not serialized, and getParent reloads it from parentId
   * when it is absent.
   */
  private transient volatile XaiInService parent;

  /**
   * Package-private so the persistence layer can build the key before filling it.
   */
  XaiInService_LanguageId() {
  }

  public XaiInService_LanguageId(XaiInService theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public XaiInService_LanguageId(XaiInService_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public XaiInService_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public XaiInService getParent() {
    // Works only when parentId is set; the loaded entity is kept so later calls skip the lookup.
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(XaiInService_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * newParent must not be null, because the parent key is read from it immediately so the id and
   * the object agree.
   */
  private void setParent(XaiInService newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }
}
