/*
 * Component interface for the post-processing algorithm that updates data export control; beyond
 * invoke and the batch control id, run and rerun setters, it also redeclares the thread count,
 * business date and batch parameter setters.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;

import java.math.BigInteger;
import java.util.List;

/**
 * Component interface of the post-processing algorithm that updates the data export control.
 */
public interface UpdateDataExportControlAlgComp extends BusinessComponent, BatchPostProcessingAlgorithmSpot {
  @Override
  public abstract void invoke();

  @Override
  public abstract void setBatchControlId(BatchControl_Id batchControlId);

  @Override
  public abstract void setBatchRunNumber(BigInteger runNumber);

  @Override
  public abstract void setBatchRerunNumber(BigInteger rerunNumber);

  @Override
  public abstract void setNumOfThreads(BigInteger numOfThreads);

  @Override
  public abstract void setBusinessDate(Date businessDate);

  /**
   * Typed as a list of BatchParm, whereas the schedule-next-job base takes a raw List.
   */
  @Override
  public abstract void setBatchParms(List<BatchParm> batchParms);
}
