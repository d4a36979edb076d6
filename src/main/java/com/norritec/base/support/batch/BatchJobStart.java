/*
 * Picks the next due batch job with status 'PD', oldest start time first, skipping jobs that fail
 * optional eligibility checks. getPendingBatchInfo runs the job query and walks the rows until a
 * candidate passes. When fullContextExists is set, a candidate must pass the
 * PreventImmediateExecution check. When a ThreadPoolOfferChecker is given, a candidate must also
 * find thread offers in its thread pool. The command-line main prints the chosen job as KEY=VALUE
 * lines, marks it 'ST' and commits. The static nextJobId methods only return the chosen id and
 * leave its status unchanged. updateBatchJobAsStarted marks a job 'ST' without committing.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchJobQueue.PreventImmediateExecution;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.support.batch.scheduler.ThreadPoolOfferChecker;
import com.norritec.base.support.sql.PreparedStatementImpl;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Connects to the database and reads the JobIDs of jobs awaiting batch servers.
 * 1. Query for jobs in the CI_BATCH_JOB table that have a BATCH_JOB_STAT_FLG of 'PD' and a BATCH_START_DTTM <= system date.
 * 2. For each job retrieved, if the full context exists, skip the job when the PreventImmediateExecution
 *    business component reports that conditions prevent its immediate execution.
 * 3. If a thread pool offer checker is given, skip jobs whose thread pool has no thread offers.
 *    The first job that passes these checks is the next one returned.
 */
public final class BatchJobStart extends QuickConnect {

    private static final Logger logger = LoggerFactory.getLogger(BatchJobStart.class);

    /**
     * Used only as the JDBC fetch size hint. The loop can still read past ten rows when earlier
     * candidates are skipped.
     */
    private static final int JOB_QUERY_MAX_RESULTS = 10;
    /**
     * PARAM001 to PARAM014 are fixed job fields, so the job's own parameters are numbered from
     * PARAM015 upward.
     */
    private static final int BATCH_PARAM_START_INDEX = 15;

    /**
     * When false, as in main, the PreventImmediateExecution check is skipped entirely.
     */
    private final boolean fullContextExists;
    /**
     * Null means no thread availability check is made. The single-argument constructor and main
     * both leave it null.
     */
    private final ThreadPoolOfferChecker threadPoolOfferChecker;

    private BatchJobStart(boolean fullContextExists) {
        this.fullContextExists = fullContextExists;
        this.threadPoolOfferChecker = null;
    }

    private BatchJobStart(boolean fullContextExists, ThreadPoolOfferChecker threadPoolOfferChecker) {
        this.fullContextExists = fullContextExists;
        this.threadPoolOfferChecker = threadPoolOfferChecker;
    }

    public static void main(String[] args) {
        // The command-line path runs without the full context, so only the status, start time and
        // thread-pool conditions apply. Here the thread checker is null, so in practice only the
        // status and start time select the job.
        BatchJobStart newMe = new BatchJobStart(false);
        try {
            newMe.outputPendingBatchJobs();
        } catch (Throwable e) {
            System.err.println("Error starting batch jobs");
            e.printStackTrace();
        }
    }

    private void outputPendingBatchJobs() {
        // A non-null row is the chosen job. Its details are printed first, then the job is marked
        // 'ST', and the commit makes that status visible to others.
        QueryResultRow resultRow = getPendingBatchInfo();
        if (resultRow != null) {
            String batchJobId = getBatchJobIdValue(resultRow);
            outputBatchJobInformation(resultRow, batchJobId);
            updateBatchJobAsStarted(batchJobId);
            commit();
        } else {
            // Printed when no due pending job passed the checks, so callers can detect the empty
            // case.
            System.out.println("JOBID=NOJOBIDSFOUND");
        }
    }

    private String getBatchJobIdValue(QueryResultRow resultRow) {
        String batchJobId = resultRow.getString("BATCH_JOB_ID");
        return batchJobId;
    }

