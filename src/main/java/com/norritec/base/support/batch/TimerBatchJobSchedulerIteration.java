/*
 * Each iteration reads the ids of the timed batch controls whose timer is enabled, then checks
 * each one against the batch job queue and adds at most one pending job for it. All steps run in
 * one session, either a new one or the caller's, and the system time is read once, so every job
 * queued in one iteration gets the same start time. The start time written on a queued job is what
 * a later iteration reads back as the control's last due time, so the interval is counted from
 * queueing, not from when the job ran.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueueExtraParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_DTO;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * One iteration of the timer of the timed batch controls: a timed batch control whose timer is
 * enabled gets a pending batch job (submitted by the timer) once its timer interval, in seconds,
 * has passed since its last job was due, unless a job of it is pending or started already.
 */
public final class TimerBatchJobSchedulerIteration {

    private static final Logger logger = LoggerFactory.getLogger(TimerBatchJobSchedulerIteration.class);

    private TimerBatchJobSchedulerIteration() {
    }

    /**
     * Queues the jobs of the timed batch controls that are due.
     *
     * @param inNewSession true to work in a new session, committed at the end; false to work in
     *            the current session
     */
    public static void execute(boolean inNewSession) {
        // The work is wrapped as a session executable so that the same steps can run in either
        // session mode chosen below.
        SessionExecutable<Void> iteration = new SessionExecutable<Void>() {
            @Override
            public Void execute() {
                queueDueJobs();
                return null;
            }
        };
        if (inNewSession) {
            iteration.doInNewSession(TimerBatchJobSchedulerIteration.class.getSimpleName());
        } else {
            iteration.doInCurrentSession();
        }
    }

    /**
     * Controls are listed first and checked one by one afterwards, so the id query's statement is
     * closed before the per-control queries open theirs.
     */
    private static void queueDueJobs() {
        Session session = SessionHolder.getSession();
        DateTime now = session.getSystemDateTime();
        for (BatchControl_Id batchControlId : timedBatchControls(session)) {
            BatchControl batchControl = batchControlId.getEntity();
            // A control whose entity is no longer found, or that still has a pending or started
            // job, is skipped, so a slow job is never queued twice.
            if (batchControl == null || hasPendingOrStartedJob(session, batchControlId)) {
                continue;
            }
            // A control with no jobs yet gives null here and is queued at once.
            DateTime lastDue = lastJobStart(session, batchControlId);
            // With no interval set, the interval counts as zero, so the control gets a new job on
            // every iteration in which it has no pending or started job.
            BigInteger interval = batchControl.getTimerInterval() == null ? BigInteger.ZERO : batchControl.getTimerInterval();
            // Example: with an interval of 300 seconds and a last due time of 10:00:00, an
            // iteration at 10:04:00 finds 10:05:00 after now and skips the control; from 10:05:00
            // on, the sum is no longer after now, so the job is queued.
            if (lastDue != null && lastDue.addSeconds(interval.intValue()).isAfter(now)) {
                continue;
            }
            logger.info("Queueing the timed batch job of " + batchControlId.getTrimmedValue());
            queueJob(session, batchControl, now);
        }
    }

    /**
     * Each control id is built from the BATCH_CD column of a matching row, and the list is empty
     * when no control is timed and enabled.
     */
    private static List<BatchControl_Id> timedBatchControls(Session session) {
        PreparedStatement statement = session.createPreparedStatement(
            "SELECT BATCH_CD FROM CI_BATCH_CTRL WHERE F1_BATCH_CTRL_TYPE_FLG = :timed AND F1_TIMER_ACTIVE_FLG = :enabled",
            TimerBatchJobSchedulerIteration.class.getSimpleName());
        List<BatchControl_Id> ids = new ArrayList<BatchControl_Id>();
        try {
            statement.bindLookup("timed", BatchControlTypeLookup.constants.TIMED);
            statement.bindLookup("enabled", TimerActiveLookup.constants.ENABLED);
            QueryIterator<SQLResultRow> rows = statement.iterate();
            while (rows.hasNext()) {
                ids.add(new BatchControl_Id(rows.next().getString("BATCH_CD")));
            }
        } finally {
            statement.close();
        }
        return ids;
    }

