/*
 * Keys a workflow event by its process key plus a sequence number, and converts that key to and
 * from a column-value map. The public constructors take a loaded process, a process key or a map.
 * toMap writes the same two columns that the map constructor reads, in the order given in
 * constructorFields. A key built from a loaded process keeps that entity. Other keys load the
 * process on demand through getWorkflowProcess.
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
 * Composite key of WorkFlowEvent: WF_PROC_ID, EVT_SEQ.
 */
public class WorkFlowEvent_Id extends EntityCompositeId<WorkFlowEvent> {

  /**
   * Sentinel key made of the process NULL key and sequence zero.
   */
  public static final WorkFlowEvent_Id NULL = new WorkFlowEvent_Id(WorkFlowProcess_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("WF_PROC_ID");
    constructorFields.add("EVT_SEQ");
  }

  /**
   * Transient, so after deserialization it is null again and getWorkflowProcess reloads it from
   * _workflowProcessId.
   */
  private transient WorkFlowProcess _workflowProcess;
  private WorkFlowProcess_Id _workflowProcessId;
  private BigInteger _eventSequence;

  /**
   * The process key is taken from the entity's getId; a null process leaves both the entity and
   * its key null.
   */
  public WorkFlowEvent_Id(WorkFlowProcess workflowProcess, BigInteger eventSequence) {
    setWorkflowProcess(workflowProcess);
    setEventSequence(eventSequence);
  }

  public WorkFlowEvent_Id(WorkFlowProcess_Id workflowProcessId, BigInteger eventSequence) {
    setWorkflowProcessId(workflowProcessId);
    setEventSequence(eventSequence);
  }

  /**
   * Builds the key from column values.
   */
  public WorkFlowEvent_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only WF_PROC_ID goes into the sub-map, the single column WorkFlowProcess_Id reads; for
    // example {WF_PROC_ID: p, EVT_SEQ: 3} gives a process key built from p and sequence 3.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("WF_PROC_ID", valuePairs.get("WF_PROC_ID"));
    setWorkflowProcessId(new WorkFlowProcess_Id(subMap));
    // An EVT_SEQ value that is not a BigInteger fails here with a ClassCastException.
    setEventSequence((BigInteger) valuePairs.get("EVT_SEQ"));
  }

  private WorkFlowEvent_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so the keys come out WF_PROC_ID then EVT_SEQ, as in
    // constructorFields.
    Map<String, Object> map = new LinkedHashMap<>();
    // Without a process key, the WF_PROC_ID value is taken from the map of the NULL process key.
    Map<String, Object> subMap = _workflowProcessId != null ? _workflowProcessId.toMap() : WorkFlowProcess_Id.NULL.toMap();
    map.put("WF_PROC_ID", subMap.get("WF_PROC_ID"));
    map.put("EVT_SEQ", _eventSequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public WorkFlowProcess getWorkflowProcess() {
    if (_workflowProcess == null) {
      _workflowProcess = _workflowProcessId.getEntity();
    }
    return _workflowProcess;
  }

  private void setWorkflowProcess(WorkFlowProcess aValue) {
    _workflowProcess = aValue;
    _workflowProcessId = aValue == null ? null : aValue.getId();
  }

  private void setWorkflowProcessId(WorkFlowProcess_Id anId) {
    _workflowProcessId = anId;
  }

  public WorkFlowProcess_Id getWorkflowProcessId() {
    return _workflowProcessId;
  }

  public BigInteger getEventSequence() {
    return _eventSequence;
  }

  private void setEventSequence(BigInteger value) {
    _eventSequence = value;
  }

  @Override
  public String getEntityName() {
    return "workFlowEvent";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Matches the getter getWorkflowProcessId; a new array on each call keeps callers from
    // altering a shared one.
    return new String[] {"workflowProcessId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Matches the getter getEventSequence.
    return new String[] {"eventSequence"};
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
  public Class<WorkFlowEvent> getEntityInterface() {
    return WorkFlowEvent.class;
  }
}
