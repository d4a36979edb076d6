/*
 * Writes one flat file per batch thread. Each line is stored extract data of a sync request, and
 * the sync requests are picked out through general process rows that match the run's batch
 * control, batch number and the sync request maintenance object. validateSoftParameters checks the
 * file path and encoding before the run. For each thread, the worker's initializeThreadWork builds
 * the helper, opens the writer and starts the row iterator. getNextWorkUnit and executeWorkUnit
 * then stream each sync request's extract lines, and finalizeThreadWork closes the output and can
 * write a control file with counts. An optional header row, built from the snapshot data area's
 * schema metadata, is written at most once per thread.
 */
package com.norritec.base.domain.syncRequest.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionWorker;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.ChangeTypeLookup;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.generalProcess.GeneralProcess;
import com.norritec.base.domain.common.generalProcess.GeneralProcess_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.syncRequest.SyncRequest_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.DataAreaInfo;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FlatFileFromGeneralProcessBatch extends FlatFileFromGeneralProcessBatch_Gen
{
	private static final Logger logger = LoggerFactory.getLogger(FlatFileFromGeneralProcessBatch.class);
	/**
	 * Restricts the general process query to rows of this maintenance object, so rows for other
	 * objects in the same batch are never selected.
	 */
	private static final MaintenanceObject_Id SYNC_REQUEST_MO_ID = new MaintenanceObject_Id("F1-SYNC REQ");
	/**
	 * Each record and the header end with the JVM's own line separator, so line endings differ
	 * between platforms.
	 */
	private static final String LINEEND = System.getProperty("line.separator");
	/**
	 * Namespace under which each schema list's "size" external attribute is read when header
	 * columns are built.
	 */
	private static final String CSV_URI = "http://oracle.com/CSVFileUpload";
	
	public Class<? extends ThreadWorker> getThreadWorkerClass()
	{
		return FlatFileFromGeneralProcessBatchWorker.class;
	}

	/**
	* This is an implementation of the batch job's validateSoftParameters() method.
	* It validates the FilePath parameter as a valid URI. It also validates FilePath
	* and CharEncoding together. They must both be blank, or both non-blank.
	*/
	public void validateSoftParameters(boolean isNewRun)
	{
	    FlatFileFromGeneralProcessBatch_Gen.JobParameters parameters = this.getParameters();
	    String filePath = parameters.getFilePath();
	    
	    // A blank path skips URI validation; the pairing check below still applies.
	    if (!isBlankOrNull(filePath))
	    {
	        try
	        {
	            URIHelper.expandAndValidate(filePath);
	        }
	        catch (URIHelper.URIHelperException excp)
	        {
	            // A bad URI throws at once, while the pairing rule below only adds an error.
	            throw new ApplicationError(CommonMessages.uriValueIsNotValid(filePath, excp.getMessage()));
	        }
	    }
	    
	    String charEncoding = parameters.getCharEncoding();
	    // Exactly one of the two being blank is an error. For example, filePath "x" with a blank
	    // charEncoding fails, and both blank passes.
	    if ((isBlankOrNull(filePath) && (!isBlankOrNull(charEncoding)))
	            || (!isBlankOrNull(filePath) && (isBlankOrNull(charEncoding))))
	    {
	        addError(MessageRepository.filePathRequiredIfCharEncodingProvided());
	    }
	}
	

    /**
     * Per-thread worker; its fields hold the open writer and running counts shared across all work
     * units of the thread.
     */
    public static class FlatFileFromGeneralProcessBatchWorker extends FlatFileFromGeneralProcessBatch_Gen.FlatFileFromGeneralProcessBatchWorker_Gen
    implements SingleTransactionWorker
    {
        /**
         * Created lazily by initializeHelper and reused; the output file, encoding, batch number
         * and control settings all come from it.
         */
        private GenericBatchExtractHelper batchHelper;
        /**
         * The three counters are reset in initializeThreadWork and passed to the control file at
         * finalization.
         */
        private int recordsTotal;
        private int recordsInserted;
        private int recordsDeleted;
        private OutputStreamWriter outputStreamWriter;
        private boolean supportRerun = true;
        private FileInstance dataOutFile;
        /**
         * True while a header is still owed for this thread; printHeader clears it so at most one
         * header is written.
         */
        private boolean isStartOfProcess;
        /**
         * Only read and written through setLastWorkUnit and isLastWorkUnit.
         */
        private boolean lastUnit = false;
        private static final String SIZE = "size";
        private static final String SNAPSHOT_DA = "snapshotDA";
        private static final String DELIMITER = "delimiter";
        
        public ThreadExecutionStrategy createExecutionStrategy()
        {
            return new ThreadIterationStrategy(this);
        }
        
        public void initializeThreadWork(boolean initializationPreviouslySuccessful) throws ThreadAbortedException, RunAbortedException
        {
            // Must run first: the output file, character encoding and the batch number used by the
            // thread query all come from the helper.
            initializeHelper();
            recordsTotal = 0;
            recordsInserted = 0;
            recordsDeleted = 0;
            
            dataOutFile = batchHelper.createDataOutputFileInstance(getBatchThreadNumber());
            Bool columnHeader = getParameters().getAddColumnHeader();
            // A missing parameter counts as false, so no header is written.
            isStartOfProcess = columnHeader != null ? columnHeader.isTrue() : false;
            
            try
            {
                // The stream is encoded with the helper's character encoding; if it cannot be
                // opened, the file instance is closed before the thread aborts.
                outputStreamWriter = new OutputStreamWriter(dataOutFile.openStreamForWrite(), batchHelper.getCharEncoding());
            }
            catch (IOException e){
                dataOutFile.close();
                throw new ThreadAbortedException(BatchMessages.cannotCreateOutputWriter(), e);
            }
            
            // Called only after the helper exists, since getQueryIteratorForThread reads the batch
            // number from it.
            startResultRowQueryIteratorForThread(GeneralProcess_Id.class);
        }

        public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException 
        {
            try 
            {
                // Flush before close so buffered records reach the file before the handle is
                // released.
                outputStreamWriter.flush();
                outputStreamWriter.close();
                if (dataOutFile != null)
                {
                    dataOutFile.close();
                }
                
            }
            catch (IOException e)
            {
                throw new ThreadAbortedException(BatchMessages.unableToCloseOutput(outputStreamWriter.toString()), e);
            }
            // The control file is written after the data file is closed, using the totals gathered
            // by executeWorkUnit and the batch control's description.
            if (batchHelper.isControlNeeded())
            {
                String description = getBatchControlId().getEntity().fetchLanguageDescription();
                batchHelper.createControlOutputFile(getBatchThreadNumber(), recordsTotal, recordsInserted, recordsDeleted, description);
            }
            super.finalizeThreadWork();
        }
        
        public ThreadWorkUnit getNextWorkUnit(QueryResultRow row) 
        {
            // The "id" and "pkVal" names must match the results added in
            // getQueryIteratorForThread; pkVal is the sync request key.
            ThreadWorkUnit unit = new ThreadWorkUnit(row.getId("id", GeneralProcess.class));
            unit.addSupplementalData("pkVal", row.getString("pkVal"));
            return unit;
        }

        /*
         * This method is used to traverse the dataArea xsd same as snapshot dataArea and building
         * up the mdField string for each section.
         */
        private String processSchemaNodeMD(SchemaNodeMD node, String delimiter, int suffix) {
            StringBuffer resultBuf = new StringBuffer();
            if (node.isGroup()) {
                SchemaGroupMD schemaGroupMD = (SchemaGroupMD) node;
                for (SchemaNodeMD innerNode : schemaGroupMD.getChildren()) {
                    resultBuf.append(processSchemaNodeMD(innerNode, delimiter, 0));
                }
            }
    
            if (node.isList()) {
                SchemaListMD schemaListMD = (SchemaListMD) node;
                // The size attribute must be a parseable integer or parseInt throws. A size of
                // zero or less gives no columns.
                int size = Integer.parseInt(schemaListMD.getExternalAttributeValue(CSV_URI, SIZE).getRawValue());
                for (int i = 1; i <= size; i++) {
                    for (SchemaNodeMD innerNode : schemaListMD.getChildren()) {
                        resultBuf.append(processSchemaNodeMD(innerNode, delimiter, (size > 1) ? i : 0));
                    }
                }
            }
            if (node.isInclude()) {
                AbstractSchemaIncludeMD absSchemaIncludeMd = (AbstractSchemaIncludeMD) node;
                // An included schema's columns come from its own top-level children, starting
                // again at suffix 0.
                resultBuf.append(buildDelimitedMDFields(absSchemaIncludeMd.getIncludedSchema(), delimiter));
            }
    
            if (node.isField()) {
                String nodeName = node.getNodeName();
                SchemaMDContainer schemaMdContainer = node.getParent();
                // The field is looked up by name in its parent container. If it is not found, the
                // column label is empty but the delimiter is still written.
                SchemaFieldMD schemaField = schemaMdContainer.getFieldNamed(nodeName);
                String mdField = "";
                if (notNull(schemaField)) {
                    // Label order: label attribute, then explicit md field name, then mapped
                    // service field.
                    mdField = schemaField.getLabelAttributeValue();
                    if (isNull(mdField)) {
                        mdField = schemaField.getExplicitMdFieldName();
                    }
                    if (isNull(mdField)) {
                        mdField = schemaField.getMappedServiceField();
                    }
                }
                // Suffix 0 means no numeric suffix.
                resultBuf.append(mdField + (suffix == 0 ? "" : suffix) + delimiter);
            }
            return resultBuf.toString();
        }

        /*
         * This method traverses the schema md and build up the delimited md field.
         */
        private String buildDelimitedMDFields(SchemaMD schemaMD, String delimiter) {
            StringBuffer resultBuf = new StringBuffer();
            for (SchemaNodeMD node : schemaMD.getChildren()) {
                resultBuf.append(processSchemaNodeMD(node, delimiter, 0));
            }
            return resultBuf.toString();
        }

        
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException 
        {
            String pkVal = (String) unit.getSupplementallData("pkVal");
            QueryIterator<String> syncRequestExtractsIterator = findExtractRecords(pkVal);
            // print the header, if addColumnHeader param is set to true
            if (isStartOfProcess) {
                printHeader(pkVal);
            }

            while (syncRequestExtractsIterator.hasNext())
            {
                String extractData = syncRequestExtractsIterator.next();
                if (batchHelper.isControlNeeded()) 
                {
                    // The character at index 20 is read as a change type code. Lines of 21
                    // characters or fewer are reported as errors but are still written below.
                    if (extractData.length() > 21) {
                        char actionChar = extractData.charAt(20);
                        ChangeTypeLookup typeLookup = LookupHelper.getLookupInstance(ChangeTypeLookup.class, String.valueOf(actionChar));
                        // Update or insert adds to recordsInserted and delete adds to
                        // recordsDeleted. Other codes add only to recordsTotal.
                        if (typeLookup.isUpdateOrInsert()) {
                           recordsInserted++;
                        }
                        else if (typeLookup.isDelete()) {
                           recordsDeleted++;
                        }
                    }
                    else {
                        addError(MessageRepository.extractDataHasNoControlRecordInfo(pkVal, extractData));
                    }
                }
                try
                {
                    outputStreamWriter.write(extractData);
                    outputStreamWriter.write(LINEEND);
                    // Counts every written line whether or not control is needed.
                    recordsTotal++;
                }
                catch(IOException e)
                {
                    throw new ThreadAbortedException(BatchMessages.cannotWriteRecord(), e);
                }
            }
            return true;
        }

        /**
         * This method is used to print the header information once, at the start of the thread's output file.
         * @param pkVal
         */
        private void printHeader(String pkVal) {
            // Cleared before any work, so a missing delimiter or a failure below is not retried on
            // later units.
            isStartOfProcess = false;
            
            String dataAreaXml = findSyncReqestsDataArea(new SyncRequest_Id(pkVal));
            // A missing data area becomes an empty string, which parses to a bare root element and
            // then aborts at the snapshotDA check.
            if (dataAreaXml == null) {
                dataAreaXml = "";
            }
            Document w3cDataArea = getBoDataArea(dataAreaXml);
            String daId = null;
            // Only the first snapshotDA element found anywhere in the data area is used.
            NodeList nodeList = w3cDataArea.getElementsByTagName(SNAPSHOT_DA);
            if (nodeList != null && nodeList.getLength() > 0) {
                daId = nodeList.item(0).getTextContent();
            }
            if (StringUtilities.isBlankOrNull(daId)) {
                throw new ThreadAbortedException(BatchMessages.doesNotExist("Batch Extract", SNAPSHOT_DA));
            }
            String delimiter = null;
            nodeList = w3cDataArea.getElementsByTagName(DELIMITER);
            if (nodeList != null && nodeList.getLength() > 0) {
                delimiter = nodeList.item(0).getTextContent();
                // A literal backslash-t in the data area stands for a tab character.
                if ("\\t".equals(delimiter)) {
                    delimiter = "\t";
                }
            }
            // Without a delimiter the run only logs a warning and no header line is written.
            if (delimiter == null || "".equals(delimiter)) {
                logger.warn(BatchMessages.doesNotExist("Batch Extract", DELIMITER));
            }
            else {
                DataArea_Id snapshotDA = new DataArea_Id(daId);
                StringBuffer headerBuf = new StringBuffer();
                headerBuf.append(buildDelimitedMDFields(snapshotDA.getEntity().getSchema().getSchemaMD(), delimiter));
                // Columns of data areas that extend the snapshot schema follow the base schema's
                // columns.
                for(DataAreaInfo daInfo : snapshotDA.getEntity().getSchema().getSchemaMD().getExtendingDataAreaInfos()) {
                    headerBuf.append(buildDelimitedMDFields(daInfo.getSchemaMD(),delimiter));
                }
                int headerLength = headerBuf.length();
                // Drops the trailing delimiter. For example, "A,B," becomes "A,B".
                String header = headerBuf.substring(0, headerLength - 1);
                try
                {
                    outputStreamWriter.write(header);
                    outputStreamWriter.write(LINEEND);
                }
                catch(IOException e)
                {
                    throw new ThreadAbortedException(BatchMessages.cannotWriteRecord(), e);
                }
            }
        }

        /**
         * Returns the thread's slice of general process rows whose ids fall between lowId and
         * highId, with the id and primary key value as results.
         */
        protected QueryIterator getQueryIteratorForThread(StringId lowId, StringId highId)
        {
            Query query = SessionHolder.getSession().createQuery("from GeneralProcess generalProcess where " +
            		"generalProcess.batchNumber = :batchNumber and " +
            		"generalProcess.batchControl = :batchControl and " +
            		"generalProcess.maintenanceObject = :mo and " +
            		"generalProcess.id between :lowId and :highId", this.getClass().getSimpleName());
            query.bindId("batchControl", this.getParameters().getBatchControlId());
            query.bindBigInteger("batchNumber", batchHelper.getBatchNumber());
            query.bindId("mo", SYNC_REQUEST_MO_ID);
            query.bindId("lowId", lowId);
            query.bindId("highId", highId);
            query.addResult("id", "generalProcess.id");
            query.addResult("pkVal", "generalProcess.primaryKeyValue1");
            // Sorting by id gives a stable order for processing within the range.
            query.orderBy("id");
            
            QueryIterator genProcessRecordsIterator = query.iterate();
            // An empty result is only logged at debug level; the empty iterator is still returned.
            if (!genProcessRecordsIterator.hasNext()) 
            {
            	logger.debug("No Records Found for the batch code:" + this.getParameters().getBatchControlId() + 
            			" batch number: " + batchHelper.getBatchNumber() + " mo: " + SYNC_REQUEST_MO_ID.toString());
            }

            return genProcessRecordsIterator;
        }
        
        /**
         * Idempotent: returns at once once the helper exists. Validation ensures that filePath and
         * charEncoding are either both blank or both set.
         */
        private void initializeHelper()        
        {
			if (batchHelper != null)
			{
                return;
            }
			FlatFileFromGeneralProcessBatch_Gen.JobParameters parameters = getParameters();
			String filePath = parameters.getFilePath();
			String charEncoding = parameters.getCharEncoding();
			if (isBlankOrNull(filePath) && isBlankOrNull(charEncoding))
			{
				// Only when both are blank does the helper receive BIExtractFileInfo; otherwise it
				// is given null for the file info.
				BIExtractFileInfo fileInfo = BIExtractFileInfo.get();
				batchHelper = new GenericBatchExtractHelper<FlatFileFromGeneralProcessBatch_Gen.JobParameters>(parameters, fileInfo,
	                getBatchNumber(), supportRerun);
			}
			else
			{
				batchHelper = new GenericBatchExtractHelper<FlatFileFromGeneralProcessBatch_Gen.JobParameters>(parameters, null, getBatchNumber(), supportRerun);
			}
        }
        
        /**
         * This method is used to get all the record information of the extract
         * based on primary key value.
         * @param pkVal
         * @return QueryIterator<String> 
         */
        private QueryIterator<String> findExtractRecords(String pkVal) 
        {
            Query<String> query = SessionHolder.getSession().createQuery("from SyncRequestExtract syncRequestExtract where syncRequestExtract.id.syncReq = :pkVal", this.getClass().getSimpleName());
            
            query.bindId("pkVal", new SyncRequest_Id(pkVal));
            query.addResult("extractData", "syncRequestExtract.extractData");
            
            QueryIterator<String> extractRecordsIterator = query.iterate();
            if (!extractRecordsIterator.hasNext()) 
            {
            	logger.debug("No Extract Data Found for the Sync Request " + pkVal);
            }

            return extractRecordsIterator;
        }
        /**
         * This is used to get the data area information of the sync request.
         * @param srId
         * @return dataArea
         */
        private String findSyncReqestsDataArea(SyncRequest_Id srId) {
            Query<String> query = SessionHolder.getSession().createQuery("from SyncRequest sr where sr.id = :srId", this.getClass().getSimpleName());
            query.bindId("srId", srId);
            query.addResult("dataArea", "sr.businessObjectDataArea");
            return query.firstRow();
        }
        /**
         * This is used to parse the xml string, wrapped in a root element, into a document.
         * @param xml
         * @return the parsed document
         */
        private Document getBoDataArea(String xml) {
            try {
                // The wrapper and the content are converted with the platform's default charset.
                List<ByteArrayInputStream> streams = Arrays.asList(new ByteArrayInputStream("<root>".getBytes()), new ByteArrayInputStream(xml.getBytes()), new ByteArrayInputStream("</root>".getBytes()));
                InputStream cntr = new SequenceInputStream(Collections.enumeration(streams));
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // reject DOCTYPE declarations so no external entities are resolved
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                // Entity references are left unexpanded as well as DOCTYPE being rejected.
                factory.setExpandEntityReferences(false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                return builder.parse(cntr);
            } catch (ParserConfigurationException | SAXException | IOException e) 
            {
                // Any configuration, parse or read failure aborts the thread.
                throw new ThreadAbortedException(e);
            }
        }

        @Override
        public ToDoProperties createToDoProperties(ThreadWorkUnit workUnit) {
            GeneralProcess_Id generalProcessId = (GeneralProcess_Id) workUnit.getPrimaryId();
            FlatFileFromGeneralProcessBatch_Gen.FlatFileFromGeneralProcessBatchWorker_Gen.ToDoProperties toDoProperties = new FlatFileFromGeneralProcessBatch_Gen.FlatFileFromGeneralProcessBatchWorker_Gen.ToDoProperties(generalProcessId);
            toDoProperties.setGeneralProcessId(generalProcessId.getIdValue());
            return toDoProperties;
        }
        
        /**
         * Stores the flag read by isLastWorkUnit.
         */
        public void setLastWorkUnit(boolean lastWorkUnit) {
            this.lastUnit = lastWorkUnit;
        }
        
        public boolean isLastWorkUnit() {
            return this.lastUnit;
        }
    }
}
