package com.norritec.base.api.batch;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Decides whether a submitted batch job or thread ran successfully, by comparing the
 * Batch Run Tree (BRT) entries read at the start of the submission with those read at
 * its end.
 *
 * A submission is treated as a job when its thread number is zero, or when both its
 * thread number and thread count are one; otherwise it is treated as a thread. Jobs are
 * checked against CI_BATCH_RUN, threads against CI_BATCH_THD.
 */
public final class BatchRunStatusHelper {

    /**
     * System property that, when true, asks the submit batch program to use this helper
     * to derive its exit code from the final BRT status.
     */
    private static final String OLD_EXITCODE_HANDLING = "com.norritec.submitbatch.useOldExitCodeHandling";

    /**
     * System property that, when true, makes a submission that created no new BRT entries
     * end in error. Without it, such a thread submission only logs a warning; a job
     * submission always ends in error.
     */
    private static final String FAIL_IF_NO_BRT = "com.norritec.submitbatch.failNoBRT";

    private static final String COMPLETE = "40";

    private static final Logger logger = LoggerFactory.getLogger(BatchRunStatusHelper.class);

    /**
     * State for one submission at a time. It is static, so every caller in the JVM shares it; only
     * preserveStartingValues is synchronized.
     */
    private static SubmissionParameters submissionParameters;
    private static BigInteger initBatchNumber;
    private static BigInteger initBatchRerunNumber;
    private static String initRunStatus;
    private static boolean isFinalStatusSuccess = false;

    private BatchRunStatusHelper() {
        // static class
    }

    /**
     * Tells whether the exit code should be derived from the final BRT status.
     *
     * @return the value of the system property com.norritec.submitbatch.useOldExitCodeHandling
     */
    public static boolean useOldExitCodeHandling() {
        // This is true only when the property is set to "true" in any case. Unset or any other
        // value gives false.
        return Boolean.getBoolean(OLD_EXITCODE_HANDLING);
    }

    /**
     * Preserve the BRT state at the launch of the submission, so that it can later be
     * compared with the final state. May only be done once until clearStartingValues()
     * is called.
     *
     * @param submissionParameters what would be given to the Submit Batch method
     */
    public static synchronized void preserveStartingValues(SubmissionParameters submissionParameters) {
        // A non-null submissionParameters is what marks the starting values as preserved; only
        // clearStartingValues() resets it.
        if (BatchRunStatusHelper.submissionParameters != null)
            throw LoggedException
                    .raised(
                            logger,
                            "An attempt was made to preserve the run's starting values more than once.  This may only be done once per submission.");
        BatchRunStatusHelper.isFinalStatusSuccess = false;
        // This must be set before getRunStatusRow(), because the query choice and its bind values
        // are read from it.
        BatchRunStatusHelper.submissionParameters = submissionParameters;
        SQLResultRow row = getRunStatusRow();
        // With no row at the start, the baseline is batch 0, rerun 0, status complete. Any row
        // found at the end with a nonzero batch number then differs from it and counts as new
        // entries.
        if (row == null) {
            initBatchNumber = BigInteger.ZERO;
            initBatchRerunNumber = BigInteger.ZERO;
            initRunStatus = COMPLETE;
        } else {
            initBatchNumber = row.getInteger("BATCH_NBR");
            initBatchRerunNumber = row.getInteger("BATCH_RERUN_NBR");
            initRunStatus = row.getString("RUN_STATUS");
        }
        logger.info("Starting BRT values - batch nbr: " + initBatchNumber + ", rerun nbr: " + initBatchRerunNumber
                + ", status: " + initRunStatus);
    }

