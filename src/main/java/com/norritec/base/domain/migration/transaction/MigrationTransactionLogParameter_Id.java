/*
 * Holds the key of a log parameter as the parent log's id plus a parameter sequence, and converts
 * it to and from a map keyed by column name. Instances are built from the parent entity, from the
 * parent id, or from a map of MIGR_TRANS_ID, SEQNO and PARM_SEQ, and toMap writes those three
 * columns back in that order. The parent entity is cached in a transient field and loaded from the
 * parent id when first asked for.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationTransactionLogParameter: the key of its MigrationTransactionLog (MIGR_TRANS_ID, SEQNO) then PARM_SEQ.
 */
public class MigrationTransactionLogParameter_Id extends EntityCompositeId<MigrationTransactionLogParameter> {

  /**
   * Pairs the parent's NULL id with sequence zero, so toMap on it gives the NULL parent's columns
   * and PARM_SEQ 0.
   */
  public static final MigrationTransactionLogParameter_Id NULL = new MigrationTransactionLogParameter_Id(MigrationTransactionLog_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Added in the same order that toMap writes the columns.
    constructorFields.add("MIGR_TRANS_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Transient, so serialization skips it and getMigrationTransactionLog reloads it from the stored
   * id when needed.
   */
  private transient MigrationTransactionLog _migrationTransactionLog;
  private MigrationTransactionLog_Id _migrationTransactionLogId;
  private BigInteger _messageParameterSequence;

  /**
   * The parent id is read from the given log, and a null log leaves both parent fields null.
   */
  public MigrationTransactionLogParameter_Id(MigrationTransactionLog migrationTransactionLog, BigInteger messageParameterSequence) {
    setMigrationTransactionLog(migrationTransactionLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  public MigrationTransactionLogParameter_Id(MigrationTransactionLog_Id migrationTransactionLogId, BigInteger messageParameterSequence) {
    setMigrationTransactionLogId(migrationTransactionLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationTransactionLogParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only the parent's two columns are copied, so the parent id is built without PARM_SEQ. For
    // example, {MIGR_TRANS_ID: X, SEQNO: 3, PARM_SEQ: 7} gives a parent id from X and 3 and a
    // sequence of 7.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_TRANS_ID", valuePairs.get("MIGR_TRANS_ID"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setMigrationTransactionLogId(new MigrationTransactionLog_Id(subMap));
    // A missing PARM_SEQ gives a null sequence, and a value that is not a BigInteger throws
    // ClassCastException.
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
  }

  private MigrationTransactionLogParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // A null parent id falls back to the NULL parent's columns, so the map always holds all three
    // keys.
    Map<String, Object> parentMap = _migrationTransactionLogId != null ? _migrationTransactionLogId.toMap() : MigrationTransactionLog_Id.NULL.toMap();
    map.put("MIGR_TRANS_ID", parentMap.get("MIGR_TRANS_ID"));
    map.put("SEQNO", parentMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationTransactionLog getMigrationTransactionLog() {
    // Only the first call reaches the id's getEntity, and later calls return the cached instance.
    if (_migrationTransactionLog == null) {
      _migrationTransactionLog = _migrationTransactionLogId.getEntity();
    }
    return _migrationTransactionLog;
  }

  private void setMigrationTransactionLog(MigrationTransactionLog aValue) {
    _migrationTransactionLog = aValue;
    _migrationTransactionLogId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationTransactionLogId(MigrationTransactionLog_Id anId) {
    _migrationTransactionLogId = anId;
  }

  public MigrationTransactionLog_Id getMigrationTransactionLogId() {
    return _migrationTransactionLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationTransactionLogParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"migrationTransactionLogId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"messageParameterSequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * A new empty list on each call, so no key property is marked as allowed to be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationTransactionLogParameter> getEntityInterface() {
    return MigrationTransactionLogParameter.class;
  }
}
