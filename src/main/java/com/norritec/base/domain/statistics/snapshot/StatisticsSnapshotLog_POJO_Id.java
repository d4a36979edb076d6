/*
 * Composite key bean for the POJO form of a snapshot log: the owning snapshot POJO, that
 * snapshot's id, and a BigInteger sequence. setSnapshot copies the entity's id, or clears it on
 * null, while setSnapshotId changes only the id and leaves any stored entity as it was. The
 * setters are protected, so values are assigned by subclasses or by code in this package.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class StatisticsSnapshotLog_POJO_Id extends HibernatePOJOCompositeId {

  private StatisticsSnapshot_POJO _snapshot; // owning entity

  private StatisticsSnapshot_POJO_Id _snapshotId;

  private BigInteger _sequence;

  public StatisticsSnapshot_POJO getSnapshot() {
    return _snapshot;
  }

  protected void setSnapshot(StatisticsSnapshot_POJO aValue) {
    _snapshot = aValue;
    if (aValue == null) {
      _snapshotId = null;
    } else {
      _snapshotId = aValue.getId();
    }
  }

  protected void setSnapshotId(StatisticsSnapshot_POJO_Id anId) {
    _snapshotId = anId;
  }

  public StatisticsSnapshot_POJO_Id getSnapshotId() {
    return _snapshotId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  protected void setSequence(BigInteger value) {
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
    // Names the snapshotId property that getSnapshotId exposes; getSimpleProperties names sequence
    // in the same way.
    String[] props = {
        "snapshotId" };
    return props;
  }

  /**
   * Method to return array of simple fields for this class.
   *
   */
  public String[] getSimpleProperties() {
    String[] props = {
        "sequence" };
    return props;
  }

}
