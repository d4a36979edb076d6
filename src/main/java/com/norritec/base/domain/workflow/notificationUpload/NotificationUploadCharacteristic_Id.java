/*
 * Three-part composite key of an upload characteristic: the owning upload's key, a characteristic
 * type key and a BigInteger sequence. It can be built from entities, from ids, or from a column
 * map, and toMap writes NT_UP_ID, CHAR_TYPE_CD and SEQ_NUM in that order. The two reference parts
 * cache their entities in transient fields and load them from the ids on first get. The sequence
 * is a plain value and is not loaded. NotificationUploadCharacteristics.add takes the type id and
 * sequence, and the owner supplies the upload part.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of NotificationUploadCharacteristic: NT_UP_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
public class NotificationUploadCharacteristic_Id extends EntityCompositeId<NotificationUploadCharacteristic> {

  /**
   * Built from the NULL ids of the two reference parts and a sequence of zero.
   */
  public static final NotificationUploadCharacteristic_Id NULL = new NotificationUploadCharacteristic_Id(NotificationUpload_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("NT_UP_ID");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient caches; only the id fields and the sequence are serialized.
   */
  private transient NotificationUpload _notificationUploadStagingID;
  private NotificationUpload_Id _notificationUploadStagingIDId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

  /**
   * A null upload or type entity is accepted and leaves that id null.
   */
  public NotificationUploadCharacteristic_Id(NotificationUpload notificationUploadStagingID, CharacteristicType characteristicType, BigInteger sequence) {
    setNotificationUploadStagingID(notificationUploadStagingID);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  public NotificationUploadCharacteristic_Id(NotificationUpload_Id notificationUploadStagingIDId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setNotificationUploadStagingIDId(notificationUploadStagingIDId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public NotificationUploadCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    // Each reference id is built from a one-entry map holding only its own column, as in
    // OutboundMessageProfile_Id.
    subMap.put("NT_UP_ID", valuePairs.get("NT_UP_ID"));
    setNotificationUploadStagingIDId(new NotificationUpload_Id(subMap));
    subMap = new HashMap<>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // The value must be a BigInteger; another numeric type, such as Long, throws
    // ClassCastException, and a missing SEQ_NUM gives a null sequence.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private NotificationUploadCharacteristic_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A null upload id falls back to the NULL id's value, so NT_UP_ID is always present.
    Map<String, Object> subMap = _notificationUploadStagingIDId != null ? _notificationUploadStagingIDId.toMap() : NotificationUpload_Id.NULL.toMap();
    map.put("NT_UP_ID", subMap.get("NT_UP_ID"));
    subMap = _characteristicTypeId != null ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    // Put as it is with no fallback; a key built from ids (u, t, null) maps to {NT_UP_ID: u's
    // value, CHAR_TYPE_CD: t's value, SEQ_NUM: null}.
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public NotificationUpload getNotificationUploadStagingID() {
    if (_notificationUploadStagingID == null) {
      // Needs the upload id to be set.
      _notificationUploadStagingID = _notificationUploadStagingIDId.getEntity();
    }
    return _notificationUploadStagingID;
  }

  private void setNotificationUploadStagingID(NotificationUpload aValue) {
    _notificationUploadStagingID = aValue;
    _notificationUploadStagingIDId = aValue == null ? null : aValue.getId();
  }

  private void setNotificationUploadStagingIDId(NotificationUpload_Id anId) {
    _notificationUploadStagingIDId = anId;
  }

  public NotificationUpload_Id getNotificationUploadStagingIDId() {
    return _notificationUploadStagingIDId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public CharacteristicType getCharacteristicType() {
    if (_characteristicType == null) {
      // Needs the characteristic type id to be set.
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    _characteristicTypeId = aValue == null ? null : aValue.getId();
  }

  private void setCharacteristicTypeId(CharacteristicType_Id anId) {
    _characteristicTypeId = anId;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return _characteristicTypeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "notificationUploadCharacteristic";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The names follow the id getters getNotificationUploadStagingIDId and
    // getCharacteristicTypeId.
    return new String[] {"notificationUploadStagingIDId", "characteristicTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // sequence is the only part that is not a reference.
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
    // Returns an empty list, so none of the three parts, the sequence included, is allowed to be
    // null.
    return new ArrayList<>();
  }

  @Override
  public Class<NotificationUploadCharacteristic> getEntityInterface() {
    return NotificationUploadCharacteristic.class;
  }
}
