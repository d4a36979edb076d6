/*
 * Identifies one drill key value by its owning To Do entry and a sequence, and converts between
 * that pair and column values. Ids built from an entity or from an entry id fill the same fields;
 * the map constructor and toMap use the TD_ENTRY_ID and SEQ_NUM columns listed in
 * constructorFields. The owning entry is loaded from its id only when getToDo is first called.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of ToDoDrillKeyValue: TD_ENTRY_ID, SEQ_NUM.
 */
public class ToDoDrillKeyValue_Id extends EntityCompositeId<ToDoDrillKeyValue> {

  /**
   * The empty key, with the null entry id and sequence zero; the persistent class passes it when
   * applying DTO values.
   */
  public static final ToDoDrillKeyValue_Id NULL = new ToDoDrillKeyValue_Id(ToDoEntry_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("TD_ENTRY_ID");
    constructorFields.add("SEQ_NUM");
  }

  private transient ToDoEntry _toDo;
  private ToDoEntry_Id _toDoId;
  private BigInteger _sequence;

  public ToDoDrillKeyValue_Id(ToDoEntry toDo, BigInteger sequence) {
    setToDo(toDo);
    setSequence(sequence);
  }

  public ToDoDrillKeyValue_Id(ToDoEntry_Id toDoId, BigInteger sequence) {
    setToDoId(toDoId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public ToDoDrillKeyValue_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    // The entry id is built from its own single-column map; a missing column puts null there.
    subMap.put("TD_ENTRY_ID", valuePairs.get("TD_ENTRY_ID"));
    setToDoId(new ToDoEntry_Id(subMap));
    // A SEQ_NUM value that is not a BigInteger fails with a ClassCastException; a missing one
    // leaves the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private ToDoDrillKeyValue_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    Map<String, Object> subMap = _toDoId != null ? _toDoId.toMap() : ToDoEntry_Id.NULL.toMap();
    map.put("TD_ENTRY_ID", subMap.get("TD_ENTRY_ID"));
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
    // Passing a null entity clears the id as well.
    _toDoId = aValue == null ? null : aValue.getId();
  }

  private void setToDoId(ToDoEntry_Id anId) {
    _toDoId = anId;
  }

  public ToDoEntry_Id getToDoId() {
    return _toDoId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "toDoDrillKeyValue";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"toDoId"};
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
  public Class<ToDoDrillKeyValue> getEntityInterface() {
    return ToDoDrillKeyValue.class;
  }
}
