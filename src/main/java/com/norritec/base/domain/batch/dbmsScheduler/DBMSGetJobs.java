/*
 * Reads Oracle scheduler job runs for the configured schema and turns them into a job list, each
 * job with its chain steps, batch numbers, status, start time, duration and error text. read
 * chooses the running path or the completed path from the search flag in the header. The running
 * path lists running jobs and fills each job's steps from the running-chains view. The completed
 * path walks run-detail rows newest first per job, groups chain rows by their chain log id and
 * builds each chain with processJobWithChain. Two instance maps cache chain step batch codes and
 * job chain names across these calls.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.DbmsJobReturnTypeLookup;
import com.norritec.base.api.lookup.DbmsJobStatusSearchLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Both paths write into one DataElement: a list of jobs, and under each job an optional list of
 * steps. The two maps below belong to the instance, so a reused instance keeps their entries.
 */
public class DBMSGetJobs extends DBMSGetJobs_Gen {
    private static final Logger logger = LoggerFactory.getLogger(DBMSGetJobs.class);
    private static final String SPACE_CHAR = " ";
    private static final String FAILED = "FAILED";
    private static final String RUNNING = "RUNNING";
    private static final String STOPPED = "STOPPED";
    /**
     * Cap on entries in the completed path. runCount starts at 1 and the loop runs while it is at
     * most this value, so at most 100 job entries are added.
     */
    private final int MAX_RUN_COUNT = 100; //limiting no.of records
    private static final String SUCCEEDED = "SUCCEEDED";
    private static final String NOT_STARTED = "NOT_STARTED";
    /**
     * Group 1 holds the error digits and group 2 the message text, so "ORA-01031: insufficient
     * privileges" gives "01031" and "insufficient privileges".
     */
    private static final Pattern ERROR_PATTERN = Pattern.compile("^\\s*ORA-(\\d+):\\s*(.+)");
    /**
     * Group 1 is the quoted text after REASON=, tried only when ERROR_PATTERN does not match.
     */
    private static final Pattern ERROR_REASON_PATTERN = Pattern.compile("^\\s*REASON=\\s*\"(.+)\"");
    /**
     * Only groups 3 and 4 are read, the run number and rerun number. For "... BatchRunDetails
     * BatchCode:X RunNumber:12 RerunNumber:0" they give 12 and 0.
     */
    private static final Pattern BATCH_RUN_PATTERN = Pattern.compile("(.*)BatchRunDetails BatchCode:(.*) RunNumber:(\\d+) RerunNumber:(\\d+)");
    /**
     * These two codes are given fixed messages in getErrorMessage instead of the text that follows
     * the code.
     */
    private static final String ERROR_06550 = "06550";
    private static final String ERROR_01841 = "01841";
    private static final String PL_SQL_ERROR_MESSAGE = "PL/SQL Error occured.";
    private static final String DATE_ERROR_MESSAGE = "The date must be in YYYY-MM-DD format and (full) year must be between -4713 and +9999, and not be 0.";
    private static final String UNSUPPORTED_ERROR = "Unsupported error occurred. Please check the logs for more details.";
    
    /**
     * Keyed by chain name, each value maps step name to batch code. It is filled on the first
     * lookup in getSteps or processJobWithChain and never cleared.
     */
    private Map<String, HashMap<String, String>> chainToStepBatchMap = new HashMap<String, HashMap<String, String>>(); // for optimizing DB calls when multiple chain invocations
    /**
     * Only non-null chain names are stored, so a job whose lookup gives null calls the service
     * again each time.
     */
    private Map<String, String> jobToChainMap = new HashMap<String, String>();
    
    /**
     * The search flag must be present, because isDbmsCompletedJobs is called on it directly. The
     * return-type flag is read only for the completed path, where it decides whether each job
     * shows only its latest run or every run.
     */
    @Override
    protected DataElement read(PageHeader payload) throws ApplicationError {
        
        String schema = DBMSHelper.getConfiguredSchema();
        DataElement returnData = new DataElement();
        
        DbmsJobStatusSearchLookup dbmsJobStatusSrchFlg = payload.get(STRUCTURE.HEADER.DBMS_JOB_STAT_SRCH_FLG);
        String jobName = payload.get(STRUCTURE.HEADER.JOB_NAME);
        
        if(!isEmptyOrNull(jobName)) {
            DBMSHelper.getQaulifiedName(jobName);
        }
        
        // Either date may be null. Each one, when present, adds its own condition in
        // addDateFilterstoTheQuery.
        Date startDate = payload.get(STRUCTURE.HEADER.START_DT);
        Date endDate = payload.get(STRUCTURE.HEADER.END_DT);

        if (dbmsJobStatusSrchFlg.isDbmsCompletedJobs()) {
            getCompletedJobs(schema, startDate, endDate, returnData, jobName, payload.get(STRUCTURE.HEADER.DBMS_JOB_RETURN_TYP_FLG));
        } else {
            getRunningJobs(schema, startDate, endDate, returnData, jobName);
        }
        
        return returnData;
    }

