/*
 * Runs after a batch job to schedule another one: invoke loads the batch control configured as
 * soft parameter 0 and calls its scheduleJob. The caller's batch control id only appears in log
 * and error text, the run number is kept in a field and the rerun number is dropped.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Run post-processing algorithm to schedule other job
 * 
 */
public class ScheduleNextBatchJobAlgComp_Impl extends ScheduleNextBatchJobAlgComp_Gen implements
    BatchPostProcessingAlgorithmSpot {
  private static final Logger logger = LoggerFactory
      .getLogger(ScheduleNextBatchJobAlgComp_Impl.class);
  private BatchControl_Id batchControlId;
  @SuppressWarnings("unused")
  private BigInteger batchRunNumber;

  @Override
  public void setBatchControlId(BatchControl_Id batchControlId) {
    this.batchControlId = batchControlId;
  }

  @Override
  public void setBatchRunNumber(BigInteger runNumber) {
    this.batchRunNumber = runNumber;
  }

  @Override
  public void setBatchRerunNumber(BigInteger rerunNumber) {
    // do nothing
  }

  @Override
  public void invoke() {
    logDebug(logger, "Start invoke post-proc algorithm for ", this.batchControlId);
    // Reads and validates soft parameter 0, so the job scheduled is the configured one, not
    // batchControlId.
    BatchControl batchToRun = this.getBatchControl();
    if (batchToRun == null) {
      throw LoggedException.raised(logger, "Required parameter batch control not found.  "
          + this.batchControlId);
    }
    batchToRun.scheduleJob();
    logDebug(logger, "End invoke post-proc algorithm", this.batchControlId);
  }

}
