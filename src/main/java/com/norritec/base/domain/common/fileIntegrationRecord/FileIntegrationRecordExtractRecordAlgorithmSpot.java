package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.algorithms.BeanAdapted;
import com.norritec.base.api.algorithms.BeanMapping;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.BatchParmAdapter;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.batch.pluginDriven.JobParmsAdapter;
import com.norritec.base.domain.batch.pluginDriven.SelectedFieldAdapter;

import java.util.List;

/**
 * Extract Record algorithm spot.
 * 
 */
@BeanAdapted(value = { @BeanMapping(adaptedClass = Field.class, adapter = SelectedFieldAdapter.class),
        @BeanMapping(adaptedClass = JobParms.class, adapter = JobParmsAdapter.class),
        @BeanMapping(adaptedClass = BatchParm.class, adapter = BatchParmAdapter.class) })
public interface FileIntegrationRecordExtractRecordAlgorithmSpot extends AlgorithmSpot {

    /**
     * Sets batchParms
     * 
     * @param batchParms
     *            the batchParms to set
     */
    void setBatchParms(List<BatchParm> batchParms);

    /**
     * Sets helper
     * 
     * @param helper
     *            the helper to set
     */
    void setBatchParmsHelper(BatchParameterHelper helper);

    /**
     * Sets the fileOutput for processing.
     * 
     * @param fileOutput
     *            sets the schemaInstance list for future processing.
     */
    void setFileOutput(List<SchemaInstance> fileOutput);

    /**
     * Sets the selectedFields.
     * 
     * @param selectedFields
     *            sets the selectedFields for future processing.
     */
    void setSelectedFields(List<Field> selectedFields);

    /**
     * Sets the jobParms
     * 
     * @param jobParms
     *            the jobParms to set
     */
    void setJobParms(JobParms jobParms);

    /**
     * 
     * to get the fileOutput.
     * 
     * @return the fileOutput populated from the algorithm
     */
    List<SchemaInstance> getFileOutput();

    /**
     * to set the isFirst flag.
     * 
     * @param isFirst
     */
    void setIsFirst(Bool isFirst);

    /**
     * to set the isLast flag.
     * 
     * @param isLast
     */
    void setIsLast(Bool isLast);

}
