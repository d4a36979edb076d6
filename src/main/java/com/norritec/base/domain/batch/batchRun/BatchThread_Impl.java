package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.batch.GridWorkId;

/**
 * Business logic of a batch thread.
 */
public class BatchThread_Impl extends BatchThread_Gen {

  /**
   * @see com.norritec.base.domain.batch.batchRun.BatchThread_Gen#computeStatistics()
   */
  @Override
  public StatisticsHelper computeStatistics() {
    StatisticsHelper threadStats = StatisticsHelper.Factory.newInstance();
    accumulateStatistics(threadStats);
    return threadStats;
  }

  /**
   * Adds this thread's counts (of its instances, as the batch control asks) to the statistics.
   */
  @Override
  public void accumulateStatistics(StatisticsHelper statisticsInOut) {
    statisticsInOut.accumulateStatisticsFrom(this.thisEntity());
  }

  /**
   * The work of a thread is identified, within its run's grid work process, by its thread number.
   */
  @Override
  public GridWorkId getGridWorkId() {
    return new GridWorkId(getId().getBatchRun().getGridWorkProcessId(), getId().getBatchThreadNumber());
  }

  /**
   * @return the instance with the highest instance number, or null when the thread has none
   */
  @Override
  public BatchThreadInstance getLastInstance() {
    BatchThreadInstance last = null;
    for (BatchThreadInstance each : getThreadInstances()) {
      if (last == null || each.fetchIdBatchInstance().compareTo(last.fetchIdBatchInstance()) > 0) {
        last = each;
      }
    }
    return last;
  }
}
