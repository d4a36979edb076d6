/*
 * Cancels a running DBMS_SCHEDULER job named in the page header and stops the framework batch work
 * it started. read calls cancelJob, which first requires the job to be running, then reads the job
 * definition: a single-program job yields at most one batch code, while a chain job reads its live
 * step states, pauses the steps not yet started and maps the running steps to batch codes through
 * the chain and program definitions. The latest run of each batch code is flagged not to restart,
 * OUAF_BATCH.Cancel is called for each code in the job owner's schema, running steps are polled
 * for a short time, and stop_job is finally forced. Several methods split the job name on '.' and
 * read both parts, so it must have the form owner.job.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 
 * Class to cancel the running DBMS job
 * 
 */
public class DBMSCancelJob extends DBMSCancelJob_Gen {

    /**
     * Values compared against the STATE column of ALL_SCHEDULER_RUNNING_CHAINS, matched exactly
     * and case-sensitively; any other state is ignored.
     */
    private static final String NOT_STARTED = "NOT_STARTED";
    private static final String RUNNING     = "RUNNING";

    /**
     * Returns an empty element; the cancel is done as a side effect, and any failure reaches the
     * caller as an ApplicationError.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {

        DataElement element = new DataElement();
        // The result must contain a '.', because later splits read names[1] and fail without one.
        String jobName = DBMSHelper.getQaulifiedName(header.get(STRUCTURE.HEADER.JOB_NAME));

        cancelJob(jobName);

        return element;
    }

    /**
     * Method to cancel the DBMS job
     * 
     * @param jobName
     */
    private void cancelJob(String jobName) {

        // With checkSteps false, any row for the job in the running-jobs view passes, whether or
        // not a step is active.
        if (!isJobRunningWithStep(jobName, false)) {
            throw new ApplicationError(BatchMessages.jobNotRunning(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(),
                    jobName));
        }

        // These defaults stay empty for a single-program job, so skipNotStartedSteps returns at
        // once.
        Map<String, String> stepToStateMap = new HashMap<String, String>();
        List<String> stepsToSkip = new ArrayList<String>();
        List<String> batcCodesToCancel = new ArrayList<String>();

        // Check if it is a single program or a chain program
        PageBody job = getJob(jobName);
        String chainName = job.getString("CHAIN_NAME");

        // A blank CHAIN_NAME means the job runs one program rather than a chain.
        if (StringUtilities.isBlankOrNull(chainName)) { // Single program
            // Throws if the program definition is missing; a blank BATCH_CD leaves nothing to
            // cancel, but the job is still stopped at the end.
            String batchCode = getBatchCodeFromProgram(job.getString("PROGRAM_NAME"));
            if (!StringUtilities.isBlankOrNull(batchCode)) {
                batcCodesToCancel.add(batchCode);
            }
        } else { // Chain program
            // Example: {A=RUNNING, B=NOT_STARTED, C=SUCCEEDED} gives stepsToSkip [B] and batch
            // codes only for A, if A's program has one.
            stepToStateMap = getStepStateMap(jobName);
            stepsToSkip = getTheStepsToSkip(stepToStateMap);
            batcCodesToCancel = getTheBatchCodesToCancel(stepToStateMap, chainName);
        }

        // Flagged before the cancel calls, and committed in a separate session, so the change
        // holds whatever happens to the current transaction.
        setBatchRunToDonotAttempRestart(batcCodesToCancel);

        // Not-started steps are paused before the running steps are cancelled, so the chain does
        // not start them once the current steps end.
        skipNotStartedSteps(stepsToSkip, jobName);
        
        // names[0] is the owner, used as the schema that holds the OUAF_BATCH package.
        String [] names = jobName.split("\\.");

        for (String batchCode : batcCodesToCancel) {
            cancelOUAFJob(batchCode,names[0]);
        }

        // Up to four checks (i = 0 to 3), each followed by a 5-second sleep while a step still
        // runs, so at most 20 seconds pass; the result is not used, since stop_job follows either
        // way.
        boolean isAnyStepRunning = true; // initializing it to true
        for (int i = 0; i <= 3; i++) {
            isAnyStepRunning = isJobRunningWithStep(jobName, true);
            if (!isAnyStepRunning)
                break;
            else {
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    // An interruption is only printed, and the loop goes on to the next check.
                    e.printStackTrace();
                }
            }
        }

