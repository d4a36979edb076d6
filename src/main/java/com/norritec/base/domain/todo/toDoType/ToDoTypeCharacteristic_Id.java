/*
 * Holds the three-part key of a To Do Type characteristic and converts it to and from a map of
 * column values. Two parts are references, to the To Do Type and to the characteristic type; the
 * third is a plain BigInteger sequence. A column map is split into one sub-map per reference part,
 * while the sequence is read directly; toMap joins them back in column order. Referenced entities
 * sit in transient fields and are loaded from the ids on first access, so serializing the key
 * carries only ids and sequence.
 */
package com.norritec.base.domain.todo.toDoType;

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
 * Composite key of ToDoTypeCharacteristic: TD_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM.
 */
public class ToDoTypeCharacteristic_Id extends EntityCompositeId<ToDoTypeCharacteristic> {

  /**
   * Uses the parts' NULL keys and BigInteger.ZERO for the sequence.
   */
  public static final ToDoTypeCharacteristic_Id NULL = new ToDoTypeCharacteristic_Id(ToDoType_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("TD_TYPE_CD");
    constructorFields.add("CHAR_TYPE_CD");
    // The third column feeds the plain sequence part and not a referenced id.
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Cache filled by the entity constructor or by getToDoType; transient, so it is empty after
   * deserialization and is reloaded from _toDoTypeId.
   */
  private transient ToDoType _toDoType;
  private ToDoType_Id _toDoTypeId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  /**
   * Not transient, so it is serialized along with the two ids.
   */
  private BigInteger _sequence;

  /**
   * Ids are taken from the entities through getId; a null entity leaves both its fields null.
   */
  public ToDoTypeCharacteristic_Id(ToDoType toDoType, CharacteristicType characteristicType, BigInteger sequence) {
    setToDoType(toDoType);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  /**
   * Entity fields stay unset here and are loaded on the first getter call.
   */
  public ToDoTypeCharacteristic_Id(ToDoType_Id toDoTypeId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setToDoTypeId(toDoTypeId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public ToDoTypeCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("TD_TYPE_CD", valuePairs.get("TD_TYPE_CD"));
    setToDoTypeId(new ToDoType_Id(subMap));
    subMap = new HashMap<>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // SEQ_NUM must be a BigInteger: a Long, for instance, throws ClassCastException here, while a
    // missing key leaves the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  /**
   * Leaves every field null.
   */
  private ToDoTypeCharacteristic_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the columns in constructorFields order: TD_TYPE_CD, CHAR_TYPE_CD,
    // SEQ_NUM.
    Map<String, Object> map = new LinkedHashMap<>();
    // A null reference part falls back to that part's NULL key, so both reference columns are
    // always present.
    Map<String, Object> subMap = _toDoTypeId != null ? _toDoTypeId.toMap() : ToDoType_Id.NULL.toMap();
    map.put("TD_TYPE_CD", subMap.get("TD_TYPE_CD"));
    subMap = _characteristicTypeId != null ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    // Written as held, with no fallback, so a null sequence appears as a null SEQ_NUM value.
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public ToDoType getToDoType() {
    if (_toDoType == null) {
      _toDoType = _toDoTypeId.getEntity();
    }
    return _toDoType;
  }

  private void setToDoType(ToDoType aValue) {
    _toDoType = aValue;
    _toDoTypeId = aValue == null ? null : aValue.getId();
  }

  private void setToDoTypeId(ToDoType_Id anId) {
    _toDoTypeId = anId;
  }

  public ToDoType_Id getToDoTypeId() {
    return _toDoTypeId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public CharacteristicType getCharacteristicType() {
    if (_characteristicType == null) {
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
    return "toDoTypeCharacteristic";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names of the two reference parts of the key.
    return new String[] {"toDoTypeId", "characteristicTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Names the one plain key part, read through getSequence.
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
    // A new empty list each call, so a caller that changes it does not affect later calls.
    return new ArrayList<>();
  }

  @Override
  public Class<ToDoTypeCharacteristic> getEntityInterface() {
    return ToDoTypeCharacteristic.class;
  }
}
