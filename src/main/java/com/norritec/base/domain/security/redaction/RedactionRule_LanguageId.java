/*
 * Identifies the per-language entity of a redaction rule by pairing the parent rule's id with a
 * language. It can be built from loaded objects or from ids alone. getParent loads the rule from
 * its id on first use and caches it in a transient field, so only the id is serialized.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class RedactionRule_LanguageId extends LanguageObjectId<RedactionRule_Language> {

  private volatile RedactionRule_Id parentId;

  private transient volatile RedactionRule parent;

  RedactionRule_LanguageId() {
  }

  public RedactionRule_LanguageId(RedactionRule theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public RedactionRule_LanguageId(RedactionRule_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public RedactionRule_Id getParentId() {
    return parentId;
  }

  public RedactionRule getParent() {
    // Loads once per instance. Later calls reuse the cached rule until the object is rebuilt.
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(RedactionRule_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(RedactionRule newParent) {
    parent = newParent;
    // Copies the parent's id now, so that getParentId and getAbstractParentId work without loading
    // anything.
    parentId = newParent.getId();
  }
}
