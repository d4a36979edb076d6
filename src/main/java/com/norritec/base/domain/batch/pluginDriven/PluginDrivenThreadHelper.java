package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.GenericSingleFieldId;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.PluginDrivenSelectRecordsHelper;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.lookup.ExtractFileFormatLookup;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoCreator;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Class to do most of the work required by a plugin-driven thread worker.
 */
public final class PluginDrivenThreadHelper {
    private static final Logger logger = LoggerFactory.getLogger(PluginDrivenThreadHelper.class);

    private final AbstractThreadWorker worker;
    private final StandardJobParameters parameters;
    private final boolean isThreadIteration;
    private final boolean isExtract;
    private final boolean isProcRecAlgNotUsed;
    private PluginDrivenSelectRecordsHelper selectRecordsHelper;
    private ThreadWorkUnitCreator workUnitCreator;
    private Algorithm_Id algorithmId;
    private boolean firstExecution = true;
    private boolean firstWorkUnit = true;
    private boolean lastWorkUnit = false;
    private boolean committedFirstUnit = true;
    private DataAreaInstance committedRunVars = null; // variables to persist across work units
    private DataAreaInstance runVars = null; // variables to persist across work units
    private BatchExtractFileHelper fileHelper;
    private JobParms jobParms;
    private boolean concatFiles = false;

    // Fields for ToDo entry creation
    private boolean toDoCreatingWorker;
    private ToDoType_Id toDoTypeId;
    private int toDoSortKeyCount = 0;
    private Map<BigInteger, String> toDoDrillFields = new TreeMap<BigInteger, String>();
    private List<String> drillKeyFields = new ArrayList<String>();

    // fields for process record alg params
    private List<BatchParm> batchParms;
    private List<OpenFile> openFiles = new ArrayList<OpenFile>();

    public PluginDrivenThreadHelper(final AbstractThreadWorker worker, final StandardJobParameters parameters,
            final boolean isThreadIteration) {
        this(worker, parameters, isThreadIteration, false, false);
    }

    public PluginDrivenThreadHelper(final AbstractThreadWorker worker, final StandardJobParameters parameters,
            final boolean isThreadIteration, final boolean isExtract) {
        this(worker, parameters, isThreadIteration, isExtract, false);
    }

    public PluginDrivenThreadHelper(final AbstractThreadWorker worker, final StandardJobParameters parameters,
            final boolean isThreadIteration, final boolean isExtract, final boolean isProcRecAlgNotUsed) {
        this.worker = worker;
        this.parameters = parameters;
        this.isThreadIteration = isThreadIteration;
        this.isExtract = isExtract;
        this.isProcRecAlgNotUsed = isProcRecAlgNotUsed;
    }

    public void initializeThreadWork() throws ThreadAbortedException, RunAbortedException {

        // This must come first. initJobParms reads the batch number through it, and
        // validateToDoType, createId and the query iterator use it later.
        selectRecordsHelper = new PluginDrivenSelectRecordsHelper((PluginDrivenProcess) worker, false);

        initJobParms();
        initForToDoCreation();

        final BatchControl batchControl = this.parameters.getBatchControlId().getEntity();

        if (!isProcRecAlgNotUsed) {
            // When no process record algorithm is used, algorithmId stays null.
            // executeWorkUnitDetailedResult then aborts the thread on its first call.
            algorithmId = PluginDrivenAlgorithmSpotHelper.getProcessRecordAlgorithmId(batchControl);
        }
        if (isThreadIteration) {
            // need to create a valid GenericSingleFieldId
            this.selectRecordsHelper.getProcessWrapper().setupIdForQueryIterator(
                    this.selectRecordsHelper.getKeyField().getIdType());
        }
        if (isExtract) {
            initializeExtractFile();
        }
    }

    /**
     * Initialize jobParms and batchParms with values.
     */
    private void initJobParms() {
        jobParms = new JobParms();
        batchParms = new ArrayList<BatchParm>();
        SubmissionParameters submissionParameters = worker.getSubmissionParameters();
        populateJobParameters(jobParms, batchParms, submissionParameters,
                selectRecordsHelper.getProcessWrapper().getBatchNumber());
    }

