/*
 * Builds and unpacks the key of a log entry parameter, which nests the key of its log entry and
 * adds a parameter sequence. A key can be made from the parent entity, from the parent's id, or
 * from a column map whose ERASURE_SCHED_ID and SEQNO values go into a nested
 * ObjectErasureScheduleLog_Id. toMap flattens the key back into the same three columns. The parent
 * entity is held only as a cache, which is filled from the parent id on first read.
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
 * Composite key of ObjectErasureScheduleLogParameter: the key of its ObjectErasureScheduleLog (ERASURE_SCHED_ID, SEQNO) then PARM_SEQ.
 */
public class ObjectErasureScheduleLogParameter_Id extends EntityCompositeId<ObjectErasureScheduleLogParameter> {

  /**
   * The empty key is the log's empty key with sequence zero. toMap on a key that has no parent id
   * also takes its parent columns from ObjectErasureScheduleLog_Id.NULL.
   */
  public static final ObjectErasureScheduleLogParameter_Id NULL = new ObjectErasureScheduleLogParameter_Id(ObjectErasureScheduleLog_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("ERASURE_SCHED_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Transient, so Java serialization leaves it out and the getter reloads it from the parent id.
   */
  private transient ObjectErasureScheduleLog _objectErasureScheduleLog;
  private ObjectErasureScheduleLog_Id _objectErasureScheduleLogId;
  private BigInteger _messageParameterSequence;

  /**
   * Passing the entity both caches it and takes its id. A null entity leaves the parent id null.
   */
  public ObjectErasureScheduleLogParameter_Id(ObjectErasureScheduleLog objectErasureScheduleLog, BigInteger messageParameterSequence) {
    setObjectErasureScheduleLog(objectErasureScheduleLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  public ObjectErasureScheduleLogParameter_Id(ObjectErasureScheduleLog_Id objectErasureScheduleLogId, BigInteger messageParameterSequence) {
    setObjectErasureScheduleLogId(objectErasureScheduleLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public ObjectErasureScheduleLogParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("ERASURE_SCHED_ID", valuePairs.get("ERASURE_SCHED_ID"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setObjectErasureScheduleLogId(new ObjectErasureScheduleLog_Id(subMap));
    // The cast fails with ClassCastException if PARM_SEQ holds another type. A missing PARM_SEQ
    // leaves the sequence null.
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
  }

  private ObjectErasureScheduleLogParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no parent id, the parent columns come from the empty parent key, so the map always
    // holds all three keys. Example: a parent whose map is ERASURE_SCHED_ID=A, SEQNO=4 and a
    // sequence of 2 give ERASURE_SCHED_ID=A, SEQNO=4, PARM_SEQ=2, in that insertion order.
    Map<String, Object> parentMap = _objectErasureScheduleLogId != null ? _objectErasureScheduleLogId.toMap() : ObjectErasureScheduleLog_Id.NULL.toMap();
    map.put("ERASURE_SCHED_ID", parentMap.get("ERASURE_SCHED_ID"));
    map.put("SEQNO", parentMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public ObjectErasureScheduleLog getObjectErasureScheduleLog() {
    if (_objectErasureScheduleLog == null) {
      _objectErasureScheduleLog = _objectErasureScheduleLogId.getEntity();
    }
    return _objectErasureScheduleLog;
  }

  private void setObjectErasureScheduleLog(ObjectErasureScheduleLog aValue) {
    _objectErasureScheduleLog = aValue;
    _objectErasureScheduleLogId = aValue == null ? null : aValue.getId();
  }

  private void setObjectErasureScheduleLogId(ObjectErasureScheduleLog_Id anId) {
    _objectErasureScheduleLogId = anId;
  }

  public ObjectErasureScheduleLog_Id getObjectErasureScheduleLogId() {
    return _objectErasureScheduleLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  @Override
  public String getEntityName() {
    return "objectErasureScheduleLogParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These property names match the getters getObjectErasureScheduleLogId and
    // getMessageParameterSequence.
    return new String[] {"objectErasureScheduleLogId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"messageParameterSequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list is returned on each call, so no key property is listed as allowed to be
    // null. A caller that changes the list does not affect later calls.
    return new ArrayList<String>();
  }

  @Override
  public Class<ObjectErasureScheduleLogParameter> getEntityInterface() {
    return ObjectErasureScheduleLogParameter.class;
  }
}
