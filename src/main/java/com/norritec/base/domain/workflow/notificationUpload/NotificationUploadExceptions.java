/*
 * Declares the child list of upload exceptions owned by one upload. Children are added or removed
 * by entity only, and there is no DTO-based creation.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.workflow.notificationUploadException.NotificationUploadException;

public interface NotificationUploadExceptions extends SimpleEntityList<NotificationUploadException> {

  public NotificationUpload getOwner();

  public boolean add(NotificationUploadException child);

  public boolean remove(NotificationUploadException child);
}
