/*
 * Keys one language row of an IwsAnnotation by the parent's id and a language. It is built either
 * from the loaded parent and Language or from their ids, and IwsAnnotation_Language.setDTO uses
 * the id form. The parent entity is held only in a transient field and is loaded from parentId on
 * first request, so a serialized key carries only the ids.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of IwsAnnotation: the parent's id plus a language.
 */
public class IwsAnnotation_LanguageId extends LanguageObjectId<IwsAnnotation_Language> {

  private volatile IwsAnnotation_Id parentId;
  /**
   * Both fields are volatile, so a value written by one thread is seen by the others.
   */
  private transient volatile IwsAnnotation parent;

  IwsAnnotation_LanguageId() {
  }

  public IwsAnnotation_LanguageId(IwsAnnotation theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public IwsAnnotation_LanguageId(IwsAnnotation_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public IwsAnnotation_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public IwsAnnotation getParent() {
    if (parent == null) {
      // Only getEntity on parentId fills the cache here; a key built from ids loads the parent
      // when it is first asked for, while one built from a parent returns that parent.
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(IwsAnnotation_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(IwsAnnotation newParent) {
    parent = newParent;
    // The id is read from the parent itself, so a null parent throws NullPointerException here.
    parentId = newParent.getId();
  }
}
