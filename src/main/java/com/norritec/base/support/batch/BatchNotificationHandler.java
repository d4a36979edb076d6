/*
 * Decides whether and how to send email notifications about a batch run, and sends them through a
 * BatchNotifier inside a new session. The constructors capture the submission parameters. Only
 * when a notification address is present do they also capture the batch control id, email mode and
 * run id. For a JobExecuterWork, the constructor also opens a session that locks the batch
 * control, finds the batch number, and stores a notification entry if there is none.
 * sendNotification(boolean) sends a job success or failure message filtered by mode.
 * sendNotification() reloads the stored parameters, lets the notifier decide whether the run has
 * ended, and deletes the entry when it has.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.AbstractBatchNotifier;
import com.norritec.base.api.batch.BatchNotifier;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWork;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * This is helper and orchestration class for sending notifications while running job, job restart,
 * thread submission and ending and running threads. Caller must pass enough information to
 * determine if and how to send a notification.
 * <p>
 * Operations on BatchNotificationJDBC hold a lock on the current batch control record using
 * {@link BatchRunOrchestrationHelper#holdBatchControl(BatchControl_Id)} in order to prevent
 * concurrent updates.
 * 
 */
public class BatchNotificationHandler {

    public static final String EMAIL_MODE_ALL = "ALL";

    public static final String EMAIL_MODE_SUCCESS = "SUCCESS";

    public static final String EMAIL_MODE_ERROR = "ERROR";

    private static final Logger logger = LoggerFactory.getLogger(BatchNotificationHandler.class);

    private SubmissionParameters submissionParameters;

    private BatchControl_Id batchControlId;

    private boolean isEmailNotificationActive = false;

    private BigInteger batchNumber;

    private BatchRun_Id batchRunId;

    private String emailMode;

    /**
     * JobExecuterWork is checked first. Any other grid work that is not an AbstractBatchWork
     * leaves every field unset and the flag false, so both send methods return at once.
     */
    public BatchNotificationHandler(GridWork gridWork) {
        if (gridWork instanceof JobExecuterWork) {
            this.initForExecuterWork((JobExecuterWork) gridWork);
        } else {
            if (!(gridWork instanceof AbstractBatchWork)) {
                return;
            }

            this.initForBatchWork((AbstractBatchWork) gridWork);
        }
    }

    public BatchNotificationHandler(BatchRun_Id batchRunId, SubmissionParameters submissionParameters) {
        this.submissionParameters = submissionParameters;
        this.initIsEmailNotificationActive();

        // Without an address the remaining fields stay null. This is harmless because each send
        // method checks the flag before using them.
        if (!this.isEmailNotificationActive) {
            return;
        }

        this.batchControlId = submissionParameters.getBatchControlId();
        this.emailMode = submissionParameters.getSoftEmailMode();
        this.batchRunId = batchRunId;
    }

    private void initForExecuterWork(JobExecuterWork executerWork) {
        this.submissionParameters = executerWork.getSubmissionParameters();
        this.initIsEmailNotificationActive();

        if (!this.isEmailNotificationActive) {
            return;
        }

        this.batchControlId = this.submissionParameters.getBatchControlId();
        this.emailMode = this.submissionParameters.getSoftEmailMode();
        BatchNotificationHandler.ExecuterWorkInitializer initializer = new BatchNotificationHandler.ExecuterWorkInitializer();
        // This must run first, because the initializer sets batchNumber and the run id built next
        // depends on it.
        initializer.doInNewSession(RequestContextHelper.getConnectionName(this.submissionParameters));
        // The run id combines the control id, the batch number just found and the rerun number. If
        // no prior rerun was found, batchNumber is still null and notifications are already
        // switched off.
        this.batchRunId = new BatchRun_Id(this.batchControlId, this.batchNumber,
                this.submissionParameters.getBatchRerunNumber());
    }

    private void initForBatchWork(AbstractBatchWork batchWork) {
        this.submissionParameters = batchWork.getSubmissionParameters();
        this.initIsEmailNotificationActive();

        if (!this.isEmailNotificationActive) {
            return;
        }

        this.emailMode = this.submissionParameters.getSoftEmailMode();
        this.batchControlId = this.submissionParameters.getBatchControlId();
        // The run id is taken from the thread's id, so no session is needed.
        this.batchRunId = batchWork.getBatchThreadId().getBatchRunId();
    }