    /**
     * Populate design time ready jobParms and batchParms for passing to process record algorithm.
     * 
     * @param jobParms job params object
     * @param batchParms list of parameters
     * @param submissionParameters object to get job params from
     * @param batchNumber to be passed in to jobParams
     */
    public static void populateJobParameters(final JobParms jobParms, final List<BatchParm> batchParms,
            final SubmissionParameters submissionParameters, final BigInteger batchNumber) {
        jobParms.setBatchControlId(submissionParameters.getBatchControlId());
        jobParms.setBatchNumber(batchNumber);
        jobParms.setThreadNumber(submissionParameters.getBatchThreadNumber());
        jobParms.setBusinessDate(submissionParameters.getProcessDate());
        jobParms.setNumOfThreads(submissionParameters.getThreadCount());

        // Extra parameter keys and values are cast, so both must be Strings.
        for (Object eachParm : submissionParameters.getExtraParameters().keySet()) {
            batchParms.add(new BatchParm((String) eachParm,
                    (String) submissionParameters.getExtraParameters().get(eachParm)));
        }
    }

    private void initForToDoCreation() {
        // ToDo Creation
        final ToDoType toDoType = this.worker.getToDoTypeForBatch(this.parameters.getBatchControlId());
        if (toDoType == null) {
            toDoCreatingWorker = false;
        } else {
            toDoCreatingWorker = true;
            toDoTypeId = toDoType.getId();
            toDoSortKeyCount = toDoType.getSortKeyTypes().size();
            // No sort keys is an error
            if (toDoSortKeyCount == 0) {
                throw new ThreadAbortedException(MessageRepository.toDoTypeMissingSortKey(toDoTypeId));
            }
            // Get the drill key fields sorted by their sequence number for later validation
            for (final ToDoDrillKeyType type : toDoType.getDrillKeyTypes()) {
                // The TreeMap orders fields by drill key sequence, so values() is iterated in
                // ascending sequence. A repeated sequence keeps only the last field put.
                toDoDrillFields.put(type.getId().getSequence(), type.getField().getId().getIdValue().trim());
            }
            // No drill keys is an error
            if (toDoDrillFields.size() == 0) {
                throw new ThreadAbortedException(MessageRepository.toDoTypeMissingDrillKey(toDoTypeId));
            }
        }
    }

    private void initializeExtractFile() {
        // This cast requires the worker to be the plugin-driven extract worker whenever isExtract
        // is set.
        final PluginDrivenExtractProcess_Gen.PluginDrivenExtractProcessWorker_Gen worker =
                (PluginDrivenExtractProcess_Gen.PluginDrivenExtractProcessWorker_Gen) this.worker;
        final BatchThread_Id id = worker.getBatchThreadInstance_Id().getBatchThreadId();
        final String filePath = worker.getParameters().getFilePath();
        final String fileName = worker.getParameters().getFileName();
        final String charSet = worker.getParameters().getCharEncoding();
        final ExtractFileFormatLookup fileFormat = worker.getParameters().getFileFormat();
        final String csvDelimiter = worker.getParameters().getCsvDelim();
        final String xmlRootName = worker.getParameters().getXmlRootName();
        final BigInteger threadCount = this.worker.getSubmissionParameters().getThreadCount();
        final Bool concat = worker.getParameters().getConcatFiles();
        final String dateTimeFormat = worker.getParameters().getDateTimeFormat();
        final User_Id userId = worker.getSubmissionParameters().getSubmissionUserId();

        // Files are concatenated only when the parameter is true and more than one thread runs. A
        // single thread already writes one file. The thread count must be present, because
        // intValue is called on it.
        concatFiles = concat != null && concat.isTrue() && threadCount.intValue() > 1 ? true : false;
        fileHelper =
                new BatchExtractFileHelper(id, threadCount, filePath, fileName, charSet, fileFormat, csvDelimiter,
                        xmlRootName, concatFiles, dateTimeFormat, userId);
    }

