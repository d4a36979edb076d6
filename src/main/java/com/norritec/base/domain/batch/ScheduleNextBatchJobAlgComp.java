/*
 * Component interface for a batch post-processing algorithm that schedules another batch job; it
 * redeclares the spot's invoke and the setters for batch control id, run number and rerun number.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;

import java.math.BigInteger;

/**
 * Component interface of the post-processing algorithm that schedules the next batch job.
 */
public interface ScheduleNextBatchJobAlgComp extends BusinessComponent, BatchPostProcessingAlgorithmSpot {
  /**
   * The implementation schedules the batch control configured as the algorithm's first soft
   * parameter.
   */
  @Override
  public abstract void invoke();

  @Override
  public abstract void setBatchControlId(BatchControl_Id batchControlId);

  @Override
  public abstract void setBatchRunNumber(BigInteger runNumber);

  @Override
  public abstract void setBatchRerunNumber(BigInteger rerunNumber);
}
