/*
 * Copies the rows returned by a configured SELECT into a conversion root table or its key table,
 * splitting a numeric id range across threads and work units. The job validates the parameters:
 * the SQL must begin with SELECT once block comments are removed, and the table must be a root
 * table or that root's key table. On a new run the table must also be empty unless appending is
 * allowed. Each worker reads the SQL and parameters, derives its own slice of the id range, counts
 * the matching records to size its work units, and builds one INSERT ... SELECT statement. Each
 * work unit then runs that statement with its zero-padded low and high ids bound as lowId and
 * highId.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlAlgorithm;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Batch job to copy source records to the corresponding staging tables
 * 
 * The input source records are sourced from a SELECT SQL statement held as the
 * first parameter of the Select Records Algorithm associated with the Batch
 * Control.
 * 
 * The target table is either the root table of a conversion entity or its key
 * table; for a key table only CI_ID, CX_ID and INIT_ID are copied.
 * 
 * This procedure issues a single INSERT for each work unit, binding the low
 * and high id values of the unit as lowId and highId.
 */

public class CopyRecordsToStagingProcess extends
        CopyRecordsToStagingProcess_Gen {

    private static final Logger logger = LoggerFactory.getLogger(CopyRecordsToStagingProcess.class);
    /**
     * DOTALL lets a SELECT that spans several lines match; the pattern checks only the leading
     * keyword.
     */
    private static final Pattern SELECT_PATTERN = Pattern.compile("^\\s*SELECT\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final String COMMENT_REGEX = "/\\*.*?\\*/";
    private static final String SQL_FLD_ROW_COUNT="ROWCOUNT";
    /**
     * Followed either by a table name (validateTable) or by the configured SQL in parentheses
     * (determineActualRecordCount).
     */
    private static final String SQL_SEL_COUNT="SELECT COUNT(*) AS " + SQL_FLD_ROW_COUNT + " FROM ";
    /**
     * For a key table only these three columns are inserted, and they are selected by the same
     * names from the configured SQL.
     */
    private static final String KEY_TABLE_FIELDS="CI_ID, CX_ID, INIT_ID";

    /**
     * Both the count query and the INSERT wrap the configured SELECT and bind these names, so they
     * refer to placeholders in that SQL.
     */
    private static final String BIND_LOW_ID = "lowId";
    private static final String BIND_HIGH_ID = "highId";
    /**
     * Keys under which a work unit holds its inclusive id bounds as zero-padded strings.
     */
    private static final String LOW_KEY = "LOW";
    private static final String HIGH_KEY = "HIGH";
    /**
     * Tried in order when the given name has no entity; for example "CK_ACCT" is tried as
     * "C1_ACCT" and then as "CI_ACCT".
     */
    private static final String[] ROOT_TBL_SECOND_CHAR = new String[]{ "1", "I" };
    private static final BigInteger ONE = BigInteger.ONE;
    private static final BigInteger ZERO = BigInteger.ZERO;
    /**
     * The maximum commit records parameter must equal exactly this value, which initializeWorkData
     * enforces.
     */
    private static final BigInteger OVERRIDE_MAX_COMM_REC = ONE;


    @Override
    public Class<? extends ThreadWorker> getThreadWorkerClass() {
        //declare the worker
        return CopyRecordsToStagingProcessWorker.class;
    }

    @Override
    public JobWork getJobWork() {
        // This pairs with the ThreadIterationStrategy the worker creates, under which the worker's
        // getNextWorkUnit produces the units one at a time.
        return createJobWorkForThreadIteration();
    }

    
    @Override
    public void validateSoftParameters(boolean isNewRun) {
        
        // Throws ApplicationError if the select-records algorithm, its effective version or its
        // first parameter is missing, or if the SQL is not a SELECT.
        validateSQL();
        
        //table must exist and be empty on a new execution unless appending is allowed
        //
        validateTable(getParameters().getTableId(), isNewRun);

        //commit count must be a+ve integer
        //
        BigInteger commitCount = getParameters().getCommitCount();
        // A null commit count passes here and the worker later treats it as one; zero or a
        // negative value is rejected.
        if (commitCount != null && commitCount.compareTo(ONE) < 0) {
            throw new ApplicationError(MessageRepository.commitCountMustBePositiveInteger(commitCount));
        }
        BigInteger overrideSqlTimeout = getParameters().getOverrideSqlTimeout();
        if (notNull(overrideSqlTimeout)) {
        	// A negative timeout is recorded with addError instead of being thrown; zero passes,
        	// and the worker applies the timeout only when it is above zero.
        	if (overrideSqlTimeout.intValue() < 0) {
        		addError(MessageRepository.invalidOverrideSqlTimeout(overrideSqlTimeout));
        	}
        }
    }
    

    /**
     * Accepts a conversion root table or the key table of that root, checks that it can be
     * counted, and on a new run requires it to be empty.
     */
    private void validateTable(String tblId, boolean isNewRun) throws ThreadAbortedException, RunAbortedException {

        // The name is trimmed and upper-cased, so the comparisons and the count SQL below all use
        // this form.
        String origTblName = tblId.trim().toUpperCase();
        Table_Id rootTblId = deriveRootTblId(origTblName);

        //get root table id
        //
        if (rootTblId == null) {
            throw new ApplicationError(MessageRepository.tableParameterIsInvalid(origTblName));
        }

        // A name that is not the root itself must equal the root's key table: with root "C1_ACCT",
        // "CK_ACCT" passes, but "CX_ACCT" also resolves to "C1_ACCT" and is rejected because it
        // differs from "CK_ACCT".
        if (!rootTblId.getTrimmedValue().equalsIgnoreCase(origTblName)) {
            String keyTblName = ConversionTableHelper.getKeyTable(rootTblId);
            if (!keyTblName.equalsIgnoreCase(origTblName)) {
                throw new ApplicationError(MessageRepository.tableParameterIsInvalid(origTblName));
            }
        }

        BigInteger rowCount = ZERO;
        
        try {
            String selectCountSQL = SQL_SEL_COUNT + origTblName;

            PreparedStatement prepStmt = createPreparedStatement(selectCountSQL, getClass().getName());
            prepStmt.execute();
            SQLResultRow row = prepStmt.firstRow();
            rowCount = row.getInteger(SQL_FLD_ROW_COUNT);
        }
        catch (Exception e) {
            // Any failure of the count query, such as a table that does not exist in the database,
            // is reported as an invalid table parameter.
            throw new ApplicationError(MessageRepository.tableParameterIsInvalid(tblId));        	
        }
        //on new execution table should be empty otherwise data duplicates could be created on the target
        //
        if (isNewRun && (rowCount.compareTo(ZERO) > 0) && !allowAppendTable() ) {
            throw new ApplicationError(MessageRepository.insertToTableMustBeEmpty(origTblName));
        }
    }
    
    private boolean allowAppendTable() {
    	final Bool allowAppend = getParameters().getAllowAppendTable();
    	// A missing parameter means appending is not allowed.
    	if (allowAppend == null) {
    		return false;
    	}
    	else {
    		return allowAppend.isTrue();
    	}
    }
    
    
    /**
     * Returns the name as given if it already has an entity; otherwise it tries each second
     * character from ROOT_TBL_SECOND_CHAR and returns null if none of them resolves.
     */
    private static Table_Id deriveRootTblId(final String tblName) {
        Table_Id tblId = null;
        
        tblId = new Table_Id(tblName);
        if (tblId.getEntity() != null) {
            return tblId;
        }
        
        //attempt to find the root entity table by replacing the second character of the table name
        for (String secondChar : ROOT_TBL_SECOND_CHAR) {
            tblId = new Table_Id(tblName.substring(0, 1) + secondChar + tblName.substring(2));
            if (tblId.getEntity() != null) {
                return tblId;
            }
        }
        return null;
    }    

    private void validateSQL() throws ThreadAbortedException, RunAbortedException {
        
        BatchControl batchCtrl = getParameters().getBatchControlId().getEntity();        
        BatchControlAlgorithm batchCtrlAlg = getSelectRecordsAlgorithm(batchCtrl);
        String sqlText = getSelectRecordsSQL(batchCtrlAlg);

        // Comments are stripped first, so SQL that starts with a comment such as a hint still
        // passes when SELECT follows it.
        if (!SELECT_PATTERN.matcher(stripComments(sqlText)).matches()) {
            throw new ApplicationError(MessageRepository.invalidSelectSql());
        }
    }
    
    private static String stripComments(final String inSql) {
        return inSql.replaceAll(COMMENT_REGEX, "");
    }
    
    private BatchControlAlgorithm getSelectRecordsAlgorithm(BatchControl batchControl) {
        BatchControlAlgorithm selectRecordsAlgorithm =
                batchControl.getAlgorithm(BatchControlSystemEventLookup.constants.SELECT_RECORDS);
        if (selectRecordsAlgorithm == null) {
            throw new ApplicationError(MessageRepository.selectRecAlgMissing(batchControl.getId()));
        }
        return selectRecordsAlgorithm;
    }

    private String getSelectRecordsSQL(BatchControlAlgorithm selectRecordsAlgorithm) {
        Algorithm alg = selectRecordsAlgorithm.getAlgorithm();

        //The algorithm parameter (aka sql select statement) that we want to write to the staging tables
        String sqlText = null;

        //Get the effective algorithm version
        AlgorithmVersion ver = getEffectiveVersion(selectRecordsAlgorithm.getAlgorithm());
        // Fails when no version is effective yet or when the effective version has no parameters.
        if ((ver == null) || (ver.getParameters().size() == 0)) {
            throw new ApplicationError(MessageRepository.sqlStatementRequired(alg.getId()));
        }

        //The first parameter holds the sql select statement
        AlgorithmParameter parm = ver.getParameterAt(0);

        if (parm != null) {
            sqlText = parm.getValue();
        }

        if (sqlText == null) {
            throw new ApplicationError(MessageRepository.sqlStatementRequired(alg.getId()));
        }
        return sqlText;
    }

    /**
     * The result is the last version, in the order getVersions returns them, whose effective date
     * is on or before the session's system date; null if no version qualifies.
     */
    private AlgorithmVersion getEffectiveVersion(Algorithm alg) {
        AlgorithmVersion effVer = null;
        Date systemDate = SessionHolder.getSession().getSystemDateTime().getDate();
        for (AlgorithmVersion version : alg.getVersions()) {
            if (systemDate.isSameOrAfter(version.fetchIdEffectiveDate())) {
                effVer = version;
            }
        }
        return effVer;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // Worker class
    ////////////////////////////////////////////////////////////////////////////////////
    public static class CopyRecordsToStagingProcessWorker extends
            CopyRecordsToStagingProcess_Gen.CopyRecordsToStagingProcessWorker_Gen {

        private String inputTable;
        private String rootTable;
        private String inputSQL;
        private String workSQL;
        /**
         * Starts as the commitCount parameter; after recomputeCommitCount it is the number of work
         * units the thread's id range is split into.
         */
        private BigInteger inputCommitCount;
        private Table_Id inputTableId;
        private Table_Id rootTableId;
        private ConversionTableMD rootConvTblMD = null;
        /**
         * Inclusive low and high ids of this thread's slice, set by computeWorkLimit.
         */
        private BigInteger lowThreadLimit;
        private BigInteger highThreadLimit;
        /**
         * Added to a unit's low id to get its high id, so each unit spans this many ids plus one.
         */
        private BigInteger numOfIdRangePerWork;
        /**
         * Number of rows the configured SELECT returns across the whole job id range; if it is
         * zero or less, getNextWorkUnit returns no units.
         */
        private BigInteger actualRecordCount = ZERO;
        /**
         * Name of the first primary key field of the root table, passed with each bind.
         */
        private String threadingFieldId;
        private Class<? extends SingleFieldId> singleFieldIdClass = null;

        /**
         * Used as the commit count when the given one is not positive, and as the minimum average
         * number of records per work unit.
         */
        private static final BigInteger COMMIT_FACTOR = BigInteger.valueOf(100);

        private BigInteger overrideSqlTimeout = BigInteger.ZERO;
        
        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            ThreadIterationStrategy myStrategy = new ThreadIterationStrategy(this);
            return myStrategy;
        }

        @Override
        public void initializeThreadWork(
            boolean initializationPreviouslySuccessful, ThreadWorkUnit lastWorkUnit)
                throws ThreadAbortedException, RunAbortedException {
            // The order below matters: initializeWorkData sets the metadata, the SQL and the bind
            // field that computeWorkLimit and prepareWorkSQL use.
            super.initializeThreadWork(initializationPreviouslySuccessful, lastWorkUnit);
            
            initializeWorkData();
            computeWorkLimit();
            prepareWorkSQL();
        }
        
        @Override
        public ThreadWorkUnit getNextWorkUnit(ThreadWorkUnit lastWorkUnit, boolean isNewSession) {

            //no records to process, exit
            //
            if (actualRecordCount.compareTo(ZERO) <= 0) {
                return null;
            }
            
            //starting case, new chunk
            //
            BigInteger nextWorkLowLimit;
            // A previous unit with no LOW value means this is the first unit, which starts at
            // lowThreadLimit; later units start one above the previous high.
            String prevWorkLowLimit = (String) lastWorkUnit.getSupplementallData(LOW_KEY);
            
            if (prevWorkLowLimit != null) {
                String prevWorkHighLimit = (String) lastWorkUnit.getSupplementallData(HIGH_KEY);
                // For example, with a thread range of 1 to 1000 and numOfIdRangePerWork 99, the
                // units are 1-100, 101-200 and so on up to 901-1000; the next low, 1001, is above
                // the high limit, so null ends the thread.
                nextWorkLowLimit = new BigInteger(prevWorkHighLimit).add(ONE);
            }
            else {
                nextWorkLowLimit = lowThreadLimit;
            }
            
            //No more records to process, exit
            if (nextWorkLowLimit.compareTo(highThreadLimit) > 0) {
                return null;
            }
            
            //next chunk high id
            //
            BigInteger nextWorkHighLimit = nextWorkLowLimit.add(numOfIdRangePerWork);

            // The last unit is clipped to the thread's high limit.
            if (nextWorkHighLimit.compareTo(highThreadLimit) > 0) {
                nextWorkHighLimit = highThreadLimit;
            }
            
            ThreadWorkUnit nextWorkUnit = new ThreadWorkUnit();
            nextWorkUnit.addSupplementalData(LOW_KEY, getFormattedLimit(nextWorkLowLimit));
            nextWorkUnit.addSupplementalData(HIGH_KEY, getFormattedLimit(nextWorkHighLimit));
            return nextWorkUnit;
        }
        
        @Override
        public WorkUnitResult executeWorkUnitDetailedResult(final ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
            String currentWorkLow = (String) unit.getSupplementallData(LOW_KEY);
            String currentWorkHigh = (String) unit.getSupplementallData(HIGH_KEY);
            int recsProcessed = doMainWork(currentWorkLow, currentWorkHigh);
            WorkUnitResult result = new WorkUnitResult(true);
            // Units processed is the number of rows the INSERT reported.
            result.setUnitsProcessed(recsProcessed);
            return result;
        }
        
        /**
         * Turns the commit count into a number of work units per thread so that each unit averages
         * at least COMMIT_FACTOR records. For example, with 1,000,000 records and 10 threads there
         * are 100,000 per thread: a count of 100 gives 1000 per unit and is kept, while a count of
         * 5000 gives 20 per unit and is lowered to 100000/100 = 1000.
         */
        private void recomputeCommitCount(final BigInteger threadCount, final BigInteger minID, final BigInteger maxID) {

            if (inputCommitCount.compareTo(ZERO) <= 0) {
                inputCommitCount = COMMIT_FACTOR;
            }
            
            // The count covers the whole job range, not this thread's slice, so records per thread
            // assumes the rows are spread evenly over the threads.
            actualRecordCount = determineActualRecordCount(inputSQL, minID, maxID);

            if (actualRecordCount.compareTo(ZERO) <= 0 ) {
                // With no records there is one unit, and getNextWorkUnit returns none anyway.
                inputCommitCount = ONE;
                return;
            }

            BigInteger recordsPerThread = actualRecordCount.divide(threadCount);
            BigInteger recordsPerCommit = recordsPerThread.divide(inputCommitCount);
            
            //user supplied commit count too low
            //
            if (recordsPerCommit.compareTo(COMMIT_FACTOR) < 0) {
                inputCommitCount = recordsPerThread.divide(COMMIT_FACTOR);
                if (inputCommitCount.compareTo(ZERO) <= 0) {
                    inputCommitCount = ONE;
                }
            }
        	
        }
        
        private BigInteger determineActualRecordCount(final String sqlText, final BigInteger minID, final BigInteger maxID) {

            BigInteger recordCount = BigInteger.valueOf(-1);
            // The configured SELECT becomes a subquery, so its lowId and highId placeholders are
            // bound here with the job-wide bounds.
            String selectCountSQL = SQL_SEL_COUNT + "(" + sqlText + ")";
            
            PreparedStatement prepStmt = createPreparedStatement(selectCountSQL, getClass().getName());
            try {
                if (overrideSqlTimeout != null && overrideSqlTimeout.intValue() > 0) {
                    prepStmt.setQueryTimeout(overrideSqlTimeout.intValue());
                }
                prepStmt.bindString(BIND_LOW_ID, getFormattedLimit(minID), threadingFieldId);
                prepStmt.bindString(BIND_HIGH_ID, getFormattedLimit(maxID), threadingFieldId);
                
                prepStmt.execute();
                SQLResultRow row = prepStmt.firstRow();
                recordCount = row.getInteger(SQL_FLD_ROW_COUNT);
            }
            finally {
                // The statement is closed even when execution or reading the row throws.
                prepStmt.close();
            }
            
            return recordCount;
        }

        
        private void initializeWorkData() {
            
            // This is a ThreadParameters instance, which offers the same getters as the job's
            // parameters.
            CopyRecordsToStagingProcess_Gen.JobParameters params = getParameters();

            inputSQL = getSql();
            inputTable = params.getTableId();
            inputTableId = new Table_Id(inputTable);
            inputCommitCount = params.getCommitCount();
            // A missing commit count becomes one unit per thread unless recomputeCommitCount
            // raises it.
            if (inputCommitCount == null ) {
                inputCommitCount = ONE;
            }
            
            this.overrideSqlTimeout = getParameters().getOverrideSqlTimeout();
            if (isNull(overrideSqlTimeout)) {
            	overrideSqlTimeout = BigInteger.ZERO;
            }
            
            // The root is derived again here because the worker needs its metadata, whether the
            // input is the root or the key table.
            rootTableId = deriveRootTblId(inputTable);
            if (rootTableId == null) {
                throw new ApplicationError(MessageRepository.tableParameterIsInvalid(inputTable));
            }
            rootTable = rootTableId.getTrimmedValue();
            
            //override Maximum records to commit must be one
            //
            BigInteger overrideMaximumCommitRecs = params.getMaximumCommitRecords();
            if (overrideMaximumCommitRecs.compareTo(OVERRIDE_MAX_COMM_REC) != 0) {
                throw new ApplicationError(MessageRepository.overrideRecsToCommitMustBeOne(overrideMaximumCommitRecs));
            }
            
            rootConvTblMD = ConversionTableMDCache.getConversionTableMD(rootTableId);
            this.threadingFieldId = rootConvTblMD.getPk1FldId().getTrimmedValue();
            this.singleFieldIdClass = rootConvTblMD.getPk1IdClass();
            
            // The first key field must have an id class; it is required by the iterator started
            // next.
            if (singleFieldIdClass == null) {
                throw new ApplicationError(MessageRepository.tableParameterIsInvalid(inputTable));
            }
            
            startEntityIdQueryIteratorForThread(singleFieldIdClass);
        }
        

        /**
         * Follows the same lookup as getSelectRecordsSQL but without its checks; it returns an
         * empty string when no version is effective yet, and the last qualifying version wins.
         */
        private String getSql() {
            String sqlParam = "";
            BatchControl batchCtrl = getParameters().getBatchControlId().getEntity();
            BatchControlAlgorithm selectRecordsAlgorithm =
                batchCtrl.getAlgorithm(BatchControlSystemEventLookup.constants.SELECT_RECORDS);
            Algorithm alg = selectRecordsAlgorithm.getAlgorithm();
            Date systemDate = SessionHolder.getSession().getSystemDateTime().getDate();
            
            for (AlgorithmVersion version : alg.getVersions()) {
                if (systemDate.isSameOrAfter(version.fetchIdEffectiveDate())) {
                    AlgorithmParameter parm = version.getParameterAt(0);
                    sqlParam = parm.getValue();
                }
            }
            return sqlParam;
        }
        
        private void computeWorkLimit() {
             
            int keySize = rootConvTblMD.getPk1FldLength();
            
            BigInteger minValue = getLowIdForJob(keySize);
            BigInteger maxValue = getHighIdForJob(keySize);
            // numValues counts the job's ids inclusively, e.g. min 1 and max 1000 give 1000.
            BigInteger numValues = maxValue.subtract(minValue).add(ONE);
            
            BigInteger threadNumber = getSubmissionParameters().getBatchThreadNumber();
            BigInteger threadCount  = getSubmissionParameters().getThreadCount();
            // A missing or non-positive thread count is treated as a single thread covering the
            // whole range.
            if (threadCount == null || threadCount.compareTo(ONE) < 0) {
                threadCount = ONE;
            }

            // With threadNumber counted from 1, the slices are contiguous and do not overlap: for
            // 1000 values from 1 over 4 threads, thread 1 gets 1-250 and thread 2 gets 1000*1/4+1
            // = 251 to 1000*2/4-1+1 = 500, and the last thread ends at 1000.
            lowThreadLimit = numValues.multiply(threadNumber.subtract(ONE)).divide(threadCount).add(minValue);
            highThreadLimit = numValues.multiply(threadNumber).divide(threadCount).subtract(ONE).add(minValue);

            //recompute the commit count based on the actual number of records and update the total records per work unit
            //
            BigInteger threadRangeCount = highThreadLimit.subtract(lowThreadLimit).add(ONE);
            
            recomputeCommitCount(threadCount, minValue, maxValue);
            // For example, a range of 250 with count 10 gives 25 with remainder 0, so each unit
            // spans 25 ids (251-275 up to 476-500); with count 3 it gives 83 remainder 1, so units
            // are 251-334, 335-418 and 419-500.
            BigInteger[] countAndRemainder = threadRangeCount.divideAndRemainder(inputCommitCount);
            numOfIdRangePerWork = countAndRemainder[0];

            //when the range divides evenly subtract 1, as the high limit of a work unit is inclusive
            //
            if (countAndRemainder[1].compareTo(ONE) < 0) {
                numOfIdRangePerWork = numOfIdRangePerWork.subtract(ONE);
            }
        }

        /**
         * Zero-pads to the key field length, e.g. 251 with length 10 becomes "0000000251", so the
         * bound strings have the column's width and fixed-width digit strings sort in numeric
         * order.
         */
        private String getFormattedLimit(BigInteger limit) {
            int keySize = rootConvTblMD.getPk1FldLength();
            return String.format("%0" + keySize + "d", limit);
        }
                
        private void prepareWorkSQL() {
            String sTargetTable = inputTableId.getTrimmedValue();

            // Builds "INSERT INTO target( cols) SELECT cols FROM (configured SQL)" once per
            // thread; the configured SQL must return columns with these names.
            final StringBuilder insertSQL = new StringBuilder("INSERT INTO ").append(sTargetTable).append("( ");
            final StringBuilder selectSQL = new StringBuilder("\n SELECT ");
            final StringBuilder fromSQL = new StringBuilder("\n FROM ("+inputSQL+")");
            
            // For the root table the columns are every field in the root's conversion metadata,
            // joined with commas.
            if (rootTable.equalsIgnoreCase(inputTable)) {
                //handle root table specially by grabbing fields from table definition
                List<Field_Id> mdFieldList = rootConvTblMD.getTblFieldIds();

                boolean bFirst = true;
                for (Field_Id eachFldId: mdFieldList) {
                    if (!bFirst) {
                        insertSQL.append(",");
                        selectSQL.append(",");
                    }
                    else {
                        //no append of comma happen for the first entry
                        bFirst = false;
                    }
                    String sFieldName = eachFldId.getTrimmedValue();
                    insertSQL.append(sFieldName);
                    selectSQL.append(sFieldName);
                }
            }
            else {
                // For the key table, CI_ID, CX_ID and INIT_ID are inserted and selected.
                insertSQL.append(KEY_TABLE_FIELDS);
                selectSQL.append(KEY_TABLE_FIELDS);
            }

            insertSQL.append(") ");
            insertSQL.append(selectSQL);
            insertSQL.append(fromSQL);
            this.workSQL = insertSQL.toString();
        }

        /**
         * Runs the prebuilt INSERT once for the unit's inclusive bounds and returns the number of
         * rows inserted; the statement is closed in finally.
         */
        private int doMainWork(final String lowId, final String highId) {
            
            int insertCount = 0;
            
            PreparedStatement prepStmt = createPreparedStatement(workSQL, getClass().getName());
            try {
                if (overrideSqlTimeout != null && overrideSqlTimeout.intValue() > 0) {
                    prepStmt.setQueryTimeout(overrideSqlTimeout.intValue());
                }
                prepStmt.bindString(BIND_LOW_ID, lowId, threadingFieldId);
                prepStmt.bindString(BIND_HIGH_ID, highId, threadingFieldId);
                
                insertCount = prepStmt.executeUpdate();
            }
            finally {
                prepStmt.close();
            }
            
            return insertCount;
        }
    }
}