    /**
     * Figure out if this submission was successful, based on the current BRT row for it.
     * <ul>
     * <li>No BRT row at all is a failure.</li>
     * <li>A status other than complete (40) is a failure.</li>
     * <li>If the batch number, rerun number and complete status are unchanged since the
     * starting values were preserved, no new BRT entries were created: this is a failure
     * for a job submission or when com.norritec.submitbatch.failNoBRT is true, otherwise
     * only a warning.</li>
     * </ul>
     *
     * @return true if the run is considered successful
     */
    public static boolean wasRunSuccessful() {
        // This is reset first, so a failing check or a thrown exception leaves
        // isFinalStatusSuccess false.
        isFinalStatusSuccess = false;
        if (submissionParameters == null)
            throw LoggedException.raised(logger,
                    "Unable to perform Batch Run Tree status check.  BatchRunStatusHelper was never initialized");

        SQLResultRow row = getRunStatusRow();
        if (row == null) {
            logger.error("No Batch Run Tree entries were created for this execution");
            return false;
        }
        BigInteger batchNumber = row.getInteger("BATCH_NBR");
        BigInteger batchRerunNumber = row.getInteger("BATCH_RERUN_NBR");
        String runStatus = row.getString("RUN_STATUS");
        logger.info("Ending BRT values - batch nbr: " + batchNumber + ", rerun nbr: " + batchRerunNumber + ", status: "
                + runStatus);
        logger.info("Batch Number: " + batchNumber);
        // THREAD_NUMBER and SCHEDULER_ID are selected only by the thread queries, so job rows skip
        // these lines.
        if (row.hasColumnNamed("THREAD_NUMBER")) {
            logger.info("Thread Number: " + row.getInteger("THREAD_NUMBER"));
        }
        if (row.hasColumnNamed("SCHEDULER_ID")) {
            logger.info("Scheduler Id: " + row.getInteger("SCHEDULER_ID"));
        }
        // A non-complete status fails first. The unchanged-numbers check below applies only when
        // the starting status was also complete, so a run that was not complete at the start and
        // is complete now with the same numbers counts as success.
        if (!runStatus.equals(COMPLETE)) {
            logger.error("This execution ended with Batch Run Tree status '" + runStatus + "'");
            return false;
        } else if (initRunStatus.equals(COMPLETE) && batchNumber.equals(initBatchNumber)
                && batchRerunNumber.equals(initBatchRerunNumber)) {
            // Same batch and rerun numbers mean no new entries were written. A job submission
            // always fails here; a thread fails only when the property is true and otherwise falls
            // through to success with a warning.
            if (isJobSubmission() || Boolean.getBoolean(FAIL_IF_NO_BRT)) {
                logger.error("No Batch Run Tree entries were created for this execution.  Ending in error as requested with property "
                        + FAIL_IF_NO_BRT + "=true");
                return false;
            } else {
                logger.warn("No Batch Run Tree entries were created for this execution.  This is a warning only.");
            }
        }
        // This is reached on success, including the warning-only path, so isFinalStatusSuccess()
        // matches the returned value.
        isFinalStatusSuccess = true;
        return true;
    }

    /**
     * Execute the query to get a batch run row. The return value is a row from
     * CI_BATCH_RUN for a job submission or a row joined with CI_BATCH_THD for a thread
     * submission, for the latest batch number or, on a rerun, for the latest rerun of
     * the given batch number.
     *
     * @return a result row with BATCH_NBR, BATCH_RERUN_NBR and RUN_STATUS columns
     *         populated if there is data in CI_BATCH_RUN or CI_BATCH_THD for this
     *         submitbatch job, otherwise null
     */
    private static SQLResultRow getRunStatusRow() {
        // The query runs inside a read-only session and reads the static submissionParameters when
        // it executes.
        SessionExecutable exec = new SessionExecutable() {
            // get query results from the job run or thread run table, depending on the submission kind
            @Override
            public Object execute() throws Exception {
                PreparedStatement statement;
                if (isJobSubmission()) {
                    // A rerun number of zero selects the latest-batch query. Any other value
                    // selects the latest-rerun query.
                    if (submissionParameters.getBatchRerunNumber().equals(BigInteger.ZERO)) {
                        statement = getRunStatusForInitStmt();
                    } else {
                        statement = getRunStatusForRerunStmt();
                    }
                } else {
                    if (submissionParameters.getBatchRerunNumber().equals(BigInteger.ZERO)) {
                        statement = getThreadStatusForInitStmt();
                    } else {
                        statement = getThreadStatusForRerunStmt();
                    }
                }
                // Only the first matching row is used; per this method's contract, no match gives
                // null.
                return statement.firstRow();
            }
        };

        SQLResultRow results = null;
        try {
            results = (SQLResultRow) exec.doInReadOnlySession(RequestContextHelper
                    .getConnectionName(submissionParameters), new RequestContext());
        } catch (Exception e) {
            String description;
            // This builds the message without dereferencing anything null, so reporting the
            // failure cannot itself throw.
            if (submissionParameters == null) {
                description = "(No submission parameters!)";
            } else {
                BatchControl_Id batchId = submissionParameters.getBatchControlId();
                if (batchId != null) {
                    description = submissionParameters.getBatchControlId().getTrimmedValue();
                } else {
                    description = "(No batchControlId on submission parameters)";
                }
            }
            // Any query failure is wrapped with the batch code and stops the check instead of
            // being treated as a failed run.
            throw new LoggedException("Error getting the run status from the database for job " + description, e);
        }
        return results;
    }

