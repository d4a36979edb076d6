package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.algorithms.BeanAdapted;
import com.norritec.base.api.algorithms.BeanMapping;
import com.norritec.base.api.file.reader.GenericFileReader;
import com.norritec.base.api.file.reader.GenericFileReaderAdapter;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.BatchParmAdapter;

import java.util.List;

/** Algorithm to process a batch upload file **/
@BeanAdapted({ @BeanMapping(adaptedClass = GenericFileReader.class, adapter = GenericFileReaderAdapter.class),
    @BeanMapping(adaptedClass = JobParms.class, adapter = JobParmsAdapter.class),
    @BeanMapping(adaptedClass = BatchParm.class, adapter = BatchParmAdapter.class) })
public interface BatchUploadFileAlgorithmSpot extends AlgorithmSpot,
    BatchProcessPluginAlgorithmHardParameters {

  /**
   * The file reader to use if required. May be null if the algorithm doesn't
   * need to use a file reader.
   *
   * @param fileReader The GenericFileReader to use
   */
  public void setGenericFileReader(GenericFileReader fileReader);

  /**
   * Sets the batch parameters for this spot.
   */
  @Override
  public void setBatchParms(List<BatchParm> batchParms);

  /**
   * Provides access for batch parameter helper to all subclasses
   */
  @Override
  public void setBatchParmsHelper(BatchParameterHelper helper);

  // JobParms reaches the algorithm wrapped by JobParmsAdapter, per the bean mapping above.
  @Override
  public void setJobParms(JobParms jobParms);

  // The counts are boxed Integer, so an implementation may return null.
  @Override
  public Integer getUnitsProcessed();

  @Override
  public Integer getUnitsInError();

}
