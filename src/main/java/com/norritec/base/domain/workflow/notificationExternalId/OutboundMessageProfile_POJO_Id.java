/*
 * Mapping-side composite key of outboundMessageProfile, holding a message type and an external
 * system, each as a POJO next to its POJO id. The entity setters also set the matching id, and a
 * null entity clears it. The id setters set only the id, so a key filled from ids returns null
 * from getType and getNotificationExternal, because nothing is loaded here. The setters are
 * protected, so only subclasses and classes in the same package fill the key.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_POJO;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_POJO_Id;

/**
 * POJO composite key of OutboundMessageProfile.
 */
public class OutboundMessageProfile_POJO_Id extends HibernatePOJOCompositeId {

  private OutboundMessageType_POJO _type;
  private OutboundMessageType_POJO_Id _typeId;

  public OutboundMessageType_POJO getType() {
    return _type;
  }

  protected void setType(OutboundMessageType_POJO aValue) {
    _type = aValue;
    _typeId = aValue == null ? null : aValue.getId();
  }

  protected void setTypeId(OutboundMessageType_POJO_Id anId) {
    _typeId = anId;
  }

  public OutboundMessageType_POJO_Id getTypeId() {
    return _typeId;
  }

  private NotificationExternalId_POJO _notificationExternal;
  private NotificationExternalId_POJO_Id _notificationExternalId;

  public NotificationExternalId_POJO getNotificationExternal() {
    return _notificationExternal;
  }

  protected void setNotificationExternal(NotificationExternalId_POJO aValue) {
    _notificationExternal = aValue;
    _notificationExternalId = aValue == null ? null : aValue.getId();
  }

  protected void setNotificationExternalId(NotificationExternalId_POJO_Id anId) {
    _notificationExternalId = anId;
  }

  public NotificationExternalId_POJO_Id getNotificationExternalId() {
    return _notificationExternalId;
  }

  @Override
  public String getEntityName() {
    return "outboundMessageProfile";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Same reference property names as OutboundMessageProfile_Id.
    return new String[] {"typeId", "notificationExternalId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
  }
}
