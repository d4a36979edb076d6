/*
 * Identifies one language row of a NotificationExternalId by pairing the parent's key with a
 * language key. The language half is set through the inherited setLanguage or setLanguageId. The
 * parent entity is kept next to its id in a transient field and is loaded from the id only when it
 * is first asked for.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row of NotificationExternalId: the parent's id plus a language.
 */
public class NotificationExternalId_LanguageId extends LanguageObjectId<NotificationExternalId_Language> {

  private volatile NotificationExternalId_Id parentId;
  /**
   * Transient, so after deserialization it is null and getParent loads it again from parentId.
   */
  private transient volatile NotificationExternalId parent;

  NotificationExternalId_LanguageId() {
  }

  public NotificationExternalId_LanguageId(NotificationExternalId theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  /**
   * Builds the key from ids alone; parent stays null until getParent loads it.
   */
  public NotificationExternalId_LanguageId(NotificationExternalId_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    // Returns the same parentId as getParentId, typed only as EntityId.
    return parentId;
  }

  public NotificationExternalId_Id getParentId() {
    return parentId;
  }

  /**
   * Loads the parent from parentId on first use and caches it.
   */
  public NotificationExternalId getParent() {
    if (parent == null) {
      // Needs parentId to be set, which the no-argument constructor does not do.
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(NotificationExternalId_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(NotificationExternalId newParent) {
    parent = newParent;
    // newParent must not be null, because its getId is called to keep parentId consistent with the
    // cached entity.
    parentId = newParent.getId();
  }
}
