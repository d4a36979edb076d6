package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 *  --------------------------------------------------------------------- ----------------
 * 
 * This is the POJO id class for the entity class, which is composite of the parent entity and a reference to the language entity.
 * 
 *  --------------------------------------------------------------------- ----------------**
 */
public class ActionMethod_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
  private ActionMethod_POJO_Id parentId;
  /**
   * Transient and never reloaded. After deserialization, or when built from ids, getParent returns
   * null while getParentId stays set.
   */
  private transient ActionMethod_POJO parent;

  ActionMethod_POJO_LanguageId() {
    // Empty constructor for persistence
  }

  public ActionMethod_POJO_LanguageId(ActionMethod_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public ActionMethod_POJO_LanguageId(ActionMethod_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public ActionMethod_POJO_Id getParentId() {
    return parentId;
  }

  public ActionMethod_POJO getParent() {
    return parent;
  }

  private void setParentId(ActionMethod_POJO_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(ActionMethod_POJO newParent) {
    // newParent must be non-null. Its id is copied once, at construction.
    parent = newParent;
    parentId = newParent.getId();
  }
}
