/*
 * Holds the composite key of a snapshot log row: the owning snapshot's id plus a BigInteger
 * sequence number. The key can be built from the owning entity, from a snapshot id, or from a
 * column map keyed "SNAPSHOT_ID" and "SEQNO". toMap writes those same two keys back. The owning
 * entity is kept only as a transient reference and is loaded lazily from the snapshot id when
 * first asked for.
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

public class StatisticsSnapshotLog_Id extends EntityCompositeId<StatisticsSnapshotLog> {

  /**
   * Sentinel key that pairs the null snapshot id with sequence zero.
   */
  public static final StatisticsSnapshotLog_Id NULL = new StatisticsSnapshotLog_Id(
      StatisticsSnapshot_Id.NULL, BigInteger.ZERO);

  /**
   * Static, so every instance shares it. It is filled once by the static initializer and handed
   * out as is, not copied, so a caller that changes it changes it for all ids.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  // allow to keep transient reference to owning entity
  private transient StatisticsSnapshot _snapshot; // owning entity

  private StatisticsSnapshot_Id _snapshotId;

  private BigInteger _sequence;

  public StatisticsSnapshotLog_Id(StatisticsSnapshot snapshot, BigInteger sequence) {
    setSnapshot(snapshot);
    setSequence(sequence);
  }

  public StatisticsSnapshotLog_Id(StatisticsSnapshot_Id snapshotId, BigInteger sequence) {
    setSnapshotId(snapshotId);
    setSequence(sequence);
  }

  /**
   * Only SNAPSHOT_ID is copied into a fresh one-entry map to build the snapshot id. SEQNO must
   * hold a BigInteger, or the cast throws ClassCastException. A missing key leaves that part null.
   */
  public StatisticsSnapshotLog_Id(Map<String, Object> map) {
    super(map);

    // build the owning snapshot id from its own key column
    Map<String, Object> tempPairs = new HashMap<>();
    tempPairs.put("SNAPSHOT_ID", ((map)).get("SNAPSHOT_ID"));
    setSnapshotId(new StatisticsSnapshot_Id(tempPairs));

    setSequence((BigInteger) (map).get("SEQNO"));

  }

  private StatisticsSnapshotLog_Id() {
    super();
  }

  /**
   * A LinkedHashMap keeps SNAPSHOT_ID ahead of SEQNO. When no snapshot id is set, the null id's
   * map is used instead, so the SNAPSHOT_ID key is always present.
   */
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> tempPairs;
    if (_snapshotId != null) {
      tempPairs = _snapshotId.toMap();
    } else {
      tempPairs = StatisticsSnapshot_Id.NULL.toMap();
    }
    map.put("SNAPSHOT_ID", ((tempPairs)).get("SNAPSHOT_ID"));
    map.put("SEQNO", (_sequence));
    return (map);
  }

  /**
   * Resolves the entity through the snapshot id on first use and then caches it. If both the
   * entity and the id are null, this throws NullPointerException.
   */
  public StatisticsSnapshot getSnapshot() {
    if (_snapshot == null) {
      _snapshot = _snapshotId.getEntity();
    }
    return _snapshot;
  }

  /**
   * Keeps the id in step with the entity; a null entity clears both.
   */
  private void setSnapshot(StatisticsSnapshot aValue) {
    _snapshot = aValue;
    if (aValue == null) {
      _snapshotId = null;
    } else {
      _snapshotId = aValue.getId();
    }
  }

  private void setSnapshotId(StatisticsSnapshot_Id anId) {
    _snapshotId = anId;
  }

  public StatisticsSnapshot_Id getSnapshotId() {
    return _snapshotId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  public String getEntityName() {
    return "statisticsSnapshotLog";
  }

  /**
   * Method to return array of manyToOne fields for this class.
   *
   */
  public String[] getManyToOneProperties() {
    String[] props = {
        "snapshotId"
    };
    return props;
  }

  /**
   * Method to return array of simple fields for this class.
   *
   */
  @Override
  public String[] getSimpleProperties() {
    String[] props = {
        "sequence"
    };
    return props;
  }

  /**
   * Returns the constructorFields property.
   *
   */
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  public Class<StatisticsSnapshotLog> getEntityInterface() {
    return StatisticsSnapshotLog.class;
  }

  /**
   * Static initializer to pre-allocate fields required for constructing ids.
   *
   */
  static {
    // Same order as the keys written by toMap.
    constructorFields.add("SNAPSHOT_ID");

    constructorFields.add("SEQNO");
  }

}
