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

//PRQA S 2460 ++
/**
 * Process Record Auto-Generated Algorithm.
 * 
 */
public abstract interface XmlResolutionProcessRecAlgComp extends BusinessComponent, BatchProcessRecordAlgorithmSpot {
    
    /**
     * Set the list of selected fields for the current batch process.
     * @param selectedFields A read-only list of the selected fields of this batch process.
     */
    public void setSelectedFields(List<Field> selectedFields);
    
    /**
     * Set the batch parameters for the current batch process.
     * @param batchParms The list of batch parameters.
     */
    public void setBatchParms(List<BatchParm> batchParms);
    
    /**
     * Get the number of units (records) in error.
     * @return A count of the records in error.
     */
    public Integer getUnitsInError();

    /**
     * Set the run-time variables.
     * @param oRunVars the instance defined by the Run Variable data area.
     */
    public void setRunVars(DataAreaInstance oRunVars);

    /**
     * Return the run-time variables.
     * @return the instance created by the Run Variable data area.
     */
    public DataAreaInstance getRunVars();

    /**
     * Invoke the spot.
     */
    public void invoke();
    
    /**
     * Is the current record the first one?
     * @param isFirst True if this is the first record of the batch process.
     */
    public void setIsFirst(boolean isFirst);
    
    /**
     * Is the current record the last one?
     * @param isLast True if this is the last record of the batch process.
     */
    public void setIsLast(boolean isLast);
    
    /**
     * Retrieve a List of SchemaInstance objects to be written to your output file.
     * @return Output of your process or null if no output or there are no output files.
     */
    public List<SchemaInstance> getFileOutput();
    
    /**
     * Set the batch parameter helper to allow the plugin to easily retrieve batch parameter values.
     * @param parmsHelper The helper.
     */
    public void setBatchParmsHelper(BatchParameterHelper parmsHelper);
    
    /**
     * Set the job parameters for the current batch process.
     * @param jobParms The job parameters object for the batch process.
     */
    public void setJobParms(JobParms jobParms);

    /**
     * Get the number of units (records) processed.
     * @return A count of the records processed.
     */
    public Integer getUnitsProcessed();
    
    /**
     * Skip the current record.
     * 
     * @param isSkipped Indicator that allows the plugin to skip processing of the current record.
     */
    public void setIsSkipped(boolean isSkipped);
    
    /**
     * Retrieve the skip indicator for the current record.
     * 
     * @return Indicator of whether or not the record is skipped.
     */
    public boolean getIsSkipped();

    /**
     * Get the complete list of all open files.
     *  
     * @return List of all files opened by the batch.
     */
    public List<OpenFile> getOpenFiles();
    
    /**
     * Retrieve the name of the input file.
     * 
     * @return The name of the file.
     */
    public String getFileName();
}
