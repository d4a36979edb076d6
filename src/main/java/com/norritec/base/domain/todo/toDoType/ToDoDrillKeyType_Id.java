/*
 * Composite key of a To Do drill key type, made of a To Do Type id and a sequence number. It can
 * be built from the parent type entity, from the type's id, or from a column map. toMap writes the
 * same two columns back in constructorFields order, so its output can be fed to the map
 * constructor again. The parent entity sits in a transient field and is loaded lazily from the id,
 * while the id and the sequence are the state that identifies the key.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of ToDoDrillKeyType: TD_TYPE_CD, SEQ_NUM.
 */
public class ToDoDrillKeyType_Id extends EntityCompositeId<ToDoDrillKeyType> {

  public static final ToDoDrillKeyType_Id NULL = new ToDoDrillKeyType_Id(ToDoType_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("TD_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  private transient ToDoType _toDoType;
  private ToDoType_Id _toDoTypeId;
  private BigInteger _sequence;

  public ToDoDrillKeyType_Id(ToDoType toDoType, BigInteger sequence) {
    setToDoType(toDoType);
    setSequence(sequence);
  }

  public ToDoDrillKeyType_Id(ToDoType_Id toDoTypeId, BigInteger sequence) {
    setToDoTypeId(toDoTypeId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public ToDoDrillKeyType_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("TD_TYPE_CD", valuePairs.get("TD_TYPE_CD"));
    setToDoTypeId(new ToDoType_Id(subMap));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private ToDoDrillKeyType_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A missing type id still yields a TD_TYPE_CD entry, taken from the NULL id, so the map always
    // holds both key columns in insertion order.
    Map<String, Object> subMap = _toDoTypeId != null ? _toDoTypeId.toMap() : ToDoType_Id.NULL.toMap();
    map.put("TD_TYPE_CD", subMap.get("TD_TYPE_CD"));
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
    // Keeps the id in step with the entity; a null entity clears the id as well.
    _toDoTypeId = aValue == null ? null : aValue.getId();
  }

  private void setToDoTypeId(ToDoType_Id anId) {
    _toDoTypeId = anId;
  }

  public ToDoType_Id getToDoTypeId() {
    return _toDoTypeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "toDoDrillKeyType";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The names match the getters getToDoTypeId and getSequence, split into the reference part and
    // the plain value part.
    return new String[] {"toDoTypeId"};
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
  public Class<ToDoDrillKeyType> getEntityInterface() {
    return ToDoDrillKeyType.class;
  }
}