    /**
     * This method runs the complete PreventImmediateExecution check. It only interrogates data, so jobs that
     * have been handed out but not yet marked as started are not taken into account.
     * 
     * @return next job id, or null if there is none
     */
    public static BatchJobQueue_Id nextJobId() {
        BatchJobStart newMe = new BatchJobStart(true);
        return newMe.protectedNextJobId();
    }

    /**
     * @param threadPoolOfferChecker
     * @return next job id
     */
    public static BatchJobQueue_Id nextJobId(ThreadPoolOfferChecker threadPoolOfferChecker) {
        // The given checker makes getPendingBatchInfo also skip jobs whose thread pool has no
        // offers. Like the other overload, this leaves the job's status unchanged.
        BatchJobStart newMe = new BatchJobStart(true, threadPoolOfferChecker);
        return newMe.protectedNextJobId();
    }

    /**
     * The start of a job is indicated by updating the job status flag to ST.
     *
     * @param batchJobId
     */
    public static void updateBatchJobAsStarted(BatchJobQueue_Id batchJobId) {
        // A fresh instance is built for each call. No commit is issued here, unlike
        // outputPendingBatchJobs.
        BatchJobStart newMe = new BatchJobStart(true);
        newMe.updateBatchJobAsStarted(batchJobId.getIdValue());
    }

    private BatchJobQueue_Id protectedNextJobId() {
        QueryResultRow resultRow = getPendingBatchInfo();
        // Null when every due job was skipped or none was pending.
        if (resultRow == null) {
            return null;
        }
        String batchJobId = getBatchJobIdValue(resultRow);
        return new BatchJobQueue_Id(batchJobId);
    }

    private void outputBatchJobInformation(QueryResultRow batchResultRow, String batchJobId) {
        System.out.println("JOBID=" + batchJobId);
        System.out.println("EMAIL=" + (batchResultRow.getString("EMAILID")));
        System.out.println("PROGRAMNAME=" + (batchResultRow.getString("PROGRAM_NAME")));
        System.out.println("PARAM001=" + (batchResultRow.getString("BATCH_CD")));
        System.out.println("PARAM002=" + (batchResultRow.getBigDecimal("BATCH_THREAD_NBR")));
        System.out.println("PARAM003=" + (batchResultRow.getBigDecimal("BATCH_THREAD_CNT")));
        System.out.println("PARAM004=" + (batchResultRow.getBigDecimal("BATCH_RERUN_NBR")));
        Date date = (batchResultRow.getDate("PROCESS_DT"));
        // A null process date prints as an empty value. Null numeric columns concatenate as the
        // text "null".
        String processDateString = notNull(date) ? date.toString() : "";
        System.out.println("PARAM005=" + processDateString);
        System.out.println("PARAM006=" + (batchResultRow.getBigDecimal("MAX_COMMIT_RECS")));
        System.out.println("PARAM007=" + (batchResultRow.getBigDecimal("MAX_TIMEOUT_MINS")));
        System.out.println("PARAM008=" + (batchResultRow.getString("USER_ID")));
        System.out.println("PARAM009=" + (batchResultRow.getString("USER_ID")));
        System.out.println("PARAM010=" + (batchResultRow.getString("LANGUAGE_CD")));
        System.out.println("PARAM011=" + (batchResultRow.getString("TRC_PGM_STRT_SW")));
        System.out.println("PARAM012=" + (batchResultRow.getString("TRC_PGM_END_SW")));
        System.out.println("PARAM013=" + (batchResultRow.getString("TRC_SQL_SW")));
        System.out.println("PARAM014=" + (batchResultRow.getString("TRC_STD_SW")));
        List<SQLResultRow> batchJobParameters = getBatchJobParameters(batchJobId);
        // Example: a job with two stored parameters prints PARAM015=NAME=VALUE and then
        // PARAM016=NAME=VALUE.
        int paramCount = BATCH_PARAM_START_INDEX;
        // paramCount is advanced in the loop's update clause, so it grows by one for each
        // parameter row printed.
        for (Iterator<SQLResultRow> iter = batchJobParameters.iterator(); iter.hasNext(); paramCount++) {
            QueryResultRow paramResultRow = iter.next();
            System.out.println(getIndexedParamName(paramCount) + "=" + paramResultRow.getString("BATCH_PARM_NAME") + "="
                    + paramResultRow.getString("BATCH_PARM_VAL"));
        }
    }

