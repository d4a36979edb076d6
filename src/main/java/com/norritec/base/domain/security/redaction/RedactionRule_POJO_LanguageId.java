/*
 * Composite id for a redaction rule's language row at the POJO layer, pairing the parent rule's id
 * with a language. When built from objects it copies the parent's id at construction. When built
 * from ids it leaves the parent object null, because getParent only returns what was stored and
 * never loads it.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class RedactionRule_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

  private RedactionRule_POJO_Id parentId;

  private transient RedactionRule_POJO parent;

  RedactionRule_POJO_LanguageId() {
  }

  public RedactionRule_POJO_LanguageId(RedactionRule_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public RedactionRule_POJO_LanguageId(RedactionRule_POJO_Id theParentId,
      Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public RedactionRule_POJO_Id getParentId() {
    return parentId;
  }

  public RedactionRule_POJO getParent() {
    return parent;
  }

  private void setParentId(RedactionRule_POJO_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * The id is read from the parent once, here. If the parent's id changes later, parentId does not
   * follow it.
   */
  private void setParent(RedactionRule_POJO newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }

}
