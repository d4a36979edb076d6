/*
 * Identifies a message parameter row by the key of its MigrationDataSetLog plus a parameter
 * sequence, giving three columns in all. The log key is itself composite, so the map constructor
 * passes both of its columns to MigrationDataSetLog_Id, and toMap flattens that key's map back
 * into this one. The log entity is cached in a transient field and loaded from its id on first
 * request.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationDataSetLogParm: the key of its MigrationDataSetLog (MIGR_DATA_SET_ID, SEQNO) then PARM_SEQ.
 */
public class MigrationDataSetLogParm_Id extends EntityCompositeId<MigrationDataSetLogParm> {

  /**
   * NULL pairs the log's NULL key with sequence zero. toMap falls back to the log's NULL key when
   * the parent id is null, but puts a null sequence in as null.
   */
  public static final MigrationDataSetLogParm_Id NULL = new MigrationDataSetLogParm_Id(MigrationDataSetLog_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MIGR_DATA_SET_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Transient cache of the parent log. It is left null by the id and map constructors until
   * getMigrationDataSetLog fills it.
   */
  private transient MigrationDataSetLog _migrationDataSetLog;
  private MigrationDataSetLog_Id _migrationDataSetLogId;
  /**
   * The map constructor casts PARM_SEQ to BigInteger, so a value of another type there throws
   * ClassCastException.
   */
  private BigInteger _messageParameterSequence;

  public MigrationDataSetLogParm_Id(MigrationDataSetLog migrationDataSetLog, BigInteger messageParameterSequence) {
    setMigrationDataSetLog(migrationDataSetLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  public MigrationDataSetLogParm_Id(MigrationDataSetLog_Id migrationDataSetLogId, BigInteger messageParameterSequence) {
    setMigrationDataSetLogId(migrationDataSetLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationDataSetLogParm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // For example, a map holding MIGR_DATA_SET_ID, SEQNO and PARM_SEQ gives the first two to the
    // log key, while PARM_SEQ is read directly below.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MIGR_DATA_SET_ID", valuePairs.get("MIGR_DATA_SET_ID"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setMigrationDataSetLogId(new MigrationDataSetLog_Id(subMap));
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
  }

  private MigrationDataSetLogParm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // The parent map supplies both MIGR_DATA_SET_ID and SEQNO, so the result follows the
    // constructorFields order: MIGR_DATA_SET_ID, SEQNO, PARM_SEQ.
    Map<String, Object> parentMap = _migrationDataSetLogId != null ? _migrationDataSetLogId.toMap() : MigrationDataSetLog_Id.NULL.toMap();
    map.put("MIGR_DATA_SET_ID", parentMap.get("MIGR_DATA_SET_ID"));
    map.put("SEQNO", parentMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationDataSetLog getMigrationDataSetLog() {
    if (_migrationDataSetLog == null) {
      _migrationDataSetLog = _migrationDataSetLogId.getEntity();
    }
    return _migrationDataSetLog;
  }

  private void setMigrationDataSetLog(MigrationDataSetLog aValue) {
    _migrationDataSetLog = aValue;
    // Keeps the parent id in step with the parent entity, and a null parent clears the id as well.
    _migrationDataSetLogId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationDataSetLogId(MigrationDataSetLog_Id anId) {
    _migrationDataSetLogId = anId;
  }

  public MigrationDataSetLog_Id getMigrationDataSetLogId() {
    return _migrationDataSetLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationDataSetLogParm";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The log key is the one entity part and the sequence the one simple part, and together they
    // cover all three constructor fields.
    return new String[] {"migrationDataSetLogId"};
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
    // A new empty list on each call: no key property is allowed to be null.
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationDataSetLogParm> getEntityInterface() {
    return MigrationDataSetLogParm.class;
  }
}
