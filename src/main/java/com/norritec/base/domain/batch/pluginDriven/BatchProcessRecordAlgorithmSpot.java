package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.algorithms.BeanAdapted;
import com.norritec.base.api.algorithms.BeanMapping;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.BatchParmAdapter;

import java.util.List;

/** Interface for AlgorithmSpot BatchProcessRecord */
@BeanAdapted({ @BeanMapping(adaptedClass = Field.class, adapter = SelectedFieldAdapter.class),
  @BeanMapping(adaptedClass = JobParms.class, adapter = JobParmsAdapter.class),
  @BeanMapping(adaptedClass = BatchParm.class, adapter = BatchParmAdapter.class) })
public interface BatchProcessRecordAlgorithmSpot extends BatchProcessPluginAlgorithmHardParameters {

  public void setIsFirst(boolean isFirst);

  public void setIsLast(boolean isLast);

  public void setIsSkipped(boolean isSkipped);

  // Each Field reaches the algorithm through SelectedFieldAdapter, per the bean mapping above.
  public void setSelectedFields(List<Field> selectedFields);

  // Paired with getRunVars, so the data area can be handed in and read back.
  public void setRunVars(DataAreaInstance dataArea);

  public boolean getIsSkipped();

  public DataAreaInstance getRunVars();

  public String getFileName();

  /**
   * Get a list of BusinessObject instances. The BG-plugin container will then insert each instance
   * into a file. If two or more elements in this list are the same BusinessObject, the BG-plugin
   * container will create one file with two or more root elements.
   *
   * @return a list of BusinessObject instances
   */
  public List<SchemaInstance> getFileOutput();

  // Open files go in here and come back through getOpenFiles, the same pairing as the run
  // variables.
  public void setOpenFiles(List<OpenFile> openFiles);

  public List<OpenFile> getOpenFiles();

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
