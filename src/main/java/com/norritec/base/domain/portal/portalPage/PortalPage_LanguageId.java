package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a portal page's language row: the portal page's id plus the language.
 */
public class PortalPage_LanguageId extends LanguageObjectId<PortalPage_Language> {

  private volatile PortalPage_Id parentId;

  private transient volatile PortalPage parent;

  PortalPage_LanguageId() {
  }

  public PortalPage_LanguageId(PortalPage theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public PortalPage_LanguageId(PortalPage_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public PortalPage_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on first use and cached; the cache is not serialized.
   */
  public PortalPage getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(PortalPage_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(PortalPage newParent) {
    parent = newParent;
    parentId = newParent.getId();
  }
}