    private void initIsEmailNotificationActive() {
        // Notifications are active only when the address is neither empty nor blank.
        this.isEmailNotificationActive = StringUtilities
                .notEmptyOrBlank(this.submissionParameters
                        .getNotificationEmailAddress());
    }

    public void sendNotification(boolean success) {
        if (!this.isEmailNotificationActive) {
            return;
        }

        // Modes are compared case-insensitively. For example, mode "error" with success true
        // returns here without sending. Any other mode, such as ALL, passes both checks.
        if ((success) && (this.emailMode.equalsIgnoreCase("ERROR"))) {
            return;
        }

        if ((!success) && (this.emailMode.equalsIgnoreCase("SUCCESS"))) {
            return;
        }

        BatchNotificationHandler.JobEndedProcessor processor = new BatchNotificationHandler.JobEndedProcessor(success);
        // This processor is marked as job ended, so it uses the parameters in memory instead of
        // loading them from the stored entry.
        processor.doInNewSession(RequestContextHelper.getConnectionName(this.submissionParameters),
                new RequestContext());
    }

    public void sendNotification() {
        if (!this.isEmailNotificationActive) {
            return;
        }

        // This processor is not marked as job ended. Its execute method replaces the parameters
        // with the ones stored for the batch control.
        BatchNotificationHandler.JobEndedProcessor processor = new BatchNotificationHandler.JobEndedProcessor();
        processor.doInNewSession(RequestContextHelper
                .getConnectionName(this.submissionParameters));
    }

    private class ExecuterWorkInitializer extends SessionExecutable {
        private Session session;

        @Override
        public Object execute() {
            this.session = SessionHolder.getSession();
            // The lock is taken before the batch number is read and the entry is checked, so the
            // check and insert below happen while it is held.
            BatchRunOrchestrationHelper.holdBatchControl(BatchNotificationHandler.this.batchControlId);
            this.fetchBatchNumber();

            // An entry is inserted only once per batch control. An existing entry keeps the
            // parameters it was stored with.
            if (!BatchNotificationJDBC.entryExists(BatchNotificationHandler.this.batchControlId)) {
                BatchNotificationJDBC.insertEntry(BatchNotificationHandler.this.batchControlId,
                        BatchNotificationHandler.this.submissionParameters);
            }

            this.session.commit();
            return null;
        }

        private void fetchBatchNumber() {
            // A rerun number of zero marks an initial run.
            if (BatchNotificationHandler.this.submissionParameters.getBatchRerunNumber()
                    .equals(BigInteger.ZERO)) {
                this.fetchInitialRunBatchNumber();
            } else {
                this.fetchRerunBatchNumber();
            }
        }

        private void fetchInitialRunBatchNumber() {
            BatchRun lastExistingRun = BatchRunOrchestrationHelper
                    .getLastInitialRun(BatchNotificationHandler.this.batchControlId);

            // The last initial run's number is reused only if that run exists, is not COMPLETE and
            // allows restart. For example, a restartable run 7 that failed gives 7, while a
            // completed run 7 gives the control's next batch number.
            if (lastExistingRun != null
                    && !lastExistingRun.getRunStatus().equals(RunStatusLookup.constants.COMPLETE)
                    && !lastExistingRun.getDoNotAttemptRestart().value()) {
                BatchNotificationHandler.this.batchNumber = lastExistingRun
                        .fetchIdBatchNumber();
            } else {
                BatchNotificationHandler.this.batchNumber = ((BatchControl) this.session
                        .get(BatchNotificationHandler.this.batchControlId))
                        .getNextBatchNumber();
            }
        }