    private String getIndexedParamName(int index) {
        // The index is left-padded with zeros to three characters, so 15 gives PARAM015.
        return "PARAM" + StringUtilities.leftPadWithZeros("" + index, 3);
    }

    private QueryResultRow getPendingBatchInfo() {
        String pendingBatchJobSQL = createPendingBatchJobSQL();
        PreparedStatement statement = createPreparedStatement(pendingBatchJobSQL, getClass().getName());
        // The same system time is used for the due check and is the only bound parameter.
        statement.bindDateTime("systemDateTime", getSystemDateTime());
        statement.setFetchSize(JOB_QUERY_MAX_RESULTS);
        QueryResultRow candidateResult = null;
        QueryIterator iterator = statement.iterate();
        try {
            // Take the first pending job that is neither prevented from running now
            // nor lacking an available thread.
            while (iterator.hasNext()) {
                candidateResult = iterator.nextRow();
                // The prevent check is made first. The thread check is reached only for jobs that
                // are not prevented.
                if (fullContextExists && conditionsPreventImmediateExecution(candidateResult)) {
                    logger.debug("Skipping job " + getBatchJobIdValue(candidateResult)
                            + " because conditions prevent immediate execution.");
                    // The candidate is reset to null on each skip. If the loop ends without a
                    // break, null is returned rather than the last row read.
                    candidateResult = null;
                } else if (threadPoolOfferChecker == null || areThreadsAvailable(candidateResult)) {
                    // Without a checker, the first row that is not prevented is accepted
                    // immediately.
                    break;
                } else {
                    logger.debug("Skipping job " + getBatchJobIdValue(candidateResult) + " because no thread is available.");
                    candidateResult = null;
                }
            }
        } finally {
            // The iterator is closed before its statement, on success or failure.
            iterator.close();
            statement.close();
        }
        return candidateResult;
    }

    /**
     * Inner-joins CI_BATCH_CTRL to obtain the program name, so a pending job whose batch code has
     * no control row is never returned. Rows are ordered by BATCH_START_DTTM, so the earliest due
     * job is considered first.
     */
    private String createPendingBatchJobSQL() {
        String pendingBatchJobSQL = "";

        pendingBatchJobSQL += "SELECT";
        pendingBatchJobSQL += "   BATCH_JOB_ID,";
        pendingBatchJobSQL += "   B_JOB.BATCH_CD BATCH_CD,";
        pendingBatchJobSQL += "   B_JOB.USER_ID,";
        pendingBatchJobSQL += "   B_JOB.EMAILID,";
        pendingBatchJobSQL += "   LANGUAGE_CD,";
        pendingBatchJobSQL += "   BATCH_START_DTTM,";
        pendingBatchJobSQL += "   BATCH_RERUN_NBR,";
        pendingBatchJobSQL += "   B_JOB.BATCH_THREAD_CNT,";
        pendingBatchJobSQL += "   BATCH_THREAD_NBR,";
        pendingBatchJobSQL += "   PROCESS_DT,";
        pendingBatchJobSQL += "   B_JOB.MAX_COMMIT_RECS,";
        pendingBatchJobSQL += "   MAX_TIMEOUT_MINS,";
        pendingBatchJobSQL += "   B_JOB.TRC_PGM_STRT_SW,";
        pendingBatchJobSQL += "   B_JOB.TRC_PGM_END_SW,";
        pendingBatchJobSQL += "   B_JOB.TRC_SQL_SW,";
        pendingBatchJobSQL += "   B_JOB.TRC_STD_SW,";
        pendingBatchJobSQL += "   BATCH_JOB_STAT_FLG,";
        pendingBatchJobSQL += "   B_CTRL.PROGRAM_NAME PROGRAM_NAME ";
        pendingBatchJobSQL += " FROM";
        pendingBatchJobSQL += "   CI_BATCH_JOB B_JOB, ";
        pendingBatchJobSQL += "   CI_BATCH_CTRL B_CTRL ";
        pendingBatchJobSQL += " WHERE";
        pendingBatchJobSQL += "   BATCH_JOB_STAT_FLG = 'PD'";
        pendingBatchJobSQL += "   AND BATCH_START_DTTM <= :systemDateTime";
        pendingBatchJobSQL += "   AND B_JOB.BATCH_CD = B_CTRL.BATCH_CD";
        pendingBatchJobSQL += " ORDER BY";
        pendingBatchJobSQL += "   BATCH_START_DTTM";
        return pendingBatchJobSQL;
    }