    /**
     * Determine if this a job or a job thread based on the combination of
     * thread number and thread count parameters.
     *
     * @return true if a job
     */
    private static boolean isJobSubmission() {
        // Thread number 0 gives a job at any count, and 1 of 1 is a job. 1 of 4 or 2 of 2 is a
        // thread. && binds before ||, so the test is zero OR (one AND count one).
        BigInteger tnum = submissionParameters.getBatchThreadNumber();
        BigInteger tcount = submissionParameters.getThreadCount();
        // a job is where the thread number isn't set, or thread number and count are both one
        if ((tnum.equals(BigInteger.ZERO) ||
             tnum.equals(BigInteger.ONE) &&
             tcount.equals(BigInteger.ONE))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return a prepared statement to get run status for an initial job number.
     *
     * @return a prepared statement
     */
    private static PreparedStatement getRunStatusForInitStmt() {
        String sql = "";
        sql += "SELECT RUN.BATCH_NBR, RUN.BATCH_RERUN_NBR, RUN.RUN_STATUS AS RUN_STATUS";
        sql += " FROM CI_BATCH_RUN RUN ";
        sql += " WHERE RUN.BATCH_CD = :batchCode";
        // This picks the highest batch number recorded for the batch code, across all of its rerun
        // numbers.
        sql += "   AND RUN.BATCH_NBR = (SELECT MAX(RUN2.BATCH_NBR) FROM CI_BATCH_RUN RUN2 WHERE RUN2.BATCH_CD = RUN.BATCH_CD)";

        logger.debug("Using SQL for initial job: " + sql);
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql,
                BatchRunStatusHelper.class.getName());
        statement.bindString("batchCode", submissionParameters.getBatchControlId().getIdValue(), "BATCH_CD");
        return statement;
    }

    /**
     * Return a prepared statement to get run status for a job rerun number.
     *
     * @return a prepared statement
     */
    private static PreparedStatement getRunStatusForRerunStmt() {
        String sql = "";
        sql += "SELECT RUN.BATCH_NBR, RUN.BATCH_RERUN_NBR, RUN.RUN_STATUS AS RUN_STATUS";
        sql += " FROM CI_BATCH_RUN RUN ";
        sql += " WHERE RUN.BATCH_CD = :batchCode";
        sql += "   AND RUN.BATCH_NBR = :batchNbr";
        // This picks the highest rerun number within the bound batch number.
        sql += "   AND RUN.BATCH_RERUN_NBR = (SELECT MAX(RUN2.BATCH_RERUN_NBR) FROM CI_BATCH_RUN RUN2 WHERE RUN2.BATCH_CD = RUN.BATCH_CD AND RUN2.BATCH_NBR = RUN.BATCH_NBR)";

        logger.debug("Using SQL for job rerun: " + sql);
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql,
                BatchRunStatusHelper.class.getName());
        statement.bindString("batchCode", submissionParameters.getBatchControlId().getIdValue(), "BATCH_CD");
        statement.bindBigInteger("batchNbr", submissionParameters.getBatchRerunNumber());
        return statement;
    }

