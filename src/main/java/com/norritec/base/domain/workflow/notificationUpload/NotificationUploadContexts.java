/*
 * Declares the child list of contexts owned by one upload. It gives access to the owner and a
 * fresh DTO for a new child, creates a child from a DTO plus a context type and a value, and adds
 * or removes children by entity or by key.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.NotificationUploadContextLookup;

public interface NotificationUploadContexts extends SimpleEntityList<NotificationUploadContext> {

  public NotificationUpload getOwner();

  public NotificationUploadContext_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public NotificationUploadContext add(NotificationUploadContext_DTO dto, NotificationUploadContextLookup notificationContextType, String contextValue);

  public boolean add(NotificationUploadContext child);

  public boolean remove(NotificationUploadContext child);

  public boolean remove(NotificationUploadContext_Id childId);
}
