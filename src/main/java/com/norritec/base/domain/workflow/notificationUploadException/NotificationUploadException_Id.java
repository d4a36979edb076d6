/*
 * Composite key of an upload exception: the owning upload's key plus a sequence number. It can be
 * built from a loaded upload, from the upload's key, or from a column-value map, and toMap writes
 * the same columns back. The upload entity is kept transient next to its key and, when absent,
 * loaded from the key on first access.
 */
package com.norritec.base.domain.workflow.notificationUploadException;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.workflow.notificationUpload.NotificationUpload;
import com.norritec.base.domain.workflow.notificationUpload.NotificationUpload_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of NotificationUploadException: NT_UP_ID, SEQ_NUM.
 */
public class NotificationUploadException_Id extends EntityCompositeId<NotificationUploadException> {

  /**
   * Null key built from the upload's null key and sequence zero.
   */
  public static final NotificationUploadException_Id NULL = new NotificationUploadException_Id(NotificationUpload_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("NT_UP_ID");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so after deserialization it is null and getNotificationUploadStagingID reloads it
   * from the key.
   */
  private transient NotificationUpload _notificationUploadStagingID;
  private NotificationUpload_Id _notificationUploadStagingIDId;
  private BigInteger _sequence;

  public NotificationUploadException_Id(NotificationUpload notificationUploadStagingID, BigInteger sequence) {
    // The key is taken from the given upload; a null upload leaves both parent fields null.
    setNotificationUploadStagingID(notificationUploadStagingID);
    setSequence(sequence);
  }

  public NotificationUploadException_Id(NotificationUpload_Id notificationUploadStagingIDId, BigInteger sequence) {
    setNotificationUploadStagingIDId(notificationUploadStagingIDId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public NotificationUploadException_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only NT_UP_ID is copied into a fresh map, so the upload key is built from its own column
    // alone.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("NT_UP_ID", valuePairs.get("NT_UP_ID"));
    setNotificationUploadStagingIDId(new NotificationUpload_Id(subMap));
    // SEQ_NUM must be a BigInteger or absent; a value of any other type fails this cast with
    // ClassCastException.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private NotificationUploadException_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // With no parent key the null key's map is used, so NT_UP_ID is still written; if the parent
    // map holds NT_UP_ID=42 and the sequence is 3, the result is {NT_UP_ID=42, SEQ_NUM=3} in that
    // order.
    Map<String, Object> subMap = _notificationUploadStagingIDId != null ? _notificationUploadStagingIDId.toMap() : NotificationUpload_Id.NULL.toMap();
    map.put("NT_UP_ID", subMap.get("NT_UP_ID"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public NotificationUpload getNotificationUploadStagingID() {
    // Cached after the first load; it cannot go stale, because the private setters are called only
    // from the constructors.
    if (_notificationUploadStagingID == null) {
      _notificationUploadStagingID = _notificationUploadStagingIDId.getEntity();
    }
    return _notificationUploadStagingID;
  }

  private void setNotificationUploadStagingID(NotificationUpload aValue) {
    _notificationUploadStagingID = aValue;
    // Setting the entity also sets its key, so the two fields stay in step.
    _notificationUploadStagingIDId = aValue == null ? null : aValue.getId();
  }

  private void setNotificationUploadStagingIDId(NotificationUpload_Id anId) {
    _notificationUploadStagingIDId = anId;
  }

  public NotificationUpload_Id getNotificationUploadStagingIDId() {
    return _notificationUploadStagingIDId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "notificationUploadException";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These property names match fields of NotificationUploadException.EntityProperties:
    // notificationUploadStagingIDId here and sequence below.
    return new String[] {"notificationUploadStagingIDId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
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
    // A new list on each call, so a caller changing it affects no other key.
    return new ArrayList<>();
  }

  @Override
  public Class<NotificationUploadException> getEntityInterface() {
    return NotificationUploadException.class;
  }
}