    /**
     * Method that is used in the thread worker to execute the process record algorithm
     * 
     * @param unit The thread work unit to process
     * @throws ThreadAbortedException if some of the thread worker's data is invalid or inconsistent
     * @throws RunAbortedException if the batch run is aborted
     */
    public WorkUnitResult executeWorkUnitDetailedResult(final ThreadWorkUnit unit) throws ThreadAbortedException,
            RunAbortedException {
        // Validation runs once per thread, against the first work unit. Later units are assumed to
        // carry the same supplemental fields.
        if (firstExecution) {
            firstExecution = false;
            validateProcessRecordAlg();
            validateToDoType(unit);
        }

        // The cast requires the primary ID to be a GenericSingleFieldId. A null ID is allowed and
        // just adds no key field.
        final GenericSingleFieldId id = (GenericSingleFieldId) unit.getPrimaryId();
        final List<Field> selectedFields = new ArrayList<Field>();
        if (id != null) {
            // The primary ID, when present, is the first selected field. Supplemental fields
            // follow in map iteration order.
            selectedFields.add(new Field(id.getFieldName(), id.getIdValue().toString()));
        }
        if (unit.hasSupplementalData()) {
            for (final Map.Entry<Serializable, Serializable> dataEntry : unit.getSupplementalData().entrySet()) {
                final Object value = dataEntry.getValue();
                if (value == null) {
                    // A null supplemental value is passed on as a field with a null value rather
                    // than being dropped.
                    selectedFields.add(new Field(dataEntry.getKey().toString(), null));
                } else {
                    selectedFields.add(new Field(dataEntry.getKey().toString(), value.toString()));
                }
            }
        }

        final BatchProcessRecordAlgorithmSpot processRecordSpot =
                PluginDrivenAlgorithmSpotHelper.getProcessRecordAlgorithmSpot(algorithmId);

        populateProcessInputs(processRecordSpot, jobParms, batchParms);
        processRecordSpot.setIsFirst(firstWorkUnit);
        if (isExtract) {
            processRecordSpot.setIsLast(lastWorkUnit);
        } else {
            // Non-extract processes always get false here, whatever setLastWorkUnit was given.
            processRecordSpot.setIsLast(false);
        }
        processRecordSpot.setSelectedFields(selectedFields);
        processRecordSpot.setOpenFiles(openFiles);
        processRecordSpot.setRunVars(runVars);

        processRecordSpot.invoke();
        // Run variables returned by the algorithm replace the held copy and become its input for
        // the next unit. They persist across work units until a rollback resets them to the last
        // committed copy.
        runVars = processRecordSpot.getRunVars(); // persist run vars between executions

        if (isExtract) {
            fileHelper.setSelectedFields(selectedFields);
            fileHelper.write(processRecordSpot, firstWorkUnit, lastWorkUnit);
            // Files the algorithm opened or closed are carried forward, so the next unit writes to
            // the same files.
            openFiles = processRecordSpot.getOpenFiles();
        }

        // The flag is cleared only after the algorithm and the file write have run, so both see
        // true for the first unit of the thread only.
        firstWorkUnit = false;

        final WorkUnitResult result = getWorkUnitResult(processRecordSpot);
        return result;
    }

    /**
     * Populate process record algorithm input parameters in preparation for execution.
     * 
     * @param processRecordSpot
     *            alg spot
     * @param jobParms
     *            job parameters of the batch
     * @param batchParms
     *            extra parameters of the batch
     */
    static public void populateProcessInputs(
            final BatchProcessPluginAlgorithmHardParameters processRecordSpot, final JobParms jobParms,
            final List<BatchParm> batchParms) {

        processRecordSpot.setJobParms(jobParms);
        processRecordSpot.setBatchParms(batchParms);

        final BatchParameterHelper helper =
                SessionHolder.getSession().getBusinessComponent(BatchParameterHelper.class);
        helper.initialize(jobParms, batchParms);
        processRecordSpot.setBatchParmsHelper(helper);
    }

    /**
     * Create {@link WorkUnitResult} from a {@link BatchProcessPluginAlgorithmHardParameters}
     * 
     * @param processRecordSpot
     *            alg spot
     */
    static public WorkUnitResult getWorkUnitResult(final BatchProcessPluginAlgorithmHardParameters processRecordSpot) {
        // The result always reports success. Unit counts are set only when the algorithm supplied
        // them; otherwise WorkUnitResult's own defaults apply.
        final WorkUnitResult result = new WorkUnitResult(true);

        Integer unitsProcessed = processRecordSpot.getUnitsProcessed();
        if (unitsProcessed != null) {
            result.setUnitsProcessed(unitsProcessed);
        }

        Integer unitsInError = processRecordSpot.getUnitsInError();
        if (unitsInError != null) {
            result.setUnitsInError(unitsInError);
        }

        return result;
    }

    private void validateProcessRecordAlg() {

        if (isProcRecAlgNotUsed) {
            // Workers built without a process record algorithm must override executeWorkUnit.
            // Reaching this helper method aborts the thread.
            throw new ThreadAbortedException(LoggedException.raised(logger,
                    "This thread worker must implement its own executeWorkUnit method because it does not use "
                            + "a process record algorithm"));
        }
    }

    /**
     * Determines if the supplemental data in the work unit contains a given field name.
     */
    private static boolean unitContainsField(final ThreadWorkUnit unit, final String fieldName) {
        return unit.getSupplementalData() != null && unit.getSupplementalData().containsKey(fieldName);
    }

