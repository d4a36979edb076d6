package com.norritec.base.domain.statistics.snapshot;

/**
 * An extensibility class. By default, has only generated code, but is available for code extensions.
 * 
 */
public class StatisticsSnapshotMaintenance extends StatisticsSnapshotMaintenance_Gen {

  /**
   * Constructor
   */
  public StatisticsSnapshotMaintenance() {
    // No-arg constructor; behaviour comes from StatisticsSnapshotMaintenance_Gen.
    super();
  }
}
