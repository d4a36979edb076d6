/*
 * Composite key of an attachment characteristic, made of an attachment id, a characteristic type
 * id and a sequence. It can be built from entities, from ids or from a map of column values, and
 * toMap turns it back into such a map. The entity getters load each parent lazily from its id and
 * cache it. The column names in constructorFields, the map constructor and toMap must agree, or
 * keys will not round-trip.
 */
package com.norritec.base.domain.common.attachment;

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
 * Composite key of attachmentCharacteristic: attachment, characteristicType, sequence.
 */
public class AttachmentCharacteristic_Id extends EntityCompositeId<AttachmentCharacteristic> {

  /**
   * Combines the NULL ids of both parents with a sequence of zero.
   */
  public final static AttachmentCharacteristic_Id NULL = new AttachmentCharacteristic_Id(Attachment_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Listed in the same order that toMap writes the columns and the map constructor reads them.
    constructorFields.add("ATTACHMENT_ID");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so these are null after deserialization; getAttachment and getCharacteristicType
   * then reload them from the serialized ids.
   */
  private transient Attachment _attachment;
  private Attachment_Id _attachmentId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

  public AttachmentCharacteristic_Id(Attachment attachment, CharacteristicType characteristicType, BigInteger sequence) {
    setAttachment(attachment);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  public AttachmentCharacteristic_Id(Attachment_Id attachmentId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setAttachmentId(attachmentId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  public AttachmentCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    // Each parent id gets a map holding only its own column, for example {ATTACHMENT_ID=value}. If
    // a key is absent, the value put is null.
    subMap.put("ATTACHMENT_ID", valuePairs.get("ATTACHMENT_ID"));
    setAttachmentId(new Attachment_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // SEQ_NUM must be a BigInteger or null; any other number type throws ClassCastException here.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private AttachmentCharacteristic_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the columns in insertion order: ATTACHMENT_ID, CHAR_TYPE_CD, SEQ_NUM.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null parent id falls back to that type's NULL id, so both parent columns are always
    // present. SEQ_NUM may still map to null.
    subMap = (_attachmentId != null) ? _attachmentId.toMap() : Attachment_Id.NULL.toMap();
    map.put("ATTACHMENT_ID", subMap.get("ATTACHMENT_ID"));
    subMap = (_characteristicTypeId != null) ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public Attachment getAttachment() {
    // Loaded from the id on first call.
    if (_attachment == null) {
      _attachment = _attachmentId.getEntity();
    }
    return _attachment;
  }

  private void setAttachment(Attachment aValue) {
    _attachment = aValue;
    // Setting the entity also sets its id. A null entity leaves both the entity and the id null.
    _attachmentId = (aValue == null) ? null : aValue.getId();
  }

  private void setAttachmentId(Attachment_Id anId) {
    _attachmentId = anId;
  }

  public Attachment_Id getAttachmentId() {
    return _attachmentId;
  }

  public CharacteristicType getCharacteristicType() {
    // Loaded from the id on first call.
    if (_characteristicType == null) {
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    _characteristicTypeId = (aValue == null) ? null : aValue.getId();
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
    return "attachmentCharacteristic";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the getters getAttachmentId and getCharacteristicTypeId.
    return new String[] {"attachmentId", "characteristicTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new, empty list is built on each call, so no caller shares it with another.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<AttachmentCharacteristic> getEntityInterface() {
    return AttachmentCharacteristic.class;
  }
}