    /**
     * Any single matching row is enough, so only the first row is fetched.
     */
    private static boolean hasPendingOrStartedJob(Session session, BatchControl_Id batchControlId) {
        PreparedStatement statement = session.createPreparedStatement(
            "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCode"
                + " AND BATCH_JOB_STAT_FLG IN (:pending, :started)",
            TimerBatchJobSchedulerIteration.class.getSimpleName());
        try {
            statement.bindId("batchCode", batchControlId);
            statement.bindLookup("pending", BatchJobStatusLookup.constants.PENDING);
            statement.bindLookup("started", BatchJobStatusLookup.constants.STARTED);
            return statement.firstRow() != null;
        } finally {
            statement.close();
        }
    }

    /**
     * @return when the last job of the batch control was due to start, or null when it has none
     */
    private static DateTime lastJobStart(Session session, BatchControl_Id batchControlId) {
        PreparedStatement statement = session.createPreparedStatement(
            "SELECT MAX(BATCH_START_DTTM) AS LAST_START FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCode",
            TimerBatchJobSchedulerIteration.class.getSimpleName());
        try {
            statement.bindId("batchCode", batchControlId);
            SQLResultRow row = statement.firstRow();
            // MAX over no rows still gives one row, with a null value, so both the missing row and
            // the null value mean that the control has no job.
            return row == null ? null : row.getDateTime("LAST_START");
        } finally {
            statement.close();
        }
    }

    /**
     * Queues a pending job of the batch control with its settings (user, language, e-mail address,
     * thread count, commit count, tracing) and all its parameters.
     */
    private static void queueJob(Session session, BatchControl batchControl, DateTime now) {
        // The job is built through a DTO, and no batch number is chosen here: the batch and rerun
        // numbers are set to zero.
        BatchJobQueue_DTO dto = (BatchJobQueue_DTO) session.createDTO(BatchJobQueue.class);
        dto.setBatchControlId(batchControl.getId());
        dto.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING);
        dto.setBatchNumber(BigInteger.ZERO);
        dto.setBatchRerunNumber(BigInteger.ZERO);
        // This start time is the due time that lastJobStart returns on the next iterations.
        dto.setBatchStartDateTime(now);
        dto.setThreadCount(batchControl.getThreadCount());
        dto.setMaximumCommitRecords(batchControl.getMaximumCommitRecords());
        dto.setIsTracingStandardOut(batchControl.getIsTracingStandardOut());
        dto.setIsTracingSQL(batchControl.getIsTracingSQL());
        dto.setIsTracingProgramStart(batchControl.getIsTracingProgramStart());
        dto.setIsTracingProgramEnd(batchControl.getIsTracingProgramEnd());
        dto.setSubmissionMethod(BatchJobSubmissionMethodLookup.constants.TIMED);
        // the timed job runs under the user and in the language its batch control names
        dto.setUserId(batchControl.getUserId());
        dto.setLanguageId(batchControl.getLanguageId());
        dto.setEmailAddress(batchControl.getEmailAddress());
        // The job entity must exist before its extra parameters can be added to it.
        BatchJobQueue batchJob = dto.newEntity();
        BatchJobQueueExtraParameters extraParameters = batchJob.getExtraParameters();
        for (BatchControlParameter each : batchControl.getParameters()) {
            BatchJobExtraParameter_DTO parameterDTO = (BatchJobExtraParameter_DTO) session.createDTO(BatchJobExtraParameter.class);
            parameterDTO.setBatchParameterName(each.getBatchParameterName());
            parameterDTO.setBatchParameterValue(each.getBatchParameterValue());
            // Each parameter keeps the sequence it has on the batch control, so the job's
            // parameters keep the control's order.
            extraParameters.add(parameterDTO, each.fetchIdSequence());
        }
    }
}