        private void fetchRerunBatchNumber() {
            BatchRun lastRerun = BatchRunOrchestrationHelper.getLastRerun(
                    BatchNotificationHandler.this.batchControlId,
                    BatchNotificationHandler.this.submissionParameters.getBatchRerunNumber());

            // No earlier run exists for this rerun number. Notifications are switched off for this
            // handler, an aborted-run message is sent at once to the notification address, and
            // batchNumber is left unset.
            if (lastRerun == null) {
                BatchNotificationHandler.this.isEmailNotificationActive = false;
                BatchNotificationHandler.logger.info("Sending notification message of aborted batch run for "
                        + BatchNotificationHandler.this.batchControlId.getIdValue());
                ServerMessage serverMessage = MessageRepository
                        .noPriorRunExistsForRerun(BatchNotificationHandler.this.batchControlId);
                String toAddress = BatchNotificationHandler.this.submissionParameters.getNotificationEmailAddress();
                String subject = serverMessage.getMessageText();
                String body = serverMessage.getLongDescription();
                BatchNotifier batchNotifier = BatchNotifier.Factory.newInstance();
                ((AbstractBatchNotifier) batchNotifier).intialize(this.session,
                        BatchNotificationHandler.this.submissionParameters,
                        BatchNotificationHandler.this.batchRunId);
                ((AbstractBatchNotifier) batchNotifier).send(toAddress, subject, body);
            } else {
                // The rerun uses the batch number of the last run found for its rerun number.
                BatchNotificationHandler.this.batchNumber = lastRerun.fetchIdBatchNumber();
            }
        }
    }

    private final class JobEndedProcessor extends SessionExecutable {
        private Session session;

        private boolean success;

        /**
         * Tells apart a job-end notification, sent with a known outcome, from an end check that
         * decides whether the run has finished.
         */
        private boolean jobEnded = false;

        private JobEndedProcessor() {
        }

        private JobEndedProcessor(boolean success) {
            this.success = success;
            this.jobEnded = true;
        }

        @Override
        public Object execute() {
            this.session = SessionHolder.getSession();
            BatchRunOrchestrationHelper.holdBatchControl(BatchNotificationHandler.this.batchControlId);

            // On an end check, the stored parameters replace the ones in memory. A null result
            // means no entry is stored, so the session is rolled back and nothing is sent.
            if (!this.jobEnded) {
                BatchNotificationHandler.this.submissionParameters = BatchNotificationJDBC
                        .fetchSubmissionParameters(BatchNotificationHandler.this.batchControlId);
            }

            if (BatchNotificationHandler.this.submissionParameters == null) {
                this.session.rollback();
                return null;
            }

            BatchNotifier batchNotifier = BatchNotifier.Factory.newInstance();
            ((AbstractBatchNotifier) batchNotifier).intialize(this.session,
                    BatchNotificationHandler.this.submissionParameters,
                    BatchNotificationHandler.this.batchRunId);

            // The mode filter is applied again here: ERROR suppresses success mail, and SUCCESS
            // suppresses failure mail.
            if (this.jobEnded) {
                if (this.success) {
                    if (!BatchNotificationHandler.this.emailMode
                            .equalsIgnoreCase("ERROR")) {
                        ((AbstractBatchNotifier) batchNotifier).sendForJobSuccess();
                    }
                } else if (!BatchNotificationHandler.this.emailMode
                        .equalsIgnoreCase("SUCCESS")) {
                    ((AbstractBatchNotifier) batchNotifier).sendForJobFailure();
                }

                // The log line is written only when the notifier reports that the message was
                // actually sent.
                if (((AbstractBatchNotifier) batchNotifier).isLastEmailSent()) {
                    BatchNotificationHandler.logger.info("Notification message of end of batch run for "
                            + BatchNotificationHandler.this.batchControlId.getIdValue()
                            + " has been sent");
                }
            } else if (((AbstractBatchNotifier) batchNotifier)
                    .ended(BatchNotificationHandler.this.emailMode)) {
                BatchNotificationJDBC.deleteEntry(BatchNotificationHandler.this.batchControlId);

                if (((AbstractBatchNotifier) batchNotifier).isLastEmailSent()) {
                    BatchNotificationHandler.logger.info("Notification message of end of batch run for "
                            + BatchNotificationHandler.this.batchControlId.getIdValue()
                            + " has been sent");
                }
            }

            // Commits the notifier's work, and the entry deletion if there was one, in this new
            // session.
            this.session.commit();
            return null;
        }
    }
}