        // force => true stops the job even if steps are still running after the polling.
        stopDBMSJob(jobName);
    }

    /**
     * To prevent the BATCH_RUN records from getting restarted when a DBMS job where cancelled
     * 
     * @param batchCodes
     */
    private void setBatchRunToDonotAttempRestart(final List<String> batchCodes) {

        // doInNewSession runs execute at once in its own session.
        new SessionExecutable<Void>() {
            @Override
            public Void execute() throws Exception {

                FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

                // Updates one row per batch code: the highest BATCH_RERUN_NBR within the highest
                // BATCH_NBR. Example: runs (5,0), (5,1), (4,2) give (5,1). A code with no runs
                // updates nothing.
                String sql = "update ci_batch_run set DO_NOT_RESTART_SW='Y' "
                        + "where (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR) = "
                        + "(select BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR from CI_BATCH_RUN "
                        + "where BATCH_CD=:batch_cd and BATCH_NBR = "
                        + "(select MAX(BATCH_NBR) from CI_BATCH_RUN where BATCH_CD=:batch_cd) "
                        + "order by BATCH_RERUN_NBR desc fetch first row only)";

                PreparedStatement statement = null;
                try {

                    statement = session.createPreparedStatement(sql, getClass().getName());

                    // One statement is rebound and run for each code, with a single commit after
                    // all of them.
                    for (String batchCd : batchCodes) {
                        statement.bindString("batch_cd", batchCd, "BATCH_CD");
                        statement.executeUpdate();
                    }

                    session.commit();
                } finally {
                    if (statement != null) {
                        statement.close();
                    }
                }
                return null;
            }
        }.doInNewSession("DBMSCancelJob.setBatchRunToDonotAttempRestart");
    }

    private void skipNotStartedSteps(final List<String> stepsToSkip, final String jobName) {

        if (stepsToSkip.isEmpty()) {
            return;
        }

        // Example: [S1, S2] becomes the single string "S1","S2", bound whole to step_name.
        String commaSeparatedStepNames = stepsToSkip.stream().collect(Collectors.joining("\",\"", "\"", "\""));

        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.alter_running_chain(job_name => :jobName,");
        sqlBuffer.append("step_name => :steps , attribute => 'PAUSE_BEFORE',");
        sqlBuffer.append("value => true);" + "END;");

        FrameworkPreparedStatement statement = null;

        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                    "DBMSCancelJob skipNotStartedSteps()");
            // Both names are bound rather than concatenated into the PL/SQL block.
            statement.bindString("steps", commaSeparatedStepNames, null);
            statement.bindString("jobName", jobName, null);

            // No object type or name is passed for error reporting here, unlike stopDBMSJob.
            DBMSHelper.executeSQL(statement, null, null);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Keeps only RUNNING steps whose program has a batch code; the chain definition is read only
     * when at least one step is running.
     */
    private List<String> getTheBatchCodesToCancel(final Map<String, String> stepToStateMap, final String chainName) {

        List<String> batchCodes = new ArrayList<String>();
        List<String> runningSteps = new ArrayList<String>();

        for (String stepName : stepToStateMap.keySet()) {
            if (RUNNING.equals(stepToStateMap.get(stepName))) {
                runningSteps.add(stepName);
            }
        }
        if (!runningSteps.isEmpty()) {
            // map each chain step to its batch code
            HashMap<String, String> stepToBatchCodeMap = getStepToBatchCodeMap(chainName);
            for (String job : runningSteps) {
                // The END step and steps without a batch code are absent from the map, so they are
                // dropped here.
                String batchCode = stepToBatchCodeMap.get(job);
                if (batchCode != null) {
                    batchCodes.add(batchCode);
                }
            }
        }
        return batchCodes;
    }

    /**
     * Collects the NOT_STARTED steps, which skipNotStartedSteps pauses.
     */
    private List<String> getTheStepsToSkip(final Map<String, String> stepToStateMap) {

        List<String> stepsToSkip = new ArrayList<String>();

        for (String stepName : stepToStateMap.keySet()) {
            if (NOT_STARTED.equals(stepToStateMap.get(stepName))) {
                stepsToSkip.add(stepName);
            }
        }

        return stepsToSkip;
    }

    /**
     * To cancel the DBMS job
     * 
     * @param jobName
     */
    private void stopDBMSJob(final String jobName) {
        FrameworkPreparedStatement statement = null;
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.stop_job(job_name => :jobName");
        sqlBuffer.append(", force => true);" + "END;");
        
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                    "DBMSCancelJob stopDBMSJob()");
            statement.bindString("jobName", jobName, null);
            DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    private void cancelOUAFJob(final String batchCode, String schema) {
        // Single quotes are stripped before binding, but the error comparison below uses the
        // unstripped code.
        String myBatchCode = batchCode.replace("'", "");
        StringBuffer sqlBuffer = new StringBuffer();
        // A schema name cannot be a bind variable, so it is quoted and concatenated;
        // include_pending_jobs also covers work not yet started.
        sqlBuffer.append("BEGIN " + quoteIdentifier(schema) + ".OUAF_BATCH.Cancel(");
        sqlBuffer.append("batch_code => :batchCode");
        sqlBuffer.append(", stop_job_called => true");
        sqlBuffer.append(", include_pending_jobs => true);end;");

        FrameworkPreparedStatement statement = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                    "DBMSCancelJob cancelOUAFJob()");
            statement.bindString("batchCode", myBatchCode, null);
            DBMSHelper.executeSQL(statement, null, null);
        } catch (ApplicationError e) {
            // The error matching ouafBatchError for this code is swallowed, so the remaining codes
            // are cancelled and stop_job still runs; any other error is rethrown.
            if (!(e.getServerMessage().isSimilarTo(BatchMessages.ouafBatchError(batchCode)))) {
                throw e;
            }

        } finally {
            if (statement != null) {
                statement.close();
            }
        }

    }

    private static String quoteIdentifier(String name) {
        // Doubles embedded quotes and wraps the name: a"b becomes "a""b". Quoted identifiers are
        // case-sensitive, so the owner must match its stored case.
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Maps step name to its unquoted batch code, and throws if the chain definition is not found.
     */
    private HashMap<String, String> getStepToBatchCodeMap(String chainName) {

        HashMap<String, String> map = new HashMap<>();

        // Get PageBody of the Chain
        PageHeader header = new PageHeader();
        header.put("CHAIN_NAME", chainName);
        PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSCHAIN", header, SessionHolder.getSession().getRequestContext());

        String name = pageBody.getString("CHAIN_NAME");

        if (StringUtilities.isBlankOrNull(name)) {
            throw new ApplicationError(BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName));
        }
        // get the chain program
        List<ListBody> steps = pageBody.getList(DBMSChain_Gen.STRUCTURE.list_STEPS.name).getList();

        for (ListBody step : steps) {

            // The END step, matched case-insensitively, has no program to look up.
            if (step.getString("STEP_NAME").equalsIgnoreCase("end"))
                continue;
            
            String program = step.getString("PROGRAM_NAME");
            // get the batchCode of the program
            String batchCode = getBatchCodeFromProgram(program);
            if (StringUtilities.isBlankOrNull(batchCode))
                continue;
            
            // Quotes are stripped here, while the single-program path in cancelJob adds the code
            // as returned.
            map.put(step.getString("STEP_NAME"), batchCode.replaceAll("'", ""));
        }

        return map;
    }

    /**
     * Method to retrieve all the steps and their status
     * 
     * @param jobName
     * @return
     */
    private Map<String, String> getStepStateMap(String jobName) {
        // Owner and job name are bound separately because the view keeps them in separate columns.
        String [] names = jobName.split("\\.");
        Map<String, String> stepsToStatesMap = new HashMap<String, String>();
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> iterator = null;

        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT STEP_NAME, STATE FROM ALL_SCHEDULER_RUNNING_CHAINS");
        sqlBuffer.append(" WHERE OWNER=:owner AND JOB_NAME=:jobName");

        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                    "DBMSCancelJob getStepStateMap()");
            statement.bindString("owner", names[0], null);
            statement.bindString("jobName", names[1], null);
            iterator = DBMSHelper.getQueryIterator(statement);

            while (iterator.hasNext()) {

                SQLResultRow row = iterator.next();
                String stepName = row.getString("STEP_NAME");
                String state = row.getString("STATE");

                // Rows with blank step names are skipped; a repeated step name keeps the last
                // state read.
                if (!StringUtilities.isBlankOrNull(stepName)) {
                    stepsToStatesMap.put(stepName, state);
                }
            }
        } finally {
            if (statement != null) {
                statement.close();
            }

            if (iterator != null) {
                iterator.close();
            }
        }

        return stepsToStatesMap;
    }

    /**
     * Reads the program definition, throws when it is not found, and may return a blank BATCH_CD.
     */
    private String getBatchCodeFromProgram(String programName) {

        // Get PageBody of the Program
        PageHeader header = new PageHeader();
        header.put("PROGRAM_NAME", programName);
        PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSPROGRAM", header, SessionHolder.getSession().getRequestContext());

        String name = pageBody.getString("PROGRAM_NAME");

        if (StringUtilities.isBlankOrNull(name)) {
            throw new ApplicationError(
                    BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), programName));
        }

        return pageBody.getString("BATCH_CD");
    }

    /**
     * Method determines whether the particular DBMS Job is running or not
     * 
     * @param jobName
     * @param checkSteps if true, only a run with a running step counts
     * @return true if it is running, else false
     */
    private boolean isJobRunningWithStep(String jobName, boolean checkSteps) {
        boolean isRunning = false;

        String [] names = jobName.split("\\.");
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT JOB_NAME FROM ALL_SCHEDULER_RUNNING_JOBS");
        sqlBuffer.append(" WHERE OWNER=:owner AND JOB_NAME= :jobName");

        if (checkSteps) {
            // Running chain steps appear in this view with a non-null JOB_SUBNAME, so this
            // restricts the check to rows for active steps.
            sqlBuffer.append(" AND JOB_SUBNAME IS NOT NULL");
        }

        FrameworkPreparedStatement statement = null;

        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
                    "DBMSCancelJob isJobRunningWithStep()");
            statement.bindString("owner", names[0], null);
            statement.bindString("jobName", names[1], null);
            // Only whether a first row exists matters; its content is not read.
            SQLResultRow results = DBMSHelper.executeSQLSelectFirstRow(statement);

            if (results != null) {
                isRunning = true;
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
        }

        return isRunning;

    }

    /**
     * Reads the job definition by its full name and throws doesNotExist if none is found.
     */
    private PageBody getJob(String jobName) {
        PageHeader header = new PageHeader();
        header.put("JOB_NAME", jobName);

        PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSJOB", header, SessionHolder.getSession().getRequestContext());

        String name = pageBody.getString("JOB_NAME");

        if (StringUtilities.isBlankOrNull(name)) {
            throw new ApplicationError(BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName));
        }

        return pageBody;
    }

}
