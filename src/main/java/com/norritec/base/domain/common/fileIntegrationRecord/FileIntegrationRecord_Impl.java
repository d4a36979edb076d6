/*
 * Adds child lookup and extract-record processing to the file integration record entity. Children
 * are found by a query: records of the same file integration type whose parent sequence equals
 * this record's sequence, optionally limited to active status, in sequence order. Extraction runs
 * this record's extract-record algorithms one after another in sequence order. A single output
 * list is threaded through them, so each algorithm sees what the earlier ones produced.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.FileIntegrationRecordStatusLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;

import java.util.ArrayList;
import java.util.List;

public class FileIntegrationRecord_Impl extends FileIntegrationRecord_Gen {

    @Override
    public List<FileIntegrationRecord> getActiveChildrenFileIntegrationRecords() {
    // Gets all the active children file integration records
        return getChildrenFileIntegrationRecords(true);
    }

    @Override
    public List<FileIntegrationRecord> getChildrenFileIntegrationRecords() {
    // Gets all the children file integration records regardless of status
        return getChildrenFileIntegrationRecords(false);
    }

    /**
     * Shared by both public child getters. The activeOnly flag adds the status condition and its
     * binding together, so the two if blocks must stay in step.
     */
    private List<FileIntegrationRecord> getChildrenFileIntegrationRecords(boolean activeOnly) {
        StringBuffer queryString = new StringBuffer(
            " from FileIntegrationRecord this  where this.id.fileIntegrationType = :fileIntegrationType  and this.parentSequence = :parentSequence ");
        if (activeOnly) {
            queryString.append(" and this.fileIntegrationRecordStatus = :fileIntegrationRecordStatus ");
        }
        Query<QueryResultRow> query = createQuery(queryString.toString(), "Get file integration records");
        // Children share the file integration type from this record's id and point back through
        // parentSequence. For example, a record with sequence 5 yields every record of the same
        // type whose parentSequence is 5.
        query.bindEntity("fileIntegrationType", thisEntity().getId().getFileIntegrationType());
        query.bindBigInteger("parentSequence", thisEntity().getSequence());
        if (activeOnly) {
            query.bindLookup("fileIntegrationRecordStatus",
                FileIntegrationRecordStatusLookup.constants.ACTIVE);
        }
        // Sequence is added as a named result so orderBy can sort on it; the loop below reads only
        // the entity result. A query with no matches gives an empty list.
        query.addResult("fileIntegrationRecord", "this");
        query.addResult("sequence", "this.sequence");
        query.orderBy("sequence");

        List<FileIntegrationRecord> fileIntegrationRecords = new ArrayList<FileIntegrationRecord>();
        for (QueryResultRow row : query.list()) {
            FileIntegrationRecord fileIntegrationRecord = (FileIntegrationRecord) row
                .get("fileIntegrationRecord");
            fileIntegrationRecords.add(fileIntegrationRecord);
        }
        return fileIntegrationRecords;
    }

    @Override
    public java.util.List<SchemaInstance> executeExtractAlgorithm(
        java.util.List<BatchParm> batchParms,
        BatchParameterHelper helper,
        java.util.List<SchemaInstance> fileOutput,
        JobParms jobParms,
        java.util.List<Field> selectedFields,
        Bool isFirst,
        Bool isLast) {
        // Starts from the caller's list, and after each algorithm the executer's output replaces
        // it. With algorithms at sequences 10 and 20, the list returned for 10 is handed to 20,
        // and 20's result is returned. With no extract algorithms, the input list comes back
        // unchanged.
        java.util.List<SchemaInstance> localFileoutput = fileOutput;
        java.util.Collection<FileIntegrationRecordAlgorithm> extractRecordAlgorithms = thisEntity()
            .getAlgorithms()
            .filter(
                "where this.id.fileIntegrationRecordSystemEvent = '"
                    + FileIntegrationRecordSystemEventLookup.constants.EXTRACT_RECORD
                    + "' order by this.id.sequence",
                "retrieve file integration record - extract record algorithms");
        for (FileIntegrationRecordAlgorithm fileIntegrationRecordAlgorithm : extractRecordAlgorithms) {
            // A new executer is created for every algorithm, so no settings carry over between
            // runs except the output list passed in explicitly.
            FileIntegrationRecordExtractRecordExecuter fileIntegrationRecordExtractRecordExecuter = FileIntegrationRecordExtractRecordExecuter.Factory
                .newInstance();
            fileIntegrationRecordExtractRecordExecuter.setBatchParms(batchParms);
            fileIntegrationRecordExtractRecordExecuter.setBatchParmsHelper(helper);
            fileIntegrationRecordExtractRecordExecuter.setFileOutput(localFileoutput);
            fileIntegrationRecordExtractRecordExecuter.setJobParms(jobParms);
            fileIntegrationRecordExtractRecordExecuter.setSelectedFields(selectedFields);
            fileIntegrationRecordExtractRecordExecuter.setIsFirst(isFirst);
            fileIntegrationRecordExtractRecordExecuter.setIsLast(isLast);
            fileIntegrationRecordExtractRecordExecuter.execute(fileIntegrationRecordAlgorithm);
            localFileoutput = fileIntegrationRecordExtractRecordExecuter.getFileOutput();
        }
        return localFileoutput;
    }

}
