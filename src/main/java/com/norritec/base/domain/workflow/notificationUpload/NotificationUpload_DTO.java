/*
 * Holds the editable values of a notification upload as plain fields (version, status and
 * extension lookups, creation time and two foreign keys) and delegates building the
 * NotificationUpload entity to the base class through abstractNewEntity. The id itself is kept by
 * the base class and read back through getAbstractId, cast to the upload's key type. Foreign keys
 * are stored as key objects. The two fetch methods turn them into loaded entities on demand and
 * keep no copy of the result.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.NotificationUploadExtensionLookup;
import com.norritec.base.api.lookup.NotificationUploadStatusLookup;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.domain.workflow.notificationUploadExtensionType.NotificationUploadExtensionType;
import com.norritec.base.domain.workflow.notificationUploadExtensionType.NotificationUploadExtensionType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of NotificationUpload; newEntity builds the entity from them.
 */
public class NotificationUpload_DTO extends AbstractDataTransferObject<NotificationUpload> implements Versioned {

  /**
   * Exposed through the Versioned contract; the DTO only stores the number and never changes it
   * itself.
   */
  private long version;
  /**
   * Both lookups are created through LookupHelper when the DTO is constructed, while the remaining
   * fields start as null until a setter runs.
   */
  private NotificationUploadStatusLookup notificationStatus = LookupHelper.getLookupInstance(NotificationUploadStatusLookup.class, "");
  private NotificationUploadExtensionLookup notificationUploadExtension = LookupHelper.getLookupInstance(NotificationUploadExtensionLookup.class, "");
  private DateTime creationDateTime;
  /**
   * Kept as key objects rather than entities; fetchNotificationExternal and
   * fetchNotificationUploadType load the entities from these keys.
   */
  private NotificationExternalId_Id notificationExternalId;
  private NotificationUploadExtensionType_Id notificationUploadTypeId;

  @Override
  public String entityName() {
    // Same name that NotificationUpload_Id.getEntityName returns, so the DTO and its key describe
    // one entity.
    return "notificationUpload";
  }

  @Override
  public NotificationUpload_Id getId() {
    // The base class holds the id untyped; the cast throws ClassCastException if anything other
    // than a NotificationUpload_Id was stored there.
    return (NotificationUpload_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public NotificationUploadStatusLookup getNotificationStatus() {
    return notificationStatus;
  }

  public void setNotificationStatus(NotificationUploadStatusLookup value) {
    notificationStatus = value;
  }

  public NotificationUploadExtensionLookup getNotificationUploadExtension() {
    return notificationUploadExtension;
  }

  public void setNotificationUploadExtension(NotificationUploadExtensionLookup value) {
    notificationUploadExtension = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  public NotificationExternalId_Id getNotificationExternalId() {
    return notificationExternalId;
  }

  public void setNotificationExternalId(NotificationExternalId_Id theValue) {
    notificationExternalId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public NotificationExternalId fetchNotificationExternal() {
    NotificationExternalId_Id id = getNotificationExternalId();
    // Checking both cases means getEntity runs only for a set key that does not report isNull;
    // each call loads again, because nothing is cached here.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public NotificationUploadExtensionType_Id getNotificationUploadTypeId() {
    return notificationUploadTypeId;
  }

  public void setNotificationUploadTypeId(NotificationUploadExtensionType_Id theValue) {
    notificationUploadTypeId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public NotificationUploadExtensionType fetchNotificationUploadType() {
    NotificationUploadExtensionType_Id id = getNotificationUploadTypeId();
    // Same guard as fetchNotificationExternal, so an unset type key and a null type key give the
    // same null result.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public NotificationUpload newEntity() {
    // No field is read here directly; turning the stored values into an entity is left to the base
    // class.
    return abstractNewEntity();
  }
}
