/*
 * Composite key for a workflow event characteristic, formed from the owning event's key, a
 * characteristic type key and a sequence number. It can be built from entities, from their ids, or
 * from a flat map of column values, and toMap flattens it back into the same four columns in key
 * order. The event and characteristic type entities are held in transient fields and fetched
 * through their ids on first access, so only the two ids and the sequence are serialized. The
 * property name lists and constructorFields describe these key parts to EntityCompositeId.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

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
 * Composite key of WorkFlowEventCharacteristic: WF_PROC_ID, EVT_SEQ, CHAR_TYPE_CD, SEQ_NUM.
 */
public class WorkFlowEventCharacteristic_Id extends EntityCompositeId<WorkFlowEventCharacteristic> {

  /**
   * Built from the NULL ids of its parts and a zero sequence.
   */
  public static final WorkFlowEventCharacteristic_Id NULL = new WorkFlowEventCharacteristic_Id(WorkFlowEvent_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("WF_PROC_ID");
    constructorFields.add("EVT_SEQ");
    constructorFields.add("CHAR_TYPE_CD");
    constructorFields.add("SEQ_NUM");
  }

  private transient WorkFlowEvent _workFlowEvent;
  private WorkFlowEvent_Id _workFlowEventId;
  private transient CharacteristicType _characteristicType;
  private CharacteristicType_Id _characteristicTypeId;
  private BigInteger _sequence;

  /**
   * Keeps the given entities and takes their ids from them; a null entity leaves that id null.
   */
  public WorkFlowEventCharacteristic_Id(WorkFlowEvent workFlowEvent, CharacteristicType characteristicType, BigInteger sequence) {
    setWorkFlowEvent(workFlowEvent);
    setCharacteristicType(characteristicType);
    setSequence(sequence);
  }

  public WorkFlowEventCharacteristic_Id(WorkFlowEvent_Id workFlowEventId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    setWorkFlowEventId(workFlowEventId);
    setCharacteristicTypeId(characteristicTypeId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public WorkFlowEventCharacteristic_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The event key spans two columns, so those two are copied into a sub-map for
    // WorkFlowEvent_Id's map constructor; a missing key is copied in as a null value.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("WF_PROC_ID", valuePairs.get("WF_PROC_ID"));
    subMap.put("EVT_SEQ", valuePairs.get("EVT_SEQ"));
    setWorkFlowEventId(new WorkFlowEvent_Id(subMap));
    // A fresh map, so the event columns do not reach the characteristic type key's constructor.
    subMap = new HashMap<>();
    subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
    setCharacteristicTypeId(new CharacteristicType_Id(subMap));
    // SEQ_NUM must hold a BigInteger or be absent; absent gives a null sequence, and any other
    // type throws ClassCastException.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private WorkFlowEventCharacteristic_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the order WF_PROC_ID, EVT_SEQ, CHAR_TYPE_CD, SEQ_NUM, which matches
    // constructorFields. For example, an event id whose map has WF_PROC_ID p and EVT_SEQ 3, type
    // code X and sequence 2 give {WF_PROC_ID=p, EVT_SEQ=3, CHAR_TYPE_CD=X, SEQ_NUM=2}.
    Map<String, Object> map = new LinkedHashMap<>();
    // A null event id falls back to the columns of WorkFlowEvent_Id.NULL, so WF_PROC_ID and
    // EVT_SEQ are in every map; the characteristic type id falls back the same way.
    Map<String, Object> subMap = _workFlowEventId != null ? _workFlowEventId.toMap() : WorkFlowEvent_Id.NULL.toMap();
    map.put("WF_PROC_ID", subMap.get("WF_PROC_ID"));
    map.put("EVT_SEQ", subMap.get("EVT_SEQ"));
    subMap = _characteristicTypeId != null ? _characteristicTypeId.toMap() : CharacteristicType_Id.NULL.toMap();
    map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
    // The sequence is written as it is, null included.
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public WorkFlowEvent getWorkFlowEvent() {
    // Fetched at most once per instance and then reused.
    if (_workFlowEvent == null) {
      _workFlowEvent = _workFlowEventId.getEntity();
    }
    return _workFlowEvent;
  }

  private void setWorkFlowEvent(WorkFlowEvent aValue) {
    _workFlowEvent = aValue;
    // Keeps the id in step with the entity, so toMap and serialization still have the key once the
    // transient entity is gone.
    _workFlowEventId = aValue == null ? null : aValue.getId();
  }

  private void setWorkFlowEventId(WorkFlowEvent_Id anId) {
    _workFlowEventId = anId;
  }

  public WorkFlowEvent_Id getWorkFlowEventId() {
    return _workFlowEventId;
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
    return "workFlowEventCharacteristic";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the id getters getWorkFlowEventId and getCharacteristicTypeId, not the
    // entity getters.
    return new String[] {"workFlowEventId", "characteristicTypeId"};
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
  public Class<WorkFlowEventCharacteristic> getEntityInterface() {
    return WorkFlowEventCharacteristic.class;
  }
}
