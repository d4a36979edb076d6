/*
 * Keys a zone type parameter's language row by the parameter id and language. The parameter is
 * either given, with its id taken from it, or loaded lazily from the id and cached in a transient
 * field.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a zone type parameter's language row: the parameter's id plus the language.
 */
public class ZoneHandlerParameter_LanguageId extends LanguageObjectId<ZoneHandlerParameter_Language> {

  /**
   * Volatile, so an id written on one thread is seen by others.
   */
  private volatile ZoneHandlerParameter_Id parentId;

  /**
   * Transient and volatile; two threads may both load the parameter, and the last write is kept.
   */
  private transient volatile ZoneHandlerParameter parent;

  /**
   * Leaves the parent id null, so getParent needs an id set later.
   */
  ZoneHandlerParameter_LanguageId() {
  }

  public ZoneHandlerParameter_LanguageId(ZoneHandlerParameter theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public ZoneHandlerParameter_LanguageId(ZoneHandlerParameter_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public ZoneHandlerParameter_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on first use and cached; the cache is not serialized.
   */
  public ZoneHandlerParameter getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(ZoneHandlerParameter_Id theParentId) {
    parentId = theParentId;
  }

  /**
   * Takes the id from the parameter, which must not be null.
   */
  private void setParent(ZoneHandlerParameter newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }
}
