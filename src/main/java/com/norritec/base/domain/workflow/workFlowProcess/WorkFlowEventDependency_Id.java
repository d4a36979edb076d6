/*
 * Composite key for a workflow event dependency: the owning event's key plus the sequence of the
 * event it depends on. It can be built from the owning event, from that event's id, or from a flat
 * column map. toMap writes WF_PROC_ID, EVT_SEQ and DEP_EVT_SEQ back in that order. The owning
 * event entity is held in a transient field and fetched through its id on first access, so only
 * the id and the sequence are serialized.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of WorkFlowEventDependency: WF_PROC_ID, EVT_SEQ, DEP_EVT_SEQ.
 */
public class WorkFlowEventDependency_Id extends EntityCompositeId<WorkFlowEventDependency> {

  public static final WorkFlowEventDependency_Id NULL = new WorkFlowEventDependency_Id(WorkFlowEvent_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("WF_PROC_ID");
    constructorFields.add("EVT_SEQ");
    constructorFields.add("DEP_EVT_SEQ");
  }

  private transient WorkFlowEvent _workFlowEvent;
  private WorkFlowEvent_Id _workFlowEventId;
  private BigInteger _dependsOnEventSequence;

  /**
   * A null event leaves the event id null; toMap then falls back to the columns of
   * WorkFlowEvent_Id.NULL.
   */
  public WorkFlowEventDependency_Id(WorkFlowEvent workFlowEvent, BigInteger dependsOnEventSequence) {
    setWorkFlowEvent(workFlowEvent);
    setDependsOnEventSequence(dependsOnEventSequence);
  }

  public WorkFlowEventDependency_Id(WorkFlowEvent_Id workFlowEventId, BigInteger dependsOnEventSequence) {
    setWorkFlowEventId(workFlowEventId);
    setDependsOnEventSequence(dependsOnEventSequence);
  }

  /**
   * Builds the key from column values.
   */
  public WorkFlowEventDependency_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The event key spans two columns, so they are copied into a sub-map for WorkFlowEvent_Id's
    // map constructor.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("WF_PROC_ID", valuePairs.get("WF_PROC_ID"));
    subMap.put("EVT_SEQ", valuePairs.get("EVT_SEQ"));
    setWorkFlowEventId(new WorkFlowEvent_Id(subMap));
    // DEP_EVT_SEQ must be a BigInteger or absent; absent gives a null sequence, and any other type
    // throws ClassCastException.
    setDependsOnEventSequence((BigInteger) valuePairs.get("DEP_EVT_SEQ"));
  }

  private WorkFlowEventDependency_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // For example, an event id whose map has WF_PROC_ID p and EVT_SEQ 2, together with a
    // dependency sequence of 1, yields {WF_PROC_ID=p, EVT_SEQ=2, DEP_EVT_SEQ=1}.
    Map<String, Object> subMap = _workFlowEventId != null ? _workFlowEventId.toMap() : WorkFlowEvent_Id.NULL.toMap();
    map.put("WF_PROC_ID", subMap.get("WF_PROC_ID"));
    map.put("EVT_SEQ", subMap.get("EVT_SEQ"));
    map.put("DEP_EVT_SEQ", _dependsOnEventSequence);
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
    // Keeps the id in step with the entity, so toMap and serialization still have the key without
    // the transient entity.
    _workFlowEventId = aValue == null ? null : aValue.getId();
  }

  private void setWorkFlowEventId(WorkFlowEvent_Id anId) {
    _workFlowEventId = anId;
  }

  public WorkFlowEvent_Id getWorkFlowEventId() {
    return _workFlowEventId;
  }

  public BigInteger getDependsOnEventSequence() {
    return _dependsOnEventSequence;
  }

  private void setDependsOnEventSequence(BigInteger value) {
    _dependsOnEventSequence = value;
  }

  @Override
  public String getEntityName() {
    return "workFlowEventDependency";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Named after the id getter, not the entity getter.
    return new String[] {"workFlowEventId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"dependsOnEventSequence"};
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
  public Class<WorkFlowEventDependency> getEntityInterface() {
    return WorkFlowEventDependency.class;
  }
}