    /*
     * get running jobs
     */
    private void getRunningJobs(String schema, Date startDate, Date endDate, DataElement returnData, String jobName) {
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> jobsCursor = null;
        // Names already turned into entries, so a job that appears on more than one row is listed
        // once.
        List<String> jobsAdded = new ArrayList<String>();
        JobDetails jobDetails = null;
        // Names found not running by getJobDetails, kept so repeated rows skip that extra query.
        List<String> completedJobs = new ArrayList<String>();
        ItemList<DataElement> jobList;
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("WITH RUNNING_JOBS(JOB_NAME, RUN_DURATION, ACTUAL_START_DATE) AS");
        sqlBuffer.append(" (SELECT JOB_NAME, TO_CHAR(ELAPSED_TIME), ");
        sqlBuffer.append("CURRENT_TIMESTAMP-ELAPSED_TIME ");
        sqlBuffer.append(" FROM ALL_SCHEDULER_RUNNING_JOBS WHERE OWNER= :schema ");
        sqlBuffer.append(" AND JOB_NAME NOT IN ('OUAF_NOTIFY','OEM_NOTIFY','BATCH_MONITOR_JOB') ");  // To Exclude SPL Batch related JOBS
        if (!isEmptyOrNull(jobName)) {
            sqlBuffer.append(jobNameCondition(jobName));
        }
        // The CTE exposes the derived start time under the name ACTUAL_START_DATE. The date
        // filters can then use it just as they use the column of the same name in the completed
        // query.
        sqlBuffer.append(") SELECT JOB_NAME, RUN_DURATION, TO_CHAR(ACTUAL_START_DATE) FROM RUNNING_JOBS ");
        addDateFilterstoTheQuery(startDate, endDate, sqlBuffer);
        // addDateFilterstoTheQuery always leaves either a dangling AND or a bare WHERE, and this
        // always-true term completes that clause.
        sqlBuffer.append(" 1=1");
        sqlBuffer.append(" ORDER BY ACTUAL_START_DATE DESC");
        
        try {
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobs getRunningJobs()");
            statement.bindString("schema", schema, "OWNER");                         
            
            if (startDate != null) {
                statement.bindDate("startDate", startDate);
            }
            
            if (endDate != null) {
                // One day is added so that runs started at any time on the end date itself still
                // fall inside the range.
                statement.bindDate("endDate", endDate.addDays(1));
            }
 
            jobsCursor = DBMSHelper.getQueryIterator(statement);
            
            // The job list is created only when there is at least one row. An empty result leaves
            // returnData without the list.
            if (jobsCursor.hasNext()) {
                jobList = returnData.newList(STRUCTURE.list_JOBS.name);
                
                while (jobsCursor.hasNext()) {
                    SQLResultRow jobResults = jobsCursor.next();
                    String currentRunningJobName = jobResults.getString("JOB_NAME");
                    
                    if (completedJobs.contains(currentRunningJobName)) {
                        continue;
                    } else {
                        // The lookup by name reads the running-chains rows for this job. A job
                        // with no rows there ends with no state flags and is judged not running,
                        // so it is skipped here as well.
                        jobDetails = getJobDetails(null, currentRunningJobName);
                        if (jobDetails != null && (!jobDetails.isRunning())) {
                            completedJobs.add(currentRunningJobName);
                            continue;
                        }
                    }

                    if (jobsAdded.contains(currentRunningJobName)) {
                        continue;
                    } else {
                        DataElement jobDataElement = jobList.newDataElement();
                        jobDataElement.put(STRUCTURE.list_JOBS.JOB_NAME, currentRunningJobName);
                        jobDataElement.put(STRUCTURE.list_JOBS.JOB_STATUS, RUNNING);
                        // The column is read under its select expression text, because the query
                        // gives it no alias.
                        jobDataElement.put(STRUCTURE.list_JOBS.RUN_START_DATE, getDateTimeObjFrom(jobResults.getString("TO_CHAR(ACTUAL_START_DATE)")));
                        // The first 13 characters are kept for the duration. For a text such as
                        // "+001 02:03:04.50" that gives "+001 02:03:04", which JobDuration reads
                        // as 1 day, 2 hours, 3 minutes and 4 seconds. Only the part of the
                        // TimeInterval text after "yrs. " is stored.
                        jobDataElement.put(STRUCTURE.list_JOBS.RUN_DURATION, getRunDuration(jobResults.getString("RUN_DURATION").substring(0, 13)).toString().split("yrs. ")[1]);
                        // getSteps can replace the RUNNING status written above with FAILED, and
                        // it sets the job's step name and chain name.
                        getSteps(jobDataElement, currentRunningJobName, schema);
                        jobsAdded.add(currentRunningJobName);
                    }
                }
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            if (jobsCursor != null) {
                jobsCursor.close();
            }
        }
    }

    
    /**
     * When the text does not match the JobDuration pattern, days, hours, minutes and seconds all
     * stay 0, so the interval is zero.
     */
    private TimeInterval getRunDuration(String dbDurationString) {
        JobDuration jobDuration = new JobDuration(dbDurationString);
        return new TimeInterval(0, jobDuration.getDays(), jobDuration.getHours(), jobDuration.getMinutes(), jobDuration.getSeconds());
    }
    
    /*
     * get steps
     */
    private void getSteps(DataElement jobElement, String jobName, String schema) {
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> cursor = null;
        Set<String> runningStepCds = new HashSet<String>();
        Set<String> failedStepCds = new HashSet<String>();
        ItemList<DataElement> chainSteps;
        String chainName;
        String stepName;
        String batchCode;
        String stepStatus;
        HashMap<String, String> stepToBatchCodeMap = null;
        Map<String, StepDetails> stepDetailsMap = null;
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT CHAIN_NAME, STEP_NAME, STATE, TO_CHAR(START_DATE), STEP_JOB_LOG_ID FROM ");
        sqlBuffer.append("ALL_SCHEDULER_RUNNING_CHAINS");
        sqlBuffer.append(" WHERE OWNER= :schema AND JOB_NAME= :jobName");
        sqlBuffer.append(" ORDER BY START_DATE ASC");
        
        try {
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobs getSteps()");
            statement.bindString("schema", schema, "OWNER");
            statement.bindString("jobName", jobName, "JOB_NAME");
            cursor = DBMSHelper.getQueryIterator(statement);
            
            if (cursor.hasNext()) {
                chainSteps = jobElement.newList(STRUCTURE.list_STEPS.name);
                
                while (cursor.hasNext()) {
                    SQLResultRow results = cursor.next();
                    
                    // Rows without a step name add nothing and do not affect the job status.
                    if (StringUtilities.isBlankOrNull(stepName = results.getString("STEP_NAME"))) {
                        continue;
                    }
                    
                    // The step-to-batch map comes from the latest row that has a chain name. Later
                    // rows without a chain name reuse it.
                    if (!StringUtilities.isBlankOrNull(chainName = results.getString("CHAIN_NAME"))) {
                        jobElement.put(STRUCTURE.list_JOBS.CHAIN_NAME, chainName);
                        if (chainToStepBatchMap.containsKey(chainName)) {
                            stepToBatchCodeMap = chainToStepBatchMap.get(chainName);
                        } else {
                            stepToBatchCodeMap = getStepToBatchCodeMap(chainName);
                            chainToStepBatchMap.put(chainName, stepToBatchCodeMap);
                        }
                    }

                    batchCode = stepToBatchCodeMap.get(stepName);
                    DataElement stepDataElement = chainSteps.newDataElement();
                    stepDataElement.put(STRUCTURE.list_STEPS.STEP_NAME, stepName);
                    stepDataElement.put(STRUCTURE.list_STEPS.BATCH_CD, batchCode);
                    stepStatus = results.getString("STATE");
                    stepDataElement.put(STRUCTURE.list_STEPS.STEP_STATE, stepStatus);
                    
                    if (stepStatus != null) {
                        stepStatus = stepStatus.trim();
                        
                        // A running step first gets 0 for both numbers, then the latest matching
                        // batch job, if any, from populateBatchRunInfo.
                        if (RUNNING.equalsIgnoreCase(stepStatus)) {
                            runningStepCds.add(stepName);
                            stepDataElement.put(STRUCTURE.list_STEPS.BATCH_NBR, 0L);
                            stepDataElement.put(STRUCTURE.list_STEPS.BATCH_RERUN_NBR, 0L);
                            populateBatchRunInfo(stepDataElement, batchCode);
                        }
                        
                        // The log id comes from the first row that has a state. The resulting map
                        // covers every step run that shares that row's chain prefix.
                        if (stepDetailsMap == null) {
                            // getting this map only when there's at least one step
                            stepDetailsMap = getStepDetailsMap(results.getInteger("STEP_JOB_LOG_ID"));
                        }
                        StepDetails stepDetails = stepDetailsMap.get(stepName);

                        // Numbers found in the run-detail output override the values set for a
                        // running step just above.
                        if (stepDetails != null) {
                            stepDataElement.put(STRUCTURE.list_STEPS.BATCH_NBR, stepDetails.getBatchNbr());
                            stepDataElement.put(STRUCTURE.list_STEPS.BATCH_RERUN_NBR, stepDetails.getBatchRerunNbr());
                            stepDataElement.put(STRUCTURE.list_STEPS.DBMS_ERROR_DTL, stepDetails.getErrorDetails());
                        }
                        
                        if(FAILED.equalsIgnoreCase(stepStatus)){
                        	failedStepCds.add(stepName);
                        }
                    }
                }
            }
            // The running check is made after the failed check, so a job with both kinds of step
            // ends as RUNNING, with only the running step names. Names are joined with commas in
            // HashSet order, which is not the chain order.
            if(!failedStepCds.isEmpty()){
            	String failStepInfo = String.join(",",failedStepCds);
            	jobElement.put(STRUCTURE.list_JOBS.STEP_NAME, failStepInfo);
            	jobElement.put(STRUCTURE.list_JOBS.JOB_STATUS, FAILED);
            }
            if(!runningStepCds.isEmpty()){
            	jobElement.put(STRUCTURE.list_JOBS.STEP_NAME, String.join(",", runningStepCds));
            	jobElement.put(STRUCTURE.list_JOBS.JOB_STATUS, RUNNING);
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    
    /*
     * getting step names w.r.t. job
     */
    private Map<String, StepDetails> getStepDetailsMap(BigInteger logId) {
        Map<String, StepDetails> stepDetailsMap = new HashMap<String, StepDetails>();
        
        if (logId != null) {
            FrameworkPreparedStatement statement = null;
            SQLResultRow result = null;
            String additionalInfo;
            
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append("SELECT ADDITIONAL_INFO, OUTPUT FROM ALL_SCHEDULER_JOB_RUN_DETAILS ");
            sqlBuffer.append(" WHERE LOG_ID = :logId");
            
            try {
                statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                        "DBMSGetJobs getStepDetailsMap()");
                statement.bindBigInteger("logId", logId);
                // The first row is already fetched when the statement is closed in finally, so the
                // result is read after the close.
                result = DBMSHelper.executeSQLSelectFirstRow(statement);
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
            if (result != null) {
                if (!StringUtilities.isBlankOrNull(additionalInfo = result.getString("ADDITIONAL_INFO"))) {
                    String[] stepDetails = additionalInfo.split(",");
                    stepDetailsMap = getStepDetailsMap(stepDetails[0]);
                }
            }
        }
        
        return stepDetailsMap;
    }
    
    /**
     * Builds a map from step name to state, error text and batch numbers. It uses every run-detail
     * row whose ADDITIONAL_INFO starts with the given prefix, and quotes in the prefix are doubled
     * so the literal stays closed. A step that ran more than once keeps whichever row is read
     * last, since the query has no order.
     */
    private Map<String, StepDetails> getStepDetailsMap(String detailsStr) {
        Map<String, StepDetails> stepDetailMap = new HashMap<String, StepDetails>();
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> cursor = null;
        String stepName;
        String stepState;
        StepDetails stepDetails;
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT JOB_SUBNAME, STATUS, ADDITIONAL_INFO, OUTPUT");
        sqlBuffer.append(" FROM ALL_SCHEDULER_JOB_RUN_DETAILS WHERE ADDITIONAL_INFO LIKE '" + detailsStr.replaceAll("'", "''") + "%'"); // for escaping single quote when like query
        
        try {
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobDetails getChainDetails()");
            cursor = DBMSHelper.getQueryIterator(statement);
            
            while (cursor.hasNext()) {
                SQLResultRow results = cursor.next();
                stepName = results.getString("JOB_SUBNAME");
                stepState = results.getString("STATUS").trim();
                stepDetails = new StepDetails();
                stepDetails.setState(stepState);
                // Error text is parsed from ADDITIONAL_INFO, while batch numbers come from the
                // separate OUTPUT column.
                stepDetails.setErrorDetails(getErrorDetails(results.getString("ADDITIONAL_INFO"), ERROR_PATTERN));
                String batchRunInfo = results.getString("OUTPUT");
                if (!StringUtilities.isBlankOrNull(batchRunInfo)) {
                    Matcher matcher = BATCH_RUN_PATTERN.matcher(batchRunInfo);
                    if (matcher.find()) {
                        stepDetails.setBatchNbr(new BigInteger(matcher.group(3)));
                        stepDetails.setBatchRerunNbr(new BigInteger(matcher.group(4)));
                    }
                }
                
                stepDetailMap.put(stepName, stepDetails);
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return stepDetailMap;
    }
    
    /*
     * get batch run details
     */
    private void populateBatchRunInfo(DataElement stepElement, String batchCode) {
        FrameworkPreparedStatement statement = null;
        SQLResultRow resultRow = null;
       
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT BATCH_NBR,BATCH_RERUN_NBR FROM CI_BATCH_JOB ");
        sqlBuffer.append(" WHERE BATCH_CD=:batchCode AND USER_ID='@@SCHD@@' AND BATCH_JOB_STAT_FLG='ST' ");
        sqlBuffer.append(" ORDER BY BATCH_NBR DESC");
 
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "populateBatchRunInfo()");
            statement.bindString("batchCode", batchCode, "BATCH_CD");
            resultRow = DBMSHelper.executeSQLSelectFirstRow(statement);
            
            if (resultRow != null) {
                stepElement.put(STRUCTURE.list_STEPS.BATCH_NBR, resultRow.getInteger("BATCH_NBR"));
                stepElement.put(STRUCTURE.list_STEPS.BATCH_RERUN_NBR, resultRow.getInteger("BATCH_RERUN_NBR"));
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }
    
    /*
     * getting completed jobs
     */
    private void getCompletedJobs(String schema, Date startDate, Date endDate, DataElement returnData, String jobName,
            DbmsJobReturnTypeLookup dbmsJobReturnTypeLookup) {
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> jobsCursor = null;
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT LOG_ID, JOB_NAME, JOB_SUBNAME, STATUS, TO_CHAR(ACTUAL_START_DATE), ");
        sqlBuffer.append("TO_CHAR(RUN_DURATION), ADDITIONAL_INFO FROM ALL_SCHEDULER_JOB_RUN_DETAILS ");
        // No space separates the date clause from the OWNER text. The OWNER text starts with its
        // own space, so both the AND form and the bare WHERE form join correctly.
        addDateFilterstoTheQuery(startDate, endDate, sqlBuffer);
        sqlBuffer.append(" OWNER= :schema AND JOB_NAME NOT IN ('OUAF_NOTIFY','OEM_NOTIFY','BATCH_MONITOR_JOB') "); // For excluding JOBs related to SPLBATCH

        if (!isEmptyOrNull(jobName)) {
            sqlBuffer.append(jobNameCondition(jobName));
        }

        // Sorting by job name first groups each job's runs, and the newest run of each job comes
        // first. That run is the one kept when only the latest run is wanted.
        sqlBuffer.append(" ORDER BY JOB_NAME, ACTUAL_START_DATE DESC");
        
        try {
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                    "DBMSGetJobs getCompletedJobs()");
            
            if (startDate != null) {
                statement.bindDate("startDate", startDate);
            }
            
            if (endDate != null) {
                statement.bindDate("endDate", endDate.addDays(1));
            }
            
            statement.bindString("schema", schema, "OWNER");
            jobsCursor = DBMSHelper.getQueryIterator(statement);

            if (jobsCursor.hasNext()) {
                List<String> jobsAdded = new ArrayList<String>();
                List<String> chainAdded = new ArrayList<String>();
                boolean isChainJob = false;
                List<String> runningChainLogIds = new ArrayList<String>();
                List<String> completedChainLogIds = new ArrayList<String>();
                JobDetails jobDetails = null;

                // runCount goes up only when an entry is added. Skipped rows, and later rows of an
                // already handled chain, do not count toward the cap.
                int runCount = 1;
                DataElement jobDataElement = null;
                ItemList<DataElement> jobList = returnData.newList(STRUCTURE.list_JOBS.name);
                
                while (jobsCursor.hasNext() && runCount <= MAX_RUN_COUNT) {
                    SQLResultRow jobResults = jobsCursor.next();
                    String currentJobStatus = jobResults.getString("STATUS");
                    
                    // Rows still running are left to the running path. Their null status is
                    // allowed and passes through.
                    if ((currentJobStatus != null) && currentJobStatus.trim().equalsIgnoreCase(RUNNING)) {
                        continue;
                    }
                    
                    String currentJobName = jobResults.getString("JOB_NAME");
                    String currentAddlInfo = jobResults.getString("ADDITIONAL_INFO");
                    BigInteger currentJobLogId = jobResults.getInteger("LOG_ID");
                    String currentChainLogId = "";
                    // The flag and the log id are reset on every row, so a plain job row has an
                    // empty chain log id and is never matched as a chain.
                    isChainJob = false;
                    
                    if (currentAddlInfo != null && currentAddlInfo.startsWith("CHAIN_LOG_ID=")) {
                        // for chain jobs - chain log id will be present in each step of the job. 
                        // That's why we need to avoid this chain log id. So that the respective chain will be taken care only once.
                        isChainJob = true;
                        currentChainLogId = currentAddlInfo.split(",")[0];
                    }
                    
                    // A row is handled only if its job name has not been added yet and its chain
                    // id is in neither list. The job name is added only when the return type is
                    // not all-completed. So job A with three completed runs shows one entry by
                    // default and three entries in all-completed mode.
                    if (!jobsAdded.contains(currentJobName) && !runningChainLogIds.contains(currentChainLogId) && !completedChainLogIds.contains(currentChainLogId)) {
                        // The lookup by log id looks for a running chain that owns this step log
                        // id. Running or not-started steps mark the chain as active, and its id is
                        // then remembered so its other rows are skipped too.
                        jobDetails = getJobDetails(currentJobLogId, null);
                        if (jobDetails != null && jobDetails.isRunning()) {
                            runningChainLogIds.add(currentChainLogId);
                            continue;
                        }
                        
                        // The chain id is recorded as completed before the entry is built, so
                        // every later row of the same chain fails the check above.
                        if (isChainJob) {
                            completedChainLogIds.add(currentChainLogId);
                            if (!chainAdded.contains(currentChainLogId)) {
                                jobDataElement = jobList.newDataElement();
                                jobDataElement.put(STRUCTURE.list_JOBS.JOB_NAME, currentJobName);
                                processJobWithChain(currentChainLogId, jobDataElement, jobDetails);
                                chainAdded.add(currentChainLogId);
                                runCount++;
                            }
                        } else {
                            jobDataElement = jobList.newDataElement();
                            jobDataElement.put(STRUCTURE.list_JOBS.JOB_NAME, currentJobName);
                            jobDataElement.put(STRUCTURE.list_JOBS.JOB_STATUS, currentJobStatus);
                            jobDataElement.put(STRUCTURE.list_JOBS.RUN_START_DATE, getDateTimeObjFrom(jobResults.getString("TO_CHAR(ACTUAL_START_DATE)")));
                            jobDataElement.put(STRUCTURE.list_JOBS.RUN_DURATION, jobResults.getString("TO_CHAR(RUN_DURATION)"));
                            jobDataElement.put(STRUCTURE.list_JOBS.CHAIN_NAME, getChainName(currentJobName));
                            runCount++;
                        }
                        
                        if (!dbmsJobReturnTypeLookup.isDbmsAllCompleted()) {
                            jobsAdded.add(currentJobName);
                        }
                    }
                }                
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            
            if (jobsCursor != null) {
                jobsCursor.close();
            }
        }
    }
        
    /*
     * getting job status.
     */
    private JobDetails getJobDetails(BigInteger logId, String jobName) {
        boolean isRunningStepAvailable = false;
        boolean isNotStartedStepAvailable = false;
        boolean isFailedStepAvailable = false;
        JobDetails jobDetails = null;
        HashMap<String, StepDetails> jobStepsMap = new HashMap<String, StepDetails>();

        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> cursor = null;
        SQLResultRow results;
        StringBuffer sqlBuffer = new StringBuffer();
        
        if (jobName == null) {
            sqlBuffer.append("SELECT STEP_NAME, STATE, STEP_JOB_LOG_ID FROM ALL_SCHEDULER_RUNNING_CHAINS");
            sqlBuffer.append(" WHERE JOB_NAME = (SELECT ");
            sqlBuffer.append("JOB_NAME FROM ALL_SCHEDULER_RUNNING_CHAINS WHERE STEP_JOB_LOG_ID = :logId) ");
            
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobs getJobDetails()");
            statement.bindBigInteger("logId", logId);
            
        } else {
            sqlBuffer.append("SELECT STEP_NAME, STATE, STEP_JOB_LOG_ID FROM ALL_SCHEDULER_RUNNING_CHAINS");
            sqlBuffer.append(" WHERE JOB_NAME = :jobName ");
            
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobs getJobDetails()");
            statement.bindString("jobName", jobName, "JOB_NAME");
        }
        
        try {
            cursor = DBMSHelper.getQueryIterator(statement);
            String stepName = null;
            BigInteger logIdAssociatedWithStep = null;
            String state = null;
            
            if (cursor.hasNext()) {
                while(cursor.hasNext()) {
                    results = cursor.next();
                    // Rows without a step name are ignored, and they set no flag.
                    if (StringUtilities.isBlankOrNull(stepName = results.getString("STEP_NAME"))) {
                        continue;
                    }
                    
                    logIdAssociatedWithStep = results.getInteger("STEP_JOB_LOG_ID");
                    
                    // States are trimmed before comparison, and the trimmed value is what goes
                    // into the map.
                    if (RUNNING.equalsIgnoreCase((state = results.getString("STATE").trim()))) {
                        isRunningStepAvailable = true;
                    } else if (FAILED.equalsIgnoreCase(state)) {
                        isFailedStepAvailable = true;
                    } else if (NOT_STARTED.equalsIgnoreCase(state)) {
                        isNotStartedStepAvailable = true;
                    }
                    
                    jobStepsMap.put(stepName, new StepDetails(logIdAssociatedWithStep, state));
                }
            }
            
            // Precedence is running, then failed, then not started. Steps {SUCCEEDED, NOT_STARTED}
            // count as running, {FAILED, NOT_STARTED} count as not running, and no matching steps
            // at all count as not running.
            if (isRunningStepAvailable) {
                jobDetails =new JobDetails(true);
            } else if (isFailedStepAvailable) {
                jobDetails =new JobDetails(false);
            } else if (isNotStartedStepAvailable) {
                jobDetails = new JobDetails(true);
            } else {
                jobDetails = new JobDetails(false);
            }
            
            jobDetails.setStepDetails(jobStepsMap);
        } finally {
            if (statement != null) {
                statement.close();
            }
            
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return jobDetails;
    }

    /*
     * adds date filters to the query
     */
    private void addDateFilterstoTheQuery(Date startDate, Date endDate, StringBuffer sqlBuffer) {
        if (startDate != null && endDate != null) {
            sqlBuffer.append(" WHERE ACTUAL_START_DATE BETWEEN :startDate AND :endDate AND");

        } else if (startDate != null) {
            sqlBuffer.append("WHERE ACTUAL_START_DATE >= :startDate AND");

        } else if (endDate != null) {
            sqlBuffer.append("WHERE ACTUAL_START_DATE < :endDate AND");

        } else {
            sqlBuffer.append("WHERE ");
        }
    }

    /**
     * Quotes are doubled so the literal stays closed. Without a leading or trailing % the name is
     * matched anywhere: "ABC" becomes like '%ABC%', while "ABC%" is used as given.
     */
    private String jobNameCondition(String jobName) {
        String escapedJobName = jobName.replaceAll("'", "''"); // for escaping single quote when like query
        String jobNameCondition = " AND JOB_NAME like '%" + escapedJobName + "%'"; // no wildcard character given by user

        if (jobName.startsWith("%") || jobName.endsWith("%")) { // wildcard character given by user
            jobNameCondition = " AND JOB_NAME like '" + escapedJobName + "'";
        }

        return jobNameCondition;
    }
    
    /*
     * populate job data with chain steps. for this job has to be a chain, means logid that has to be passed is chain logid. 
     * not individual job's step logid. that's why passing additional information.
     */
    private void processJobWithChain(String additionalInfo, DataElement jobDataElement, JobDetails jobDetails) {
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> cursor = null;
        ItemList<DataElement> chainSteps = null;
        List<String> failedSteps = new ArrayList<String>();
        List<String> stoppedSteps = new ArrayList<String>();
        String stepStatus = RUNNING;
        DateTime runStartDate = null;
        TimeInterval totalDuration = null;
        boolean jobDurationUpdated = false;
        String jobStatus = null;
        String jobName = null;
        String chainName = null;
        HashMap<String, String> stepToBatchCodeMap = null;
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT JOB_NAME, JOB_SUBNAME, STATUS, TO_CHAR(ACTUAL_START_DATE), TO_CHAR(RUN_DURATION), ADDITIONAL_INFO, OUTPUT");
        sqlBuffer.append(" FROM ALL_SCHEDULER_JOB_RUN_DETAILS WHERE ADDITIONAL_INFO LIKE ");
        sqlBuffer.append("'" + additionalInfo.replaceAll("'", "''") + "%'");  // for escaping single quote when like query
        sqlBuffer.append(" ORDER BY ACTUAL_START_DATE ASC");
        
        try {
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                    "DBMSGetJobs processJobWithChain()");
            cursor = DBMSHelper.getQueryIterator(statement);
            // RUNNING is written first and stays only if no later rule replaces it.
            jobDataElement.put(STRUCTURE.list_JOBS.JOB_STATUS, stepStatus);
            
            while (cursor.hasNext()) {
                SQLResultRow results = cursor.next();
                
                // The chain name comes from the first row's job name, and the batch code map is
                // loaded once per call through the shared cache.
                if (jobName == null) {
                    jobName = results.getString("JOB_NAME");                    
                    chainName = getChainName(results.getString("JOB_NAME"));
                    jobDataElement.put(STRUCTURE.list_JOBS.CHAIN_NAME, chainName);
                    if (chainToStepBatchMap.containsKey(chainName)) {
                        stepToBatchCodeMap = chainToStepBatchMap.get(chainName);
                    } else {
                        stepToBatchCodeMap = getStepToBatchCodeMap(chainName);
                        chainToStepBatchMap.put(chainName, stepToBatchCodeMap);
                    }
                }

                String stepName = results.getString("JOB_SUBNAME");
                
                if (stepName != null) {
                    if (chainSteps == null) {
                        chainSteps = jobDataElement.newList(STRUCTURE.list_STEPS.name);
                    }
                    
                    DataElement stepDataElement = chainSteps.newDataElement();
                    stepDataElement.put(STRUCTURE.list_STEPS.STEP_NAME, stepName);
                    stepDataElement.put(STRUCTURE.list_STEPS.DBMS_ERROR_DTL, getErrorDetails(results.getString("ADDITIONAL_INFO"), ERROR_PATTERN));
                    stepDataElement.put(STRUCTURE.list_STEPS.BATCH_CD, stepToBatchCodeMap.get(stepName));
                    addBatchRunDetails(stepDataElement, results.getString("OUTPUT"));
                    stepStatus = results.getString("STATUS");
                    stepDataElement.put(STRUCTURE.list_STEPS.STEP_STATE, stepStatus);
                    
                    // Until the END row is seen, step durations are added up and the start time
                    // comes from the first step row. Steps lasting 00:01:00 and 00:02:30 give a
                    // job duration of 3 minutes 30 seconds.
                    if (!jobDurationUpdated) {
                        if (totalDuration == null) {
                            totalDuration = getRunDuration(results.getString("TO_CHAR(RUN_DURATION)")); 
                        } else {
                            totalDuration = totalDuration.add(getRunDuration(results.getString("TO_CHAR(RUN_DURATION)")));
                        }
                        if (runStartDate == null) {
                            runStartDate = getDateTimeObjFrom(results.getString("TO_CHAR(ACTUAL_START_DATE)"));
                            jobDataElement.put(STRUCTURE.list_JOBS.RUN_START_DATE, runStartDate);

                        }
                        jobDataElement.put(STRUCTURE.list_JOBS.RUN_DURATION, totalDuration.toString().split("yrs. ")[1]);
                    }
                    
                    if (stepStatus != null) {
                        stepStatus = stepStatus.trim();
                        
                        // Failed and stopped steps are kept in row order, and that order decides
                        // the step name chosen later.
                        if (FAILED.equalsIgnoreCase(stepStatus)) {
                            failedSteps.add(stepName);
                        }
                        
                        if (STOPPED.equalsIgnoreCase(stepStatus)) {
                            stoppedSteps.add(stepName);
                        }
                    }                    
                } else { 
                    // End step
                    if (chainSteps == null) {
                        chainSteps = jobDataElement.newList(STRUCTURE.list_STEPS.name);
                    }
                    
                    DataElement stepDataElement = chainSteps.newDataElement();

                    stepDataElement.put(STRUCTURE.list_STEPS.STEP_NAME, "END");
                    stepDataElement.put(STRUCTURE.list_STEPS.STEP_STATE, results.getString("STATUS"));
                    jobDataElement.put(STRUCTURE.list_JOBS.RUN_START_DATE, getDateTimeObjFrom(results.getString("TO_CHAR(ACTUAL_START_DATE)")));
                    jobDataElement.put(STRUCTURE.list_JOBS.RUN_DURATION, getRunDuration(results.getString("TO_CHAR(RUN_DURATION)")).toString().split("yrs. ")[1]);
                    jobDataElement.put(STRUCTURE.list_JOBS.CHAIN_NAME, chainName);
                    jobDurationUpdated = true;
                    jobStatus = results.getString("STATUS");
                    jobDataElement.put(STRUCTURE.list_JOBS.JOB_STATUS, jobStatus);

                    // The END status is compared case-sensitively after trimming, unlike the step
                    // states above.
                    if (jobStatus != null && (STOPPED.equals(jobStatus.trim()))) {
                        stoppedSteps.add("END");
                    }
                }
            } 
            if ((jobDetails != null)) {
                // steps that have not started yet are listed as well
                Map<String, StepDetails> jobStepsMap = jobDetails.getStepDetails();
                
                // Only states exactly equal to NOT_STARTED are listed. They come from the
                // running-chains view, so a chain missing from that view adds no step here.
                for (String step : jobStepsMap.keySet()) {
                    if (NOT_STARTED.equals((jobStepsMap.get(step)).getState())) {
                        DataElement stepDataElement = chainSteps.newDataElement();
                        stepDataElement.put(STRUCTURE.list_STEPS.STEP_NAME, step);
                        stepDataElement.put(STRUCTURE.list_STEPS.STEP_STATE, NOT_STARTED);
                        stepDataElement.put(STRUCTURE.list_STEPS.BATCH_CD, stepToBatchCodeMap.get(step));                        
                    }
                }
            }
            
            // With no stopped steps, only failures change the status, from RUNNING to FAILED, and
            // the failed names are joined with commas.
            if (stoppedSteps.isEmpty()) { 
                // either SUCCEEDED or FAILED
                if (!failedSteps.isEmpty()) {
                    String failedStepsStr = String.join(",", failedSteps);
                    jobDataElement.put(STRUCTURE.list_JOBS.STEP_NAME, failedStepsStr);
                    jobDataElement.put(STRUCTURE.list_JOBS.JOB_STATUS, FAILED);
                }
            } else {
                jobDataElement.put(STRUCTURE.list_JOBS.JOB_STATUS, STOPPED);
                
                int stoppedStepsCount = stoppedSteps.size();
                String stoppedStep1 = stoppedSteps.get(0);
                
                // If END is the only stopped entry, the step name is blank. Otherwise the second
                // entry, in the order added, becomes the step name.
                if (stoppedSteps.contains("END")) {
                    if (stoppedStepsCount == 1) {
                        jobDataElement.put(STRUCTURE.list_JOBS.STEP_NAME, "");
                    } else {
                        jobDataElement.put(STRUCTURE.list_JOBS.STEP_NAME, stoppedSteps.get(1));
                    }
                } else {
                    jobDataElement.put(STRUCTURE.list_JOBS.STEP_NAME, stoppedStep1);
                }
            }

            // A SUCCEEDED END row overrides every earlier outcome and clears the step name.
            if (jobStatus != null && (SUCCEEDED.equals(jobStatus.trim()))) {
                jobDataElement.put(STRUCTURE.list_JOBS.STEP_NAME, "");
                jobDataElement.put(STRUCTURE.list_JOBS.JOB_STATUS, SUCCEEDED);
            }
        } finally {
            if (statement != null) {
            statement.close();
            }
            
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    
    /*
     * addBatchRunDetails
     */
    private void addBatchRunDetails(DataElement stepDataElement, String additionalInfo) {
        if (!StringUtilities.isBlankOrNull(additionalInfo)) {
            Matcher matcher = BATCH_RUN_PATTERN.matcher(additionalInfo);
            
            if (matcher.find()) {
                stepDataElement.put(STRUCTURE.list_STEPS.BATCH_NBR, new BigInteger(matcher.group(3)));
                stepDataElement.put(STRUCTURE.list_STEPS.BATCH_RERUN_NBR, new BigInteger(matcher.group(4)));
            }
        }
    }
    
    /**
     * Returns "" without parsing when isEmptyOrNull holds, and also for a chain row with fewer
     * than three comma-separated parts. Any other text returns either a message or
     * UNSUPPORTED_ERROR.
     */
    private String getErrorDetails(String addnlInfo, Pattern errorPattern) {
        String errorMessage = "";

        if (isEmptyOrNull(addnlInfo)) {
            return errorMessage;
        }

        String[] addnlInfoArr = addnlInfo.split(",");

        if (addnlInfo.startsWith("CHAIN_LOG_ID=")) {
            if(addnlInfoArr.length < 3)
                return errorMessage;
            // for "Chain" steps, error details will be present in the 3rd position when split with ","
            errorMessage = getErrorMessage(addnlInfoArr[2], errorPattern);
        } else {
            // for "JOB" (without steps) or "PROGRAM" steps, error details will be in the 1st position
            errorMessage = getErrorMessage(addnlInfoArr[0], errorPattern);
        }

        return errorMessage;
    }

    /**
     * ORA text is tried first. A code of 06550 or 01841 gives a fixed message, and any other code
     * gives the text after the colon. The REASON pattern is tried next, so REASON="job was
     * stopped" gives "job was stopped". The ORA match and the no-match case are both logged at
     * error level.
     */
    private String getErrorMessage(String informationPart, Pattern errorPattern) {
        String errMsgPart = UNSUPPORTED_ERROR;
        Matcher matcher = errorPattern.matcher(informationPart);
        
        if (matcher.find()) {
            logger.error("Error occured\r\n" + informationPart);
            String errCode = matcher.group(1);
            
            // PL/SQL & DATE error messages will be clubbed to certain format
            if (errCode.equals(ERROR_06550) || errCode.equals(ERROR_01841)) {
                errMsgPart = errCode.equals(ERROR_06550) ? PL_SQL_ERROR_MESSAGE : DATE_ERROR_MESSAGE;                
            } else {
                errMsgPart = matcher.group(2);
            }
        } else {
            matcher = ERROR_REASON_PATTERN.matcher(informationPart);
            
            if (matcher.find()) {
                errMsgPart = matcher.group(1);
            } else {
                logger.error("Unsupported error occurred\r\n " + informationPart);
            }
        }
        
        return errMsgPart;
    }
    
    /*
     * get step names of the chain along with their batch codes, taken from the program actions
     */
    private HashMap<String, String> getStepToBatchCodeMap(String chainName) {
        HashMap<String, String> map = new HashMap<String, String>();
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> cursor = null;
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT A.STEP_NAME AS STEP_NAME, B.PROGRAM_ACTION AS ACTION");
        sqlBuffer.append(" FROM ALL_SCHEDULER_CHAIN_STEPS A, ALL_SCHEDULER_PROGRAMS B ");
        sqlBuffer.append(" WHERE A.CHAIN_NAME=:chainName ");
        sqlBuffer.append(" AND A.PROGRAM_NAME=B.PROGRAM_NAME ");
        sqlBuffer.append(" AND A.OWNER=B.OWNER");
        
        try {
            statement = (FrameworkPreparedStatement)SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobs getStepToBatchCodeMap()");
            statement.bindString("chainName", chainName, "CHAIN_NAME");
            cursor = DBMSHelper.getQueryIterator(statement);
            
            String batchCode;
            
            while (cursor.hasNext()) {
                SQLResultRow results = cursor.next();
                batchCode = getBatchCodeFromProgramAction(results.getString("ACTION")).replaceAll("'", "");
                map.put(results.getString("STEP_NAME"), batchCode);
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return map;
    }
    
    /**
     * Only the text between the first "(" and the last ")" is searched for name=>value pairs. For
     * "run(batch_code=>'ABC',thread_count=>'2')" the key batch_code gives "'ABC'". The value keeps
     * everything after => up to the next comma, and the last batch_code pair wins.
     */
    private String getBatchCodeFromProgramAction(String progAction) {
        String batchCode = "";
        String progActionString = progAction.substring(progAction.indexOf("(") + 1, progAction.lastIndexOf(")"));
        Pattern pattern = Pattern.compile("([^\\s,]+)\\s*=>([^,]+)");
        Matcher matcher = pattern.matcher(progActionString);
        String key;

        while (matcher.find()) {
            key = matcher.group(1).replaceAll("'", "");
            if ("batch_code".equals(key)) {
                batchCode = matcher.group(2);
            }
        }
        return batchCode;
    }
    
    /*
     * get chain name associated with job with service call to F1-DBMSJOB
     */
    private String getChainName(String jobName) {
        if (jobToChainMap.containsKey(jobName)) {
            return jobToChainMap.get(jobName);
        }
        
        PageHeader contentHeader = new PageHeader();
        contentHeader.put("JOB_NAME", jobName);
        PageBody contentBody = ServiceDispatcher.readItem("F1-DBMSJOB", contentHeader, SessionHolder.getSession().getRequestContext());
        String chainName = contentBody.getString("CHAIN_NAME");
        
        if (chainName != null) {
            jobToChainMap.put(jobName, chainName);
            return chainName;
        }
        
        return "";
    }
    
    /*
     * convert date string to date time object
     */
    private DateTime getDateTimeObjFrom(String dateString) {
        String[] dateArray = dateString.split(SPACE_CHAR);
        String jobStartDateString = dateArray[0] + SPACE_CHAR + dateArray[1].substring(0, 12) + SPACE_CHAR + dateArray[2];
        DateTime jobStartDate = null;

        try {
            jobStartDate = DateTime.fromString(jobStartDateString, new DateFormat("dd-MMM-yy hh.mm.ss.SSS a"));
        } catch (DateFormatParseException e) {
            logger.error("Unexpected DateFormatParseException");
        }

        return jobStartDate;
    }

    /**
     * Parses a sign, then days, and then hours:minutes:seconds as whole numbers. The sign is read
     * but not stored. "+001 02:03:04" gives 1, 2, 3 and 4, and text that does not match leaves all
     * four at 0.
     */
    private static final class JobDuration {
        private long days, hours, minutes, seconds;
        
        public JobDuration() {
        }
        
        public JobDuration(String runDurationString) {
            Pattern durationPattern = Pattern.compile("^(\\+|-)(\\d+)\\s(\\d+):(\\d+):(\\d+)");
            Matcher durationMatcher = durationPattern.matcher(runDurationString);
            if(durationMatcher.find()) {
                days = Long.valueOf(durationMatcher.group(2));
                hours = Long.valueOf(durationMatcher.group(3));
                minutes = Long.valueOf(durationMatcher.group(4));
                seconds = Long.valueOf(durationMatcher.group(5));
            }
        }
        public long getDays() {
            return days;
        }
        public long getHours() {
            return hours;
        }
        public long getMinutes() {
            return minutes;
        }
        public long getSeconds() {
            return seconds;
        }
        
        
    }
    /**
     * Holds the running flag worked out by getJobDetails and the step map from the running-chains
     * view. processJobWithChain reads the map to add steps that have not started yet.
     */
    private static final class JobDetails {
        boolean isJobRunning;
        Map<String, StepDetails> stepDetails = new HashMap<String, StepDetails>();

        public JobDetails() {
        }
        public JobDetails(boolean isJobRunning) {
            this.isJobRunning = isJobRunning;
        }
        public boolean isRunning() {
            return isJobRunning;
        }
        public Map<String, StepDetails> getStepDetails() {
            return stepDetails;
        }
        public void setStepDetails(Map<String, StepDetails> stepDetails) {
            this.stepDetails = stepDetails;
        }
    }
    
    /**
     * Filled in two ways. Run-detail rows supply the state, error text and batch numbers.
     * Running-chain rows supply only the log id and the state.
     */
    private static final class StepDetails {
        BigInteger batchNbr;
        BigInteger batchRerunNbr;
        String state;
        String errorDetails;
        BigInteger logId;

        public StepDetails() {
        }

        public StepDetails(BigInteger logId, String state) {
            this.state = state;
            this.logId = logId;
        }
        
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setErrorDetails(String errorDetails) {
            this.errorDetails = errorDetails;
        }

        public void setBatchNbr(BigInteger batchNbr) {
            this.batchNbr = batchNbr;
        }

        public void setBatchRerunNbr(BigInteger batchRerunNbr) {
            this.batchRerunNbr = batchRerunNbr;
        }

        public BigInteger getBatchNbr() {
            return batchNbr;
        }

        public BigInteger getBatchRerunNbr() {
            return batchRerunNbr;
        }

        public String getErrorDetails() {
            return errorDetails;
        }

    }
    
}
