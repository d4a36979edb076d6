/*
 * Mapping-side key of a NotificationExternalId language row, pairing a
 * NotificationExternalId_POJO_Id parent key with a language that is set through the inherited
 * setLanguage or setLanguageId. Unlike its typed twin, it loads nothing lazily.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * Mapping-side twin of NotificationExternalId_LanguageId, keyed by the parent POJO id plus a language.
 */
public class NotificationExternalId_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

  private NotificationExternalId_POJO_Id parentId;
  private transient NotificationExternalId_POJO parent;

  NotificationExternalId_POJO_LanguageId() {
  }

  public NotificationExternalId_POJO_LanguageId(NotificationExternalId_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public NotificationExternalId_POJO_LanguageId(NotificationExternalId_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public NotificationExternalId_POJO_Id getParentId() {
    return parentId;
  }

  public NotificationExternalId_POJO getParent() {
    // Returns only what setParent stored, so a key built from ids returns null here.
    return parent;
  }

  private void setParentId(NotificationExternalId_POJO_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(NotificationExternalId_POJO newParent) {
    parent = newParent;
    // newParent must not be null, since its getId supplies parentId.
    parentId = newParent.getId();
  }
}
