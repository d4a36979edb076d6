/*
 * Carries only the version of an upload context. The key comes from the base's getAbstractId, and
 * newEntity hands off to abstractNewEntity.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of NotificationUploadContext; newEntity builds the entity from them.
 */
public class NotificationUploadContext_DTO extends AbstractDataTransferObject<NotificationUploadContext> implements Versioned {

  private long version;

  @Override
  public String entityName() {
    return "notificationUploadContext";
  }

  @Override
  public NotificationUploadContext_Id getId() {
    // The cast throws ClassCastException if the base holds an id of another type.
    return (NotificationUploadContext_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  @Override
  public NotificationUploadContext newEntity() {
    return abstractNewEntity();
  }
}
