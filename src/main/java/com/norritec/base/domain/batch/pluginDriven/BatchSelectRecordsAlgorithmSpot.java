package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.algorithms.BeanAdapted;
import com.norritec.base.api.algorithms.BeanMapping;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.BatchStrategyLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.BatchParmAdapter;
import com.norritec.base.domain.batch.batchControl.BatchControl;

import java.math.BigInteger;
import java.util.List;

/** An extension point to the batch-constructor - allow plugin algorithms to create batch data. */
@BeanAdapted({ @BeanMapping(adaptedClass = Bind.class, adapter = BindVariableAdapter.class),
    @BeanMapping(adaptedClass = BatchParm.class, adapter = BatchParmAdapter.class) })
public interface BatchSelectRecordsAlgorithmSpot extends AlgorithmSpot {

  /**
   * This API is used to get the batch strategy used to select records.
   */
  public BatchStrategyLookup getBatchStrategy();

  /**
   * This API is used to get the field of the key for details, which will be stored
   */
  public String getKeyField();

  /**
   * This API is used to get the Sql that constructed dynamically.
   *
   * <p>Note : If the you specify bind variable in the Sql, it will be retrieved using
   * getBindVariables, and added as bind variables to the dynamic SQL.</p>.
   */
  public String getSql();

  /**
   * This API is used to retrieve bind variables used in the dynamic Sql.
   */
  public List<Bind> getBindVariables();

  /**
   * This API is used to set the run_number value for new batch jobs
   */
  public void setBatchRunNumber(BigInteger runNumber);

  // The setters below supply run context. The getters above return what the algorithm builds from
  // it.
  public void setBatchControl(BatchControl theBatchControl);

  // The thread count uses BigInteger, matching the run number setter.
  public void setNumOfThreads(BigInteger numOfThreads);

  public void setBusinessDate(Date businessDate);

  // Batch parameters arrive through BatchParmAdapter, and Bind objects through
  // BindVariableAdapter, per the bean mapping above.
  public void setBatchParms(List<BatchParm> batchParms);

  public void setIsNewRun(boolean isNewRun);

}