    /**
     * Ensures that all of the drill keys in a ToDo type exist in the query's supplemental data or identifier so
     * they can be accessed for ToDo creation.
     * 
     * @param unit The first work unit from a threads processing
     */
    public void validateToDoType(final ThreadWorkUnit unit) {
        if (!this.toDoCreatingWorker) {
            return;
        }

        // Get the key field that should be added automatically
        String keyFieldName = "";
        if (this.selectRecordsHelper.hasKeyField()) {
            keyFieldName = this.selectRecordsHelper.getKeyField().getName();
        }
        // Make sure each field is configured
        for (final String fieldName : this.toDoDrillFields.values()) {
            // A drill field missing from the supplemental data is accepted only when it is the key
            // field. Its value is then taken from the work unit's primary ID.
            if (!unitContainsField(unit, fieldName)) {
                // The key field is accepted even when it is not in the supplemental data
                if (!fieldName.equals(keyFieldName)) {
                    throw new ThreadAbortedException(MessageRepository.toDoTypeDrillKeyNotInSql(this.toDoTypeId,
                            fieldName));
                }
            }
        }
        for (final String fieldName : this.toDoDrillFields.values()) {
            this.drillKeyFields.add(fieldName);
        }
    }

    /**
     * Optional cleanup that is executed by the thread worker when it detects a failure.
     */
    public void cleanupAfterFailure() {
        // fileHelper is set only for extract processes, so non-extract workers have nothing to
        // close.
        if (fileHelper != null) {
            fileHelper.closeFile();
        }
    }

    public void afterCommit() {
        // Only the first-unit flag and the run variables are snapshotted at commit.
        // prepareForRollback restores them so a retried unit sees the same state as the last
        // committed unit.
        committedFirstUnit = firstWorkUnit;
        committedRunVars = runVars;
    }

    public void prepareForRollback() {
        firstWorkUnit = committedFirstUnit;
        runVars = committedRunVars;
    }

    /**
     * Determines if the current worker will create ToDo entries for each work unit it processes.
     */
    public boolean isToDoCreatingWorker() {
        return toDoCreatingWorker;
    }

    /**
     * Creates an {@link AbstractToDoProperties} object used for ToDo Entry creation and assignment.
     * 
     * @param unit The work unit to create ToDo entries from
     * @return ToDo properties
     */
    public AbstractToDoProperties createToDoProperties(final ThreadWorkUnit unit) {
        final BigInteger batchNumber =
                this.worker.getBatchThreadInstance_Id().getBatchThreadId().getBatchRunId().getBatchNumber();
        final ToDoProperties toDoProperties =
                new ToDoProperties(batchNumber, unit, toDoSortKeyCount, drillKeyFields);
        return toDoProperties;
    }

    /**
     * ToDo properties that will be used to create ToDo entries assigned to users and user groups.
     */
    public static final class ToDoProperties extends AbstractToDoProperties {
        private final BigInteger batchNumber;
        private final ThreadWorkUnit unit;
        private final int toDoSortKeyCount;
        private final List<String> drillKeyFields;
        private final GenericSingleFieldId genericId;

        private int toDoSortKeyNum = 1;

        public ToDoProperties(final BigInteger batchNumber, final ThreadWorkUnit unit, final int toDoSortKeyCount,
                final List<String> drillKeyFields) {
            this.batchNumber = batchNumber;
            this.unit = unit;
            this.toDoSortKeyCount = toDoSortKeyCount;
            this.drillKeyFields = drillKeyFields;
            this.genericId = (GenericSingleFieldId) unit.getPrimaryId();

            setSortKeys();
        }

        /**
         * Set the thread worker's sort keys from the current unit.
         */
        private void setSortKeys() {
            // Sort key 0 is always the batch number. Drill key fields then fill sort keys 1 onward
            // in sequence order, until either the type's sort key count or the drill fields run
            // out. For example, with 3 sort keys and 5 drill fields, keys 1 and 2 come from the
            // first two drill fields. With 5 sort keys and 2 drill fields, keys 1 and 2 are set
            // and the counter is left at 3.
            addSortKey(0, "", this.batchNumber.toString());

            // One sort key is already being accounted for
            this.toDoSortKeyNum = 1;
            // Set each of the sort key values, either the supplemental data value or the primary key
            while (this.toDoSortKeyNum < this.toDoSortKeyCount
                    && this.toDoSortKeyNum <= this.drillKeyFields.size()) {
                final String fieldName = this.drillKeyFields.get(this.toDoSortKeyNum - 1);

                String value;
                if (!unitContainsField(this.unit, fieldName)) {
                    // Validation allowed only the key field to be absent from the supplemental
                    // data, so the primary ID value stands in for it.
                    value = this.genericId.getIdValue().toString();
                } else {
                    // The cast requires supplemental values used as sort keys to be Strings.
                    value = (String) this.unit.getSupplementalData().get(fieldName);
                }
                addSortKey(this.toDoSortKeyNum, "", value);
                this.toDoSortKeyNum++;
            }
        }