    private boolean conditionsPreventImmediateExecution(QueryResultRow resultRow) {
        BatchJobQueue_Id batchJobQueueId = new BatchJobQueue_Id(getBatchJobIdValue(resultRow));
        // A new component instance is created for each candidate row checked.
        PreventImmediateExecution preventImmediateExecutionComponent = PreventImmediateExecution.Factory.newInstance();
        return preventImmediateExecutionComponent.conditionsPreventImmediateExecution(batchJobQueueId);
    }

    private List<SQLResultRow> getBatchJobParameters(String batchJobId) {
        String batchJobParametersSQL = "";

        batchJobParametersSQL += "SELECT";
        batchJobParametersSQL += "   BATCH_JOB_ID,";
        batchJobParametersSQL += "   SEQ_NUM,";
        batchJobParametersSQL += "   BATCH_PARM_NAME,";
        batchJobParametersSQL += "   BATCH_PARM_VAL,";
        batchJobParametersSQL += "   VERSION ";
        batchJobParametersSQL += " FROM";
        batchJobParametersSQL += "   CI_BATCH_JOB_PRM ";
        batchJobParametersSQL += " WHERE";
        batchJobParametersSQL += "   BATCH_JOB_ID = :batchJobId";
        // Parameters whose value is a single space are left out of the list and so are not
        // printed.
        batchJobParametersSQL += "   AND BATCH_PARM_VAL <> ' '";

        PreparedStatementImpl statement = (PreparedStatementImpl) createPreparedStatement(batchJobParametersSQL, getClass()
                .getName());
        statement.bindString("batchJobId", batchJobId, 14, false);

        try {
            return statement.list();
        } finally {
            statement.close();
        }
    }

    /**
     * The WHERE clause matches on id only, so the status becomes 'ST' whatever its current value.
     */
    private void updateBatchJobAsStarted(String batchJobId) {
        String batchJobToStartedSQL = "";
        batchJobToStartedSQL += "UPDATE";
        batchJobToStartedSQL += "   CI_BATCH_JOB ";
        batchJobToStartedSQL += " SET";
        batchJobToStartedSQL += "   BATCH_JOB_STAT_FLG='ST' ";
        batchJobToStartedSQL += " WHERE";
        batchJobToStartedSQL += "   BATCH_JOB_ID = :batchJobId";

        PreparedStatementImpl statement = (PreparedStatementImpl) createPreparedStatement(batchJobToStartedSQL, getClass()
                .getName());
        statement.bindString("batchJobId", batchJobId, 14, false);
        try {
            statement.executeUpdate();
        } finally {
            statement.close();
        }
    }

    private boolean areThreadsAvailable(QueryResultRow resultRow) {
        BatchJobQueue_Id batchJobQueueId = new BatchJobQueue_Id(getBatchJobIdValue(resultRow));
        BatchJobQueue queue = batchJobQueueId.getEntity();
        SubmissionParameters submissionParameters = queue.createParameters();
        // A job can name its own distributed thread pool through the DIST-THD-POOL extra
        // parameter.
        String overrideDistThreadPoolString = submissionParameters.getExtraParameters().getProperty("DIST-THD-POOL");
        // A missing or blank override falls back to the default scheduled-job thread pool.
        if (StringUtilities.isBlankOrNull(overrideDistThreadPoolString)) {
            overrideDistThreadPoolString = DistributedThreadPoolId.DEFAULT_SCHEDULED_JOB_THREAD_POOL.getValue();
        }
        return threadPoolOfferChecker.checkThreadPoolHasThreadOffers(batchJobQueueId, new DistributedThreadPoolId(
                overrideDistThreadPoolString));
    }
}