    /**
     * Return a prepared statement to get thread status for a thread initial number.
     *
     * @return a prepared statement
     */
    private static PreparedStatement getThreadStatusForInitStmt() {
        String sql = "";
        sql += "SELECT RUN.BATCH_NBR, RUN.BATCH_RERUN_NBR, THD.THREAD_STATUS AS RUN_STATUS, THD.BATCH_THREAD_NBR AS THREAD_NUMBER, INST.SCHEDULER_ID AS SCHEDULER_ID";
        sql += " FROM CI_BATCH_RUN RUN, CI_BATCH_THD THD";
        // The outer join keeps thread rows that have no CI_BATCH_INST match; SCHEDULER_ID is then
        // null.
        sql += " LEFT OUTER JOIN CI_BATCH_INST INST";
        sql += " ON INST.BATCH_CD = THD.BATCH_CD";
        sql += "   AND INST.BATCH_NBR = THD.BATCH_NBR";
        sql += "   AND INST.BATCH_RERUN_NBR = THD.BATCH_RERUN_NBR";
        sql += "   AND INST.BATCH_THREAD_NBR = THD.BATCH_THREAD_NBR";
        sql += " WHERE RUN.BATCH_CD = THD.BATCH_CD";
        sql += "   AND RUN.BATCH_NBR = THD.BATCH_NBR";
        sql += "   AND RUN.BATCH_RERUN_NBR = THD.BATCH_RERUN_NBR";
        sql += "   AND RUN.BATCH_CD = :batchCode";
        sql += "   AND RUN.BATCH_NBR = (SELECT MAX(RUN2.BATCH_NBR) FROM CI_BATCH_RUN RUN2 WHERE RUN2.BATCH_CD = RUN.BATCH_CD)";
        sql += "   AND THD.BATCH_THREAD_NBR = :batchThreadNbr";
        // When several instance rows join one thread, the highest scheduler id is ordered first,
        // and only the first row is used.
        sql += " ORDER BY INST.SCHEDULER_ID DESC";

        logger.debug("Using SQL for thread, initial job: " + sql);
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql,
                BatchRunStatusHelper.class.getName());
        statement.bindString("batchCode", submissionParameters.getBatchControlId().getIdValue(), "BATCH_CD");
        statement.bindBigInteger("batchThreadNbr", submissionParameters.getBatchThreadNumber());
        return statement;
    }

    /**
     * Return a prepared statement to get thread status for a thread rerun number.
     *
     * @return a prepared statement
     */
    private static PreparedStatement getThreadStatusForRerunStmt() {
        String sql = "";
        sql += "SELECT RUN.BATCH_NBR, RUN.BATCH_RERUN_NBR, THD.THREAD_STATUS AS RUN_STATUS, THD.BATCH_THREAD_NBR AS THREAD_NUMBER, INST.SCHEDULER_ID AS SCHEDULER_ID";
        sql += " FROM CI_BATCH_RUN RUN, CI_BATCH_THD THD";
        // The outer join keeps thread rows that have no CI_BATCH_INST match; SCHEDULER_ID is then
        // null.
        sql += " LEFT OUTER JOIN CI_BATCH_INST INST";
        sql += " ON INST.BATCH_CD = THD.BATCH_CD";
        sql += "   AND INST.BATCH_NBR = THD.BATCH_NBR";
        sql += "   AND INST.BATCH_RERUN_NBR = THD.BATCH_RERUN_NBR";
        sql += "   AND INST.BATCH_THREAD_NBR = THD.BATCH_THREAD_NBR";
        sql += " WHERE RUN.BATCH_CD = THD.BATCH_CD";
        sql += "   AND RUN.BATCH_NBR = THD.BATCH_NBR";
        sql += "   AND RUN.BATCH_RERUN_NBR = THD.BATCH_RERUN_NBR";
        sql += "   AND RUN.BATCH_CD = :batchCode";
        sql += "   AND RUN.BATCH_NBR = :batchNbr";
        sql += "   AND RUN.BATCH_RERUN_NBR = (SELECT MAX(RUN2.BATCH_RERUN_NBR) FROM CI_BATCH_RUN RUN2 WHERE RUN2.BATCH_CD = RUN.BATCH_CD AND RUN2.BATCH_NBR = RUN.BATCH_NBR)";
        sql += "   AND THD.BATCH_THREAD_NBR = :batchThreadNbr";
        // When several instance rows join one thread, the highest scheduler id is ordered first,
        // and only the first row is used.
        sql += " ORDER BY INST.SCHEDULER_ID DESC";

        logger.debug("Using SQL for thread, job rerun: " + sql);
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql,
                BatchRunStatusHelper.class.getName());
        statement.bindString("batchCode", submissionParameters.getBatchControlId().getIdValue(), "BATCH_CD");
        statement.bindBigInteger("batchNbr", submissionParameters.getBatchRerunNumber());
        statement.bindBigInteger("batchThreadNbr", submissionParameters.getBatchThreadNumber());
        return statement;
    }

    /**
     * Forget the preserved starting values and the final status, so that
     * preserveStartingValues() may be called again.
     */
    public static void clearStartingValues() {
        // The starting batch values are left in place; the next preserveStartingValues()
        // overwrites them.
        submissionParameters = null;
        isFinalStatusSuccess = false;
    }

    /**
     * @return true if the last call to wasRunSuccessful returned true
     */
    public static boolean isFinalStatusSuccess() {
        return isFinalStatusSuccess;
    }
}
