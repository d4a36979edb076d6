package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;

import java.util.List;

/**
 * Implementation of the record processing business component. Used to invoke the FIR Extract Record algorithm.
 * 
 * 
 */
public class FileIntegrationRecordExtractRecordExecuter_Impl extends GenericBusinessComponent implements
        FileIntegrationRecordExtractRecordExecuter {

    /**
     * State handed to the algorithm on each execute. A field that was never set is passed on as
     * null.
     */
    BatchParameterHelper helper;

    JobParms jobParms;

    private List<BatchParm> batchParms;

    List<Field> selectedFields;

    Bool isFirst;

    Bool isLast;

    List<SchemaInstance> fileOutput;

    /**
     * @param batchParms
     *            the batchParms to set
     */
    public void setBatchParms(List<BatchParm> batchParms) {
        this.batchParms = batchParms;
    }

    /**
     * @param helper
     *            the helper to set
     */
    public void setBatchParmsHelper(BatchParameterHelper helper) {
        this.helper = helper;
    }

    /**
     * @param fileOutput
     *            the fileOutput to set
     */
    public void setFileOutput(List<SchemaInstance> fileOutput) {
        this.fileOutput = fileOutput;
    }

    /**
     * @param selectedFields
     *            the selectedFields to set.
     */
    public void setSelectedFields(List<Field> selectedFields) {
        this.selectedFields = selectedFields;
    }

    /**
     * @param jobParms
     *            the jobParms to set
     */
    public void setJobParms(JobParms jobParms) {
        this.jobParms = jobParms;
    }

    /**
     * {@inheritDoc}
     */
    public List<SchemaInstance> getFileOutput() {
        return fileOutput;
    }

    /**
     * @param isFirst
     *            the isFirst to set
     */
    public void setIsFirst(Bool isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * @param isLast
     *            the isLast to set
     */
    public void setIsLast(Bool isLast) {
        this.isLast = isLast;
    }

    public void execute(FileIntegrationRecordAlgorithm fileRecAlgo) {

        // The component is taken from AlgorithmComponentCache by the algorithm id of the given
        // record algorithm.
        FileIntegrationRecordExtractRecordAlgorithmSpot algorithmComponent = AlgorithmComponentCache
                .getAlgorithmComponent(fileRecAlgo.fetchIdAlgorithm().getId(),
                        FileIntegrationRecordExtractRecordAlgorithmSpot.class);
        // Every input is set on each call, nulls included, so values from an earlier call on the
        // same component are overwritten.
        algorithmComponent.setBatchParms(batchParms);
        algorithmComponent.setBatchParmsHelper(helper);
        algorithmComponent.setFileOutput(fileOutput);
        algorithmComponent.setJobParms(jobParms);
        algorithmComponent.setSelectedFields(selectedFields);
        algorithmComponent.setIsFirst(isFirst);
        algorithmComponent.setIsLast(isLast);
        algorithmComponent.invoke();
        // Replaces fileOutput with the algorithm's result, so the next execute receives the
        // updated list.
        fileOutput = algorithmComponent.getFileOutput();

    }

}
