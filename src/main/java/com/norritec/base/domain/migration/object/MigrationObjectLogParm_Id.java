/*
 * Key of a log message parameter: the parent MigrationObjectLog's id plus a parameter sequence,
 * with the parent log optionally cached. toMap flattens the parent's MIGR_OBJ_ID and SEQNO before
 * PARM_SEQ, and the map constructor takes those two columns back out to rebuild the parent id.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationObjectLogParm: the key of its MigrationObjectLog (MIGR_OBJ_ID, SEQNO) then PARM_SEQ.
 */
public class MigrationObjectLogParm_Id extends EntityCompositeId<MigrationObjectLogParm> {

  /**
   * Uses the parent log's NULL key with sequence zero; MigrationObjectLogParm_Per passes it to
   * privateSetAbstractDTOValuesMiddle.
   */
  public static final MigrationObjectLogParm_Id NULL = new MigrationObjectLogParm_Id(MigrationObjectLog_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The order matches toMap: the parent's two columns, then PARM_SEQ.
    constructorFields.add("MIGR_OBJ_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Transient, so it is not serialized; after deserialization the getter fetches the log again
   * through the id.
   */
  private transient MigrationObjectLog _migrationObjectLog;
  private MigrationObjectLog_Id _migrationObjectLogId;
  private BigInteger _messageParameterSequence;

  public MigrationObjectLogParm_Id(MigrationObjectLog migrationObjectLog, BigInteger messageParameterSequence) {
    // Passing the entity sets both the cache and the id.
    setMigrationObjectLog(migrationObjectLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  public MigrationObjectLogParm_Id(MigrationObjectLog_Id migrationObjectLogId, BigInteger messageParameterSequence) {
    setMigrationObjectLogId(migrationObjectLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationObjectLogParm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only MIGR_OBJ_ID and SEQNO are copied, so the parent key never sees PARM_SEQ.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_OBJ_ID", valuePairs.get("MIGR_OBJ_ID"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setMigrationObjectLogId(new MigrationObjectLog_Id(subMap));
    // Throws ClassCastException if PARM_SEQ is not a BigInteger; an absent PARM_SEQ gives a null
    // sequence.
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
  }

  private MigrationObjectLogParm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // Falls back to the parent's NULL key, so all three keys are present; with no parent and
    // sequence 1, the map holds NULL's MIGR_OBJ_ID and SEQNO, then PARM_SEQ 1.
    Map<String, Object> parentMap = _migrationObjectLogId != null ? _migrationObjectLogId.toMap() : MigrationObjectLog_Id.NULL.toMap();
    map.put("MIGR_OBJ_ID", parentMap.get("MIGR_OBJ_ID"));
    map.put("SEQNO", parentMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationObjectLog getMigrationObjectLog() {
    if (_migrationObjectLog == null) {
      // Throws NullPointerException if the parent id is null.
      _migrationObjectLog = _migrationObjectLogId.getEntity();
    }
    return _migrationObjectLog;
  }

  private void setMigrationObjectLog(MigrationObjectLog aValue) {
    _migrationObjectLog = aValue;
    // A null log clears the id, so the cache and the id never disagree.
    _migrationObjectLogId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationObjectLogId(MigrationObjectLog_Id anId) {
    _migrationObjectLogId = anId;
  }

  public MigrationObjectLog_Id getMigrationObjectLogId() {
    return _migrationObjectLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationObjectLogParm";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"migrationObjectLogId"};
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
    // Returns a new empty list on every call, so changing it affects no other caller.
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationObjectLogParm> getEntityInterface() {
    return MigrationObjectLogParm.class;
  }
}
