/*
 * Identifies one statistics snapshot log parameter by a composite key: the parent log's id plus a
 * BigInteger parameter sequence. An instance is built from the parent entity, from the parent's
 * id, or from a column map holding SNAPSHOT_ID, SEQNO and PARM_SEQ, and toMap turns it back into
 * that same three-key map. The parent entity is loaded lazily from the parent id and cached. The
 * remaining overrides report the entity name, property names and constructor columns to the
 * EntityCompositeId base.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsSnapshotLogParameter_Id extends EntityCompositeId<StatisticsSnapshotLogParameter> {
  /**
   * Sentinel id built from the parent's NULL id and sequence zero; the parameter entity passes it
   * as its null-id marker when applying a DTO.
   */
  public static final StatisticsSnapshotLogParameter_Id NULL =
      new StatisticsSnapshotLogParameter_Id(StatisticsSnapshotLog_Id.NULL, BigInteger.ZERO);

  /**
   * Column names in the order toMap writes them; one list shared by every instance and handed to
   * the base class through getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("SNAPSHOT_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Cache of the parent entity; being transient, it is empty after serialization and
   * getStatisticsSnapshotLog reloads it from the id.
   */
  private transient StatisticsSnapshotLog _statisticsSnapshotLog;

  private StatisticsSnapshotLog_Id _statisticsSnapshotLogId;

  private BigInteger _messageParameterSequence;

  public StatisticsSnapshotLogParameter_Id(StatisticsSnapshotLog statisticsSnapshotLog,
      BigInteger messageParameterSequence) {
    setStatisticsSnapshotLog(statisticsSnapshotLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  public StatisticsSnapshotLogParameter_Id(StatisticsSnapshotLog_Id statisticsSnapshotLogId,
      BigInteger messageParameterSequence) {
    setStatisticsSnapshotLogId(statisticsSnapshotLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  public StatisticsSnapshotLogParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The parent id is built from its own two columns only, so PARM_SEQ stays out of the sub-map;
    // a key absent from valuePairs becomes null, and a PARM_SEQ that is not a BigInteger fails the
    // cast with ClassCastException.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("SNAPSHOT_ID", valuePairs.get("SNAPSHOT_ID"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setStatisticsSnapshotLogId(new StatisticsSnapshotLog_Id(subMap));
    setMessageParameterSequence((BigInteger) (valuePairs.get("PARM_SEQ")));
  }

  private StatisticsSnapshotLogParameter_Id() {

  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();

    // begin preserve code - statisticsSnapshotLogParameterId.toMap
    Map<String, Object> subMap;
    // With no parent id, the NULL parent's map still supplies SNAPSHOT_ID and SEQNO, so the result
    // always holds all three keys in constructor order.
    if (_statisticsSnapshotLogId != null) {
      subMap = _statisticsSnapshotLogId.toMap();
    } else {
      subMap = StatisticsSnapshotLog_Id.NULL.toMap();
    }
    map.put("SNAPSHOT_ID", subMap.get("SNAPSHOT_ID"));
    map.put("SEQNO", subMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);

    // end preserve code - statisticsSnapshotLogParameterId.toMap
    return map;
  }

  public StatisticsSnapshotLog getStatisticsSnapshotLog() {
    // Loaded once from the parent id and kept, so later calls return the cached entity.
    if (_statisticsSnapshotLog == null) {
      _statisticsSnapshotLog = _statisticsSnapshotLogId.getEntity();
    }

    return _statisticsSnapshotLog;
  }

  private void setStatisticsSnapshotLog(StatisticsSnapshotLog aValue) {
    _statisticsSnapshotLog = aValue;

    if (aValue == null) {
      _statisticsSnapshotLogId = null;
    } else {
      _statisticsSnapshotLogId = aValue.getId();
    }
  }

  private void setStatisticsSnapshotLogId(StatisticsSnapshotLog_Id anId) {
    _statisticsSnapshotLogId = anId;
  }

  public StatisticsSnapshotLog_Id getStatisticsSnapshotLogId() {
    return _statisticsSnapshotLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  @Override
  public String getEntityName() {
    return "statisticsSnapshotLogParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] { "statisticsSnapshotLogId" };
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] { "messageParameterSequence" };
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<>();
    return props;
  }

  @Override
  public Class<StatisticsSnapshotLogParameter> getEntityInterface() {
    // begin preserve code - entityInterface
    return StatisticsSnapshotLogParameter.class;
    // end preserve code - entityInterface
  }
}
