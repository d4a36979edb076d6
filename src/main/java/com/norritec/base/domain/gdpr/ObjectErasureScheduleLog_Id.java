/*
 * Models the key of an erasure schedule log entry as the schedule's key plus a sequence number.
 * The key can be built from the schedule entity, from the schedule's id, or from a column map
 * whose ERASURE_SCHED_ID value goes into a nested ObjectErasureSchedule_Id. toMap flattens it back
 * to ERASURE_SCHED_ID and SEQNO. ObjectErasureScheduleLogParameter_Id nests this key and copies
 * both columns from its toMap.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of ObjectErasureScheduleLog: the key of its ObjectErasureSchedule (ERASURE_SCHED_ID) then SEQNO.
 */
public class ObjectErasureScheduleLog_Id extends EntityCompositeId<ObjectErasureScheduleLog> {

  /**
   * The empty key is the schedule's empty key with sequence zero. It is also the parent part on
   * which ObjectErasureScheduleLogParameter_Id.NULL is built.
   */
  public static final ObjectErasureScheduleLog_Id NULL = new ObjectErasureScheduleLog_Id(ObjectErasureSchedule_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("ERASURE_SCHED_ID");
    constructorFields.add("SEQNO");
  }

  /**
   * A transient cache of the schedule, filled either by the entity constructor or by the first
   * call to getObjectErasureSchedule.
   */
  private transient ObjectErasureSchedule _objectErasureSchedule;
  private ObjectErasureSchedule_Id _objectErasureScheduleId;
  private BigInteger _sequence;

  public ObjectErasureScheduleLog_Id(ObjectErasureSchedule objectErasureSchedule, BigInteger sequence) {
    setObjectErasureSchedule(objectErasureSchedule);
    setSequence(sequence);
  }

  public ObjectErasureScheduleLog_Id(ObjectErasureSchedule_Id objectErasureScheduleId, BigInteger sequence) {
    setObjectErasureScheduleId(objectErasureScheduleId);
    setSequence(sequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public ObjectErasureScheduleLog_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only ERASURE_SCHED_ID is copied, so the parent id sees just its own column and not SEQNO.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("ERASURE_SCHED_ID", valuePairs.get("ERASURE_SCHED_ID"));
    setObjectErasureScheduleId(new ObjectErasureSchedule_Id(subMap));
    // The cast fails if SEQNO holds a value that is not a BigInteger. A missing SEQNO leaves the
    // sequence null.
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private ObjectErasureScheduleLog_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no schedule id, the column comes from the empty schedule key, so both keys are always
    // present, with ERASURE_SCHED_ID first.
    Map<String, Object> parentMap = _objectErasureScheduleId != null ? _objectErasureScheduleId.toMap() : ObjectErasureSchedule_Id.NULL.toMap();
    map.put("ERASURE_SCHED_ID", parentMap.get("ERASURE_SCHED_ID"));
    map.put("SEQNO", _sequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public ObjectErasureSchedule getObjectErasureSchedule() {
    if (_objectErasureSchedule == null) {
      _objectErasureSchedule = _objectErasureScheduleId.getEntity();
    }
    return _objectErasureSchedule;
  }

  private void setObjectErasureSchedule(ObjectErasureSchedule aValue) {
    _objectErasureSchedule = aValue;
    // Keeps the id in step with the cached entity. A null entity gives a null id.
    _objectErasureScheduleId = aValue == null ? null : aValue.getId();
  }

  private void setObjectErasureScheduleId(ObjectErasureSchedule_Id anId) {
    _objectErasureScheduleId = anId;
  }

  public ObjectErasureSchedule_Id getObjectErasureScheduleId() {
    return _objectErasureScheduleId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "objectErasureScheduleLog";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"objectErasureScheduleId"};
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
    // A new empty list is returned on every call, so no key property may be null.
    return new ArrayList<String>();
  }

  @Override
  public Class<ObjectErasureScheduleLog> getEntityInterface() {
    return ObjectErasureScheduleLog.class;
  }
}
