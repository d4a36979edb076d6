/*
 * Composite key of an outbound message profile, made of a message type key and an external system
 * key. Each part can be given as an entity, as a typed id, or through a column map. toMap turns
 * the key back into an ordered two-entry map keyed by OUTMSG_TYPE_CD and NT_XID_CD. The entities
 * are cached in transient fields and loaded from their ids on first get, so only the ids are
 * serialized. NotificationExternalId_Impl.getProfileForType matches profiles against the message
 * type through getTypeId.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of OutboundMessageProfile: OUTMSG_TYPE_CD, NT_XID_CD.
 */
public class OutboundMessageProfile_Id extends EntityCompositeId<OutboundMessageProfile> {

  /**
   * Made from the NULL ids of both parts, so its toMap yields the same values as the fallbacks
   * used when a part is null.
   */
  public static final OutboundMessageProfile_Id NULL = new OutboundMessageProfile_Id(OutboundMessageType_Id.NULL, NotificationExternalId_Id.NULL);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("OUTMSG_TYPE_CD");
    constructorFields.add("NT_XID_CD");
  }

  /**
   * Entity caches beside each id; they are transient, so after deserialization they are null and
   * reload on the next get.
   */
  private transient OutboundMessageType _type;
  private OutboundMessageType_Id _typeId;
  private transient NotificationExternalId _notificationExternal;
  private NotificationExternalId_Id _notificationExternalId;

  /**
   * A null entity is accepted and leaves that part's id null.
   */
  public OutboundMessageProfile_Id(OutboundMessageType type, NotificationExternalId notificationExternal) {
    setType(type);
    setNotificationExternal(notificationExternal);
  }

  public OutboundMessageProfile_Id(OutboundMessageType_Id typeId, NotificationExternalId_Id notificationExternalId) {
    setTypeId(typeId);
    setNotificationExternalId(notificationExternalId);
  }

  /**
   * Builds the key from column values.
   */
  public OutboundMessageProfile_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Each part's id is built from a one-entry map holding only its own column; for example
    // {OUTMSG_TYPE_CD: a, NT_XID_CD: b} gives a type id from {OUTMSG_TYPE_CD: a} and an external
    // id from {NT_XID_CD: b}.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("OUTMSG_TYPE_CD", valuePairs.get("OUTMSG_TYPE_CD"));
    setTypeId(new OutboundMessageType_Id(subMap));
    // A fresh map, so the external system id sees only NT_XID_CD and not the type column.
    subMap = new HashMap<>();
    subMap.put("NT_XID_CD", valuePairs.get("NT_XID_CD"));
    setNotificationExternalId(new NotificationExternalId_Id(subMap));
  }

  private OutboundMessageProfile_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the entries in the same order as constructorFields.
    Map<String, Object> map = new LinkedHashMap<>();
    // A null type id falls back to the NULL id's value, so both keys are always present in the
    // result.
    Map<String, Object> subMap = _typeId != null ? _typeId.toMap() : OutboundMessageType_Id.NULL.toMap();
    map.put("OUTMSG_TYPE_CD", subMap.get("OUTMSG_TYPE_CD"));
    subMap = _notificationExternalId != null ? _notificationExternalId.toMap() : NotificationExternalId_Id.NULL.toMap();
    map.put("NT_XID_CD", subMap.get("NT_XID_CD"));
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public OutboundMessageType getType() {
    if (_type == null) {
      // Needs _typeId to be set; it is null when the key was built from a null entity.
      _type = _typeId.getEntity();
    }
    return _type;
  }

  private void setType(OutboundMessageType aValue) {
    _type = aValue;
    // A null entity clears the id as well, so the entity and its id never disagree.
    _typeId = aValue == null ? null : aValue.getId();
  }

  private void setTypeId(OutboundMessageType_Id anId) {
    _typeId = anId;
  }

  public OutboundMessageType_Id getTypeId() {
    return _typeId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public NotificationExternalId getNotificationExternal() {
    if (_notificationExternal == null) {
      // Needs _notificationExternalId to be set, as getType needs its id.
      _notificationExternal = _notificationExternalId.getEntity();
    }
    return _notificationExternal;
  }

  private void setNotificationExternal(NotificationExternalId aValue) {
    _notificationExternal = aValue;
    _notificationExternalId = aValue == null ? null : aValue.getId();
  }

  private void setNotificationExternalId(NotificationExternalId_Id anId) {
    _notificationExternalId = anId;
  }

  public NotificationExternalId_Id getNotificationExternalId() {
    return _notificationExternalId;
  }

  @Override
  public String getEntityName() {
    return "outboundMessageProfile";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Both parts are references; the names match the getters getTypeId and
    // getNotificationExternalId.
    return new String[] {"typeId", "notificationExternalId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    // Returns an empty list, so no property of the key is allowed to be null.
    return new ArrayList<>();
  }

  @Override
  public Class<OutboundMessageProfile> getEntityInterface() {
    return OutboundMessageProfile.class;
  }
}
