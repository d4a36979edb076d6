package com.norritec.base.domain.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;
import java.util.List;

/**
 * Base component holding the soft parameters of the schedule next batch job algorithm.
 */
public abstract class ScheduleNextBatchJobAlgComp_Gen extends AbstractAlgorithmComponent implements
    ScheduleNextBatchJobAlgComp {

  /**
   * Returns the value of the Batch Control parameter.
   */
  public final BatchControl getBatchControl() {
    // Index 0 is the first soft parameter, and the same index is used for the error reports.
    int parmIndex = 0;
    String id = getSoftParameter(parmIndex);
    // The parameter is required, so a missing value is reported under the name batchControl.
    if (id == null)
      reportRequiredParameter("batchControl", parmIndex);
    BatchControl_Id target = new BatchControl_Id(id);
    BatchControl result = target.getEntity();
    // Checks that a batch control exists for the configured id before it is returned.
    validateSoftEntityExists("batchControl", parmIndex, target, result);
    return result;
  }

  // Ensure each parameter can be converted to correct type
  @Override
  protected final void validateParameterTypes() {
    // Called only for its validation; the returned entity is discarded.
    getBatchControl();
  }


  /**
   * The number of threads is not used by this algorithm.
   */
  @Override
  public void setNumOfThreads(BigInteger numOfThreads) {
  }


  /**
   * The business date is not used by this algorithm.
   */
  @Override
  public void setBusinessDate(Date businessDate) {
  }


  /**
   * The batch parameters are not used by this algorithm.
   */
  @Override
  public void setBatchParms(List parms) {
  }

}
