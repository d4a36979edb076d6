/*
 * Declares the hard inputs a batch plugin algorithm receives (raw batch parameters, a parameter
 * helper and job parameters) and the processed and error unit counts it reports back.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.batch.BatchParm;

import java.util.List;

public interface BatchProcessPluginAlgorithmHardParameters extends AlgorithmSpot {

  public void setBatchParms(List<BatchParm> batchParms);

  public void setBatchParmsHelper(BatchParameterHelper helper);

  public void setJobParms(JobParms jobParms);

  /**
   * Counts are Integer objects, so an implementation may return null as well as a number.
   */
  public Integer getUnitsProcessed();

  public Integer getUnitsInError();

}
