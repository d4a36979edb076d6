package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * business component interface for the extract record algorithm on the file integration record. To be used by parent
 * objects and in extract driver algorithms.
 * 
 */
public interface FileIntegrationRecordExtractRecordExecuter extends BusinessComponent {

    /**
     * @param batchParms
     */
    void setBatchParms(List<BatchParm> batchParms);

    /**
     * @param helper
     */
    void setBatchParmsHelper(BatchParameterHelper helper);

    /**
     * @param fileOutput
     */
    void setFileOutput(List<SchemaInstance> fileOutput);

    /**
     * @param selectedFields
     */
    void setSelectedFields(List<Field> selectedFields);

    /**
     * @param jobParms
     */
    void setJobParms(JobParms jobParms);

    /**
     * @return the file output
     */
    List<SchemaInstance> getFileOutput();

    /**
     * @param isFirst
     */
    void setIsFirst(Bool isFirst);

    /**
     * @param isLast
     */
    void setIsLast(Bool isLast);

    /**
     * Runs the extract record algorithm of the given record algorithm. Inputs set through the
     * setters beforehand are passed to it. Afterwards getFileOutput returns the list the algorithm
     * produced.
     */
    public void execute(FileIntegrationRecordAlgorithm fileIntegrationRecordAlgorithm);

    /**
     * Factory for retrieving an instance of the business component.
     * 
     */
    public static class Factory {

        /**
         * A factory method to get the implementation of this business component.
         * 
         * @return An implementation of the {@link FileIntegrationRecordExtractRecordExecuter} interface.
         */
        public static FileIntegrationRecordExtractRecordExecuter newInstance() {
            // Resolved through the current session, so this needs an active session.
            return SessionHolder.getSession().getBusinessComponent(FileIntegrationRecordExtractRecordExecuter.class);
        }
    }

}
