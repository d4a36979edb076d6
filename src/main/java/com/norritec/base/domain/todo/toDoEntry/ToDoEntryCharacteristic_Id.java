/*
 * Identifies one characteristic of a To Do entry by its owning entry, its characteristic type and
 * a sequence, and converts between that triple and column values. The entity and id constructors
 * fill the same three fields; the map constructor and toMap use TD_ENTRY_ID, CHAR_TYPE_CD and
 * SEQ_NUM in that order. The entry and the characteristic type are each loaded from their ids only
 * on first access and are not serialized, so a deserialized id loads them again. Because the
 * sequence is part of the key, one entry can hold several rows of the same characteristic type.
 */
package com.norritec.base.domain.todo.toDoEntry;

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
 * Composite key of ToDoEntryCharacteristic: TD_ENTRY_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
public class ToDoEntryCharacteristic_Id extends EntityCompositeId<ToDoEntryCharacteristic> {

  /**
   * The empty key: null entry and type ids with sequence zero.
   */
  public static final ToDoEntryCharacteristic_Id NULL = new ToDoEntryCharacteristic_Id(ToDoEntry_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("TD_ENTRY_ID");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  private transient ToDoEntry _toDo;
  private ToDoEntry_Id _toDoId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

  public ToDoEntryCharacteristic_Id(ToDoEntry toDo, CharacteristicType characteristicType, BigInteger sequence) {
    setToDo(toDo);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  public ToDoEntryCharacteristic_Id(ToDoEntry_Id toDoId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setToDoId(toDoId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public ToDoEntryCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    // Each part id is built from a map holding only its own column; a missing column puts null
    // there.
    subMap.put("TD_ENTRY_ID", valuePairs.get("TD_ENTRY_ID"));
    setToDoId(new ToDoEntry_Id(subMap));
    // A new map rather than the one above, so the characteristic type id is built without
    // TD_ENTRY_ID.
    subMap = new HashMap<>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // A SEQ_NUM value that is not a BigInteger fails with a ClassCastException; a missing one
    // leaves the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private ToDoEntryCharacteristic_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    Map<String, Object> subMap = _toDoId != null ? _toDoId.toMap() : ToDoEntry_Id.NULL.toMap();
    map.put("TD_ENTRY_ID", subMap.get("TD_ENTRY_ID"));
    // A null type id is likewise written as the column value of CharacteristicType_Id.NULL.
    subMap = _characteristicTypeId != null ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public ToDoEntry getToDo() {
    if (_toDo == null) {
      // Needs a non-null entry id; with none, this throws a NullPointerException.
      _toDo = _toDoId.getEntity();
    }
    return _toDo;
  }

  private void setToDo(ToDoEntry aValue) {
    _toDo = aValue;
    _toDoId = aValue == null ? null : aValue.getId();
  }

  private void setToDoId(ToDoEntry_Id anId) {
    _toDoId = anId;
  }

  public ToDoEntry_Id getToDoId() {
    return _toDoId;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public CharacteristicType getCharacteristicType() {
    if (_characteristicType == null) {
      // Needs a non-null characteristic type id; with none, this throws a NullPointerException.
      _characteristicType = _characteristicTypeId.getEntity();
    }
    return _characteristicType;
  }

  private void setCharacteristicType(CharacteristicType aValue) {
    _characteristicType = aValue;
    // Passing a null type clears its id as well.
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
    return "toDoEntryCharacteristic";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names of the two reference parts of the key, in key order.
    return new String[] {"toDoId", "characteristicTypeId"};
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
    return new ArrayList<>();
  }

  @Override
  public Class<ToDoEntryCharacteristic> getEntityInterface() {
    return ToDoEntryCharacteristic.class;
  }
}
