package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.BatchProcessRecordAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.batch.pluginDriven.OpenFile;

import java.util.List;

/**
 * Process record algorithm triggered for each Maintenance Object record selected by the select record algorithm
 * attached to the "Validate Entity" batch.
 * 
 * <p>This process record algorithm runs the generic entity validation for the selected record, using the batch
 * parameters passed in.</p>
 * 
 * @omswg <h3>Constructor parameters</h3>
 * <table border=1>
 * <tr><th>Parameter Name</th><th>Type</th><th>Comment</th></tr>
 * <tr><td valign=top>mo</td><td valign=top>Maintenance Object</td><td valign=top>Specify a maintenance object to validate entities for.</td></tr>
 * <tr><td valign=top>validateMode</td>
 * <td valign=top>Validation Mode</td>
 * <td valign=top>Indicate mode which determines which kinds of validations.</td></tr>
 * <tr><td valign=top>everyNth</td>
 * <td valign=top>BigInteger</td>
 * <td valign=top>Enter a positive number. Only every Nth selected entity is validated.
 * If unspecified, every record is processed.</td></tr>
 * </table>
 */
@SuppressWarnings("unused")
public interface GenericValidationProcessRecAlgComp extends BusinessComponent, BatchProcessRecordAlgorithmSpot {

  /**
   * sets the selected fields. The PK fields of every record selected will be
   * returned in the selected fields
   */
  public void setSelectedFields(List<Field> selectedFields);

  /**
   * sets the list of batch params
   */
  public void setBatchParms(List<BatchParm> batchParms);

  /**
   * Return the units in error by the plugin BP.
   */
  public Integer getUnitsInError();

  /**
   * Called by the process record plugin. All process records logic should be implemented in here </p> You can do some
   * initialization duties first in the overridden setter methods.
   */
  public void invoke();

  /**
   * Set a flag to signal the very first record is being processing.
   */
  public void setIsFirst(boolean isFirst);

  /**
   * Set a flag to signal the last record has been seen.
   */
  public void setIsLast(boolean isLast);

  /**
   * Set dataAreas used to communicate between BS & BP.
   */
  public void setRunVars(DataAreaInstance runVars);

  /**
   * Get dataAreas used to communicate between BS & BP.
   */
  public DataAreaInstance getRunVars();

  /**
   * Return the list of business objects to be written to the output file
   */
  public List<SchemaInstance> getFileOutput();

  /**
   * Supplies the batch parameter helper. The implementation ignores it and reads every parameter
   * only from the list passed to setBatchParms, so that list must hold the maintenance object and
   * any validation mode.
   */
  public void setBatchParmsHelper(BatchParameterHelper bpHelper);

  /**
   * Set job Parameters
   */
  public void setJobParms(JobParms jobParms);

  /**
   * returns number of units processed
   */
  public Integer getUnitsProcessed();

  /**
   * To set the flag if the business class will be skipped.
   */
  @SuppressWarnings("rawtypes")
  public void setIsSkipped(boolean isSkipped);

  /**
   * To determine if the business class will be skipped.
   */
  public boolean getIsSkipped();

  /**
   * To retrieve list of open files from pipeline.
   */
  public List<OpenFile> getOpenFiles();

  /**
   * To retrieve name of the file being processed.
   */
  public String getFileName();

}
