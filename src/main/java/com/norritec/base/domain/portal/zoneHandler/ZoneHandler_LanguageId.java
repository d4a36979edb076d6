package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a zone type's language row: the zone type's id plus the language.
 */
public class ZoneHandler_LanguageId extends LanguageObjectId<ZoneHandler_Language> {

  private volatile ZoneHandler_Id parentId;

  private transient volatile ZoneHandler parent;

  ZoneHandler_LanguageId() {
  }

  public ZoneHandler_LanguageId(ZoneHandler theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public ZoneHandler_LanguageId(ZoneHandler_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public ZoneHandler_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on first use and cached; the cache is not serialized.
   */
  public ZoneHandler getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(ZoneHandler_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(ZoneHandler newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }
}
