package com.norritec.base.api.maintenanceObject;

import com.norritec.base.api.BusinessEntity;

import java.math.BigInteger;

/**
 * A log entry added to a record of a maintenance object: the log entity and its place in the
 * record's log.
 *
 * @param <L> the log entity
 */
public class MaintenanceObjectLogEntry<L extends BusinessEntity> {

  private final L logEntity;

  private final BigInteger logSequence;

  public MaintenanceObjectLogEntry(L logEntity, BigInteger logSequence) {
    this.logEntity = logEntity;
    this.logSequence = logSequence;
  }

  public L getLogEntity() {
    return logEntity;
  }

  /**
   * @return the sequence of the entry in the record's log (from 1)
   */
  public BigInteger getLogSequence() {
    return logSequence;
  }
}
