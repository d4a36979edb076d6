package com.norritec.base.domain.statistics.snapshot;

/**
 * An extensibility class. By default, has only generated code, but is available for code extensions.
 *
 */
public class StatisticsSnapshotLog_Impl extends StatisticsSnapshotLog_Gen {

  /**
   * Constructor
   */
  public StatisticsSnapshotLog_Impl() {
    // No-arg constructor; all behaviour still comes from StatisticsSnapshotLog_Gen.
    super();
  }

}
