/*
 * Key of an IwsService language row that holds the parent's IwsService_Id and a lazily loaded
 * parent entity, while language handling is left to LanguageObjectId. Either public constructor
 * sets the parent side and then the language side, from entities or from ids.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of IwsService: the parent's id plus a language.
 */
public class IwsService_LanguageId extends LanguageObjectId<IwsService_Language> {

  private volatile IwsService_Id parentId;
  private transient volatile IwsService parent;

  IwsService_LanguageId() {
  }

  public IwsService_LanguageId(IwsService theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public IwsService_LanguageId(IwsService_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    // Gives the base class the same parentId that getParentId returns.
    return parentId;
  }

  public IwsService_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public IwsService getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(IwsService_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(IwsService newParent) {
    // Sets the entity and its id together, so getParent need not load it.
    parent = newParent;
    parentId = newParent.getId();
  }
}
