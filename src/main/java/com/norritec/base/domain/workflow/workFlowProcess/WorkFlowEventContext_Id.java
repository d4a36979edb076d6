/*
 * Composite key for a workflow event context: the owning event's key, a context type lookup and a
 * context value string. Unlike the other keys in this package, the lookup part sits in the column
 * map under the lookup class's full name rather than under a column name. Both constructors and
 * the map constructor pass the lookup through LookupHelper.getLookupInstance and the context value
 * through validateAndFormatStringComponent with a limit of 50, so every route applies the same
 * conversion. toMap writes the four parts back in the order of constructorFields.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.WorkFlowEventContextLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of WorkFlowEventContext: WF_PROC_ID, EVT_SEQ, com.norritec.base.api.lookup.WorkFlowEventContextLookup, CTXT_VAL.
 */
public class WorkFlowEventContext_Id extends EntityCompositeId<WorkFlowEventContext> {

  /**
   * Its lookup and context value go through the same setters as any other key, so they get the
   * same conversion.
   */
  public static final WorkFlowEventContext_Id NULL = new WorkFlowEventContext_Id(WorkFlowEvent_Id.NULL, LookupHelper.getLookupInstance(WorkFlowEventContextLookup.class, ""), "");

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("WF_PROC_ID");
    constructorFields.add("EVT_SEQ");
    // The key is the lookup class's full name, and the map constructor and toMap use this same
    // string.
    constructorFields.add("com.norritec.base.api.lookup.WorkFlowEventContextLookup");
    constructorFields.add("CTXT_VAL");
  }

  private transient WorkFlowEvent _workFlowEvent;
  private WorkFlowEvent_Id _workFlowEventId;
  private WorkFlowEventContextLookup _workFlowEventContextType;
  private String _contextValue;

  public WorkFlowEventContext_Id(WorkFlowEvent workFlowEvent, WorkFlowEventContextLookup workFlowEventContextType, String contextValue) {
    setWorkFlowEvent(workFlowEvent);
    setWorkFlowEventContextType(workFlowEventContextType);
    setContextValue(contextValue);
  }

  public WorkFlowEventContext_Id(WorkFlowEvent_Id workFlowEventId, WorkFlowEventContextLookup workFlowEventContextType, String contextValue) {
    setWorkFlowEventId(workFlowEventId);
    setWorkFlowEventContextType(workFlowEventContextType);
    setContextValue(contextValue);
  }

  /**
   * Builds the key from column values.
   */
  public WorkFlowEventContext_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The event key spans two columns, so they are copied into a sub-map for WorkFlowEvent_Id's
    // map constructor.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("WF_PROC_ID", valuePairs.get("WF_PROC_ID"));
    subMap.put("EVT_SEQ", valuePairs.get("EVT_SEQ"));
    setWorkFlowEventId(new WorkFlowEvent_Id(subMap));
    // The cast accepts any Lookup; the setter then obtains the matching WorkFlowEventContextLookup
    // instance.
    setWorkFlowEventContextType((Lookup) valuePairs.get("com.norritec.base.api.lookup.WorkFlowEventContextLookup"));
    // A non-String value under CTXT_VAL throws ClassCastException.
    setContextValue((String) valuePairs.get("CTXT_VAL"));
  }

  private WorkFlowEventContext_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A null event id falls back to the columns of WorkFlowEvent_Id.NULL, so both event columns
    // are in every map.
    Map<String, Object> subMap = _workFlowEventId != null ? _workFlowEventId.toMap() : WorkFlowEvent_Id.NULL.toMap();
    map.put("WF_PROC_ID", subMap.get("WF_PROC_ID"));
    map.put("EVT_SEQ", subMap.get("EVT_SEQ"));
    // The lookup object itself goes into the map, not a code taken from it.
    map.put("com.norritec.base.api.lookup.WorkFlowEventContextLookup", _workFlowEventContextType);
    map.put("CTXT_VAL", _contextValue);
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
    _workFlowEventId = aValue == null ? null : aValue.getId();
  }

  private void setWorkFlowEventId(WorkFlowEvent_Id anId) {
    _workFlowEventId = anId;
  }

  public WorkFlowEvent_Id getWorkFlowEventId() {
    return _workFlowEventId;
  }

  public WorkFlowEventContextLookup getWorkFlowEventContextType() {
    return _workFlowEventContextType;
  }

  private void setWorkFlowEventContextType(Lookup value) {
    // Both typed constructors pass a WorkFlowEventContextLookup here, while the map constructor
    // may pass any Lookup. LookupHelper returns the WorkFlowEventContextLookup instance for it, so
    // the field always has that type.
    _workFlowEventContextType = LookupHelper.getLookupInstance(WorkFlowEventContextLookup.class, value);
  }

  public String getContextValue() {
    return _contextValue;
  }

  private void setContextValue(String value) {
    // The limit is 50 characters. validateAndFormatStringComponent receives the field name string
    // and the final flag, and it decides how a longer or null value is handled.
    _contextValue = validateAndFormatStringComponent("CTXT_VAL                      ", value, 50, true);
  }

  @Override
  public String getEntityName() {
    return "workFlowEventContext";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"workFlowEventId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Here the lookup is a simple property, whereas WorkFlowEventCharacteristic_Id lists its
    // characteristic type as many-to-one.
    return new String[] {"workFlowEventContextType", "contextValue"};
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
  public Class<WorkFlowEventContext> getEntityInterface() {
    return WorkFlowEventContext.class;
  }
}
