/*
 * Three-part key of a To Do Type algorithm: the To Do Type id, a system event lookup and a
 * sequence number. It can be built from the type entity, from its id, or from a map. toMap writes
 * the same three entries in constructorFields order, so its output can be read back by the map
 * constructor. The parent entity is kept in a transient field and loaded on demand from the id.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ToDoTypeSystemEventLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of ToDoTypeAlgorithm: TD_TYPE_CD, com.norritec.base.api.lookup.ToDoTypeSystemEventLookup, SEQ_NUM.
 */
public class ToDoTypeAlgorithm_Id extends EntityCompositeId<ToDoTypeAlgorithm> {

  public static final ToDoTypeAlgorithm_Id NULL = new ToDoTypeAlgorithm_Id(ToDoType_Id.NULL, LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, ""), BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("TD_TYPE_CD");
    // The lookup part is keyed by the lookup class's full name rather than by a column name; the
    // map constructor and toMap use the same string.
    constructorFields.add("com.norritec.base.api.lookup.ToDoTypeSystemEventLookup");
    constructorFields.add("SEQ_NUM");
  }

  private transient ToDoType _toDoType;
  private ToDoType_Id _toDoTypeId;
  private ToDoTypeSystemEventLookup _toDoTypeSystemEvent;
  private BigInteger _sequence;

  public ToDoTypeAlgorithm_Id(ToDoType toDoType, ToDoTypeSystemEventLookup toDoTypeSystemEvent, BigInteger sequence) {
    setToDoType(toDoType);
    setToDoTypeSystemEvent(toDoTypeSystemEvent);
    setSequence(sequence);
  }

  public ToDoTypeAlgorithm_Id(ToDoType_Id toDoTypeId, ToDoTypeSystemEventLookup toDoTypeSystemEvent, BigInteger sequence) {
    setToDoTypeId(toDoTypeId);
    setToDoTypeSystemEvent(toDoTypeSystemEvent);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public ToDoTypeAlgorithm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("TD_TYPE_CD", valuePairs.get("TD_TYPE_CD"));
    setToDoTypeId(new ToDoType_Id(subMap));
    setToDoTypeSystemEvent((Lookup) valuePairs.get("com.norritec.base.api.lookup.ToDoTypeSystemEventLookup"));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private ToDoTypeAlgorithm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A missing type id still yields a TD_TYPE_CD entry, taken from the NULL id.
    Map<String, Object> subMap = _toDoTypeId != null ? _toDoTypeId.toMap() : ToDoType_Id.NULL.toMap();
    map.put("TD_TYPE_CD", subMap.get("TD_TYPE_CD"));
    map.put("com.norritec.base.api.lookup.ToDoTypeSystemEventLookup", _toDoTypeSystemEvent);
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
    // Keeps id and entity in step; a null entity clears the id.
    _toDoTypeId = aValue == null ? null : aValue.getId();
  }

  private void setToDoTypeId(ToDoType_Id anId) {
    _toDoTypeId = anId;
  }

  public ToDoType_Id getToDoTypeId() {
    return _toDoTypeId;
  }

  public ToDoTypeSystemEventLookup getToDoTypeSystemEvent() {
    return _toDoTypeSystemEvent;
  }

  private void setToDoTypeSystemEvent(Lookup value) {
    _toDoTypeSystemEvent = LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, value);
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "toDoTypeAlgorithm";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"toDoTypeId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // The order follows the key order: the event before the sequence.
    return new String[] {"toDoTypeSystemEvent", "sequence"};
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
    // A new list on each call, so callers can change it without touching other ids.
    return new ArrayList<>();
  }

  @Override
  public Class<ToDoTypeAlgorithm> getEntityInterface() {
    return ToDoTypeAlgorithm.class;
  }
}