        /**
         * Continues from the counter left by setSortKeys, so callers add the sort keys that the
         * drill fields did not cover.
         */
        public void addSortKey(final String name, final String value) {
            addSortKey(this.toDoSortKeyNum, name, value);
            this.toDoSortKeyNum++;
        }

        @Override
        protected void addDrillKeys(final ToDoCreator toDoCreator, final ToDoType toDoType) {
            // Add a drill key value for each of the drill key types
            for (final ToDoDrillKeyType drillKeyType : toDoType.getDrillKeyTypes()) {
                final String fieldName = drillKeyType.getField().getId().getTrimmedValue();
                String value;
                if (!unitContainsField(this.unit, fieldName)) {
                    value = this.genericId.getIdValue().toString();
                } else {
                    value = (String) this.unit.getSupplementalData().get(fieldName);
                }
                toDoCreator.addDrillKeyValue(drillKeyType, value.toString().trim());
            }
        }

    }

    /**
     * Creates and returns a unit ID associated with the this process's list access SQL.
     * 
     * @param idValue The value that will be used for the generic ID
     * @return The generic ID with the value
     */
    public GenericSingleFieldId createId(final String idValue) {
        return this.selectRecordsHelper.getKeyField().createId(idValue);
    }

    /**
     * Returns a query iterator with a range process record algorithm query using the given ID range.
     * 
     * @param lowId The starting value of the key field
     * @param highId The ending value of the key field
     * @return A query iterator for use in iterating the thread worker
     */
    public QueryIterator getQueryIteratorForThread(final SingleFieldId lowId, final SingleFieldId highId) {
        // Use the ID's "value" for the query bind
        final GenericSingleFieldId genLowId = (GenericSingleFieldId) lowId;
        final GenericSingleFieldId genHighId = (GenericSingleFieldId) highId;
        // Update both the "f1_" and "f1." bind names
        this.selectRecordsHelper.updateBind("f1_lowId", genLowId.getIdValue().toString());
        this.selectRecordsHelper.updateBind("f1.lowId", genLowId.getIdValue().toString());
        this.selectRecordsHelper.updateBind("f1_highId", genHighId.getIdValue().toString());
        this.selectRecordsHelper.updateBind("f1.highId", genHighId.getIdValue().toString());

        // Create the statement wrapper and get the query iterator for this range of IDs
        final PluginDrivenStatementWrapper statement =
                new PluginDrivenStatementWrapper(this.selectRecordsHelper);
        return statement.iterate();
    }

    /**
     * Creates and returns a thread work unit with the given query results.
     * 
     * @param row Query results
     * @return A thread worker instance to process
     */
    public ThreadWorkUnit getNextWorkUnit(final QueryResultRow row) {
        final SQLResultRow sqlRow = (SQLResultRow) row;
        // The work unit creator is built from the first row and reused afterwards
        if (workUnitCreator == null) {
            // The creator is built from the first row's columns and reused, so every row is
            // expected to have the same column layout.
            workUnitCreator = new ThreadWorkUnitCreator(this.selectRecordsHelper, sqlRow);
        }
        return this.workUnitCreator.create(sqlRow);
    }

    /**
     * Mark whether the work unit created is the last of the jobs execution. ex. For extract process.
     * 
     * @param lastWorkUnit True is this is the last unit to process
     */
    public void setLastWorkUnit(final boolean lastWorkUnit) {
        this.lastWorkUnit = lastWorkUnit;
    }

    /**
     * Determines if the latest unit is the job's last unit to process.
     * 
     * @return True is the latest work unit is the job's last to process
     */
    public boolean isLastWorkUnit() {
        return lastWorkUnit;
    }

    public void finalizeJobWork() throws Exception {
        if (isExtract) {
            if (concatFiles) {
                // Concatenation happens once per job, after all threads have written their own
                // files.
                fileHelper.concatenateFilesForJob();
            }
        }
    }

    public void finalizeThreadWork() {
        if (isExtract) {
            fileHelper.closeAllOpenFiles();
            if (concatFiles) {
                // File details are saved per thread only when concatenating, for use when the job
                // combines the files.
                fileHelper.saveFileDetails();
            }
        }
    }
}
