/*
 * Identifies one language row of a content zone by the zone's id together with a language, which
 * the LanguageObjectId base holds. The zone can be given as an entity, which sets both the cached
 * entity and its id, or as an id alone, in which case getParent loads the entity later.
 */
package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a zone's language row: the zone's id plus the language.
 */
public class ContentZone_LanguageId extends LanguageObjectId<ContentZone_Language> {

  /**
   * The serialized part of the key; getAbstractParentId and getParentId both return it.
   */
  private volatile ContentZone_Id parentId;

  private transient volatile ContentZone parent;

  /**
   * Leaves parentId null, so getParent must not be called until the id has been set.
   */
  ContentZone_LanguageId() {
  }

  public ContentZone_LanguageId(ContentZone theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public ContentZone_LanguageId(ContentZone_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public ContentZone_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on first use and cached; the cache is not serialized.
   */
  public ContentZone getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(ContentZone_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(ContentZone newParent) {
    parent = newParent;
    // newParent must not be null, because its id is read at once.
    parentId = newParent.getId();
  }
}
