/*
 * Starts batch runs for a loaded Java batch job class and rejoins existing runs to restart them,
 * building on DistributedJobExecuter. A new run goes from startNewRun to doStartNewRun to
 * invokeBatchJobInNewSEWithReplay, which opens the run log and drives invokeBatchJobInNewSE
 * through BatchReplayExecuter. That method creates the job, validates its parameters and thread
 * pool privilege, asks it for job work and records one thread instance per unit of thread work,
 * then marks the run in progress. Any failure becomes an ApplicationError that is written to each
 * affected thread as a new instance with start, error and abort messages, and the run is set to
 * ERROR. Restart data carrying the initialization tag tells a later restart that job work must be
 * fetched again.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.BatchJob;
import com.norritec.base.api.batch.BatchSoftParameterValidator;
import com.norritec.base.api.batch.GridNodeConfiguration;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.PrivilegedBatchJob;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRunThreads;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.batch.logging.BatchRunLogWriter;
import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridWorkAdder;
import com.norritec.base.support.hibernate.DBSequenceAccessor;
import com.norritec.base.support.hibernate.SequenceAccessor;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.BatchJobData;
import com.norritec.shared.environ.BatchJobDefinition;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

/**
 * Holds the loaded job class, the submission parameters and the job definition data, all fixed at
 * construction; only batchJob changes, being replaced each time the job is instantiated for a run.
 */
public class JavaJobExecuter extends DistributedJobExecuter {
    private static final Logger logger = LoggerFactory.getLogger(JavaJobExecuter.class);

    /**
     * Restart-data marker written for the affected threads when a run's initial job-work step
     * fails; isJobWorkNeededOnRestart searches for it, as the whole value or a substring, to
     * decide that getJobWork must run again.
     */
    private static final String GETJOBWORK_RESTART_TAG = "InitializationError";

    private final Class jobClass;

    private final SubmissionParameters submissionParameters;

    private final BatchJobData batchJobData;

    /**
     * Set by invokeBatchJobInNewSE and by createBatchJobInstance; addBatchInstances reads its
     * thread worker class, and logErrorInNewInstance falls back to jobClass's simple name while it
     * is still null.
     */
    private BatchJob batchJob;

    /**
     * Constructs a new "job executer" for the given batch job class.
     * @param submissionParameters the submission parameters used when executing the job.
     * @param batchJobClassName the name of the batch job class.
     */
    public JavaJobExecuter(SubmissionParameters submissionParameters, String batchJobClassName) {
        super(submissionParameters);

        this.submissionParameters = submissionParameters;

        // This check sits outside the try, so its exception reaches the caller directly instead of
        // being rewrapped below.
        if (StringUtilities.isBlankOrNull(batchJobClassName)) {
            throw LoggedException.raised(logger, "Input batch job class name cannot be blank.");
        }

        try {
            this.jobClass = ClassUtils.loadClass(batchJobClassName);

            // check the number of threads and if the job is rerunnable from the interface.
            String interfaceName = batchJobClassName.substring(batchJobClassName.lastIndexOf('.') + 1);
            // The definition is looked up by the text after the last dot; e.g. "a.b.MyJob" gives
            // "MyJob", and a name with no dot gives index -1 + 1 = 0, so the whole name is used.
            BatchJobDefinition batchJobDefinition =
                    ContextHolder.getContext().getContainer().getBatchJobDefinition(interfaceName);
            this.batchJobData = batchJobDefinition.getBusinessObjectData();
            // A thread count above one is allowed only when the job definition is marked
            // multi-threaded; a count of one or less is not checked.
            if (submissionParameters.getThreadCount().intValue() > 1) {
                if (!batchJobData.isMultiThreaded()) {
                    throw LoggedException.raised(logger,
                            "Program " + interfaceName + " is not multi-threaded, thread count of "
                                    + submissionParameters.getThreadCount()
                                    + " is not allowed." );
                }
            }

            // Any nonzero rerun number requires a rerunnable job definition; zero passes without a
            // check.
            if (!getSubmissionParameters().getBatchRerunNumber().equals(BigInteger.ZERO)) {
                if (!batchJobData.isRerunnable()) {
                    throw LoggedException.raised(logger,
                            "Program " + interfaceName + " is not re-runnable, batch number of "
                                    + submissionParameters.getBatchRerunNumber()
                                    + " is not allowed.");
                }
            }
        } catch (Exception ex) {
            // Every failure in the try, including class loading and the two checks above, is
            // rewrapped with the class name.
            throw LoggedException.wrap(logger, "Cannot instantiate batch job " + batchJobClassName, ex);
        }
    }

    /**
     * Creates and starts a new batch run.
     * @param batchNumber the batch number associated with the new run.
     * @param rerunNumber the rerun number associated with the new run.
     * @param grid the grid node to operate on.
     * @return the ID of the batch run being started.
     */
    @Override
    protected BatchRun_Id startNewRun(BigInteger batchNumber, BigInteger rerunNumber, GridWorkAdder grid) {
        // The superclass creates the run and its ID; this method then performs the job's
        // initialization step for it, timed and reported as one logged call.
        BatchRun_Id newRunId = super.startNewRun(batchNumber, rerunNumber, grid);

        // E.g. batch control "X" with batch number 5 gives "Batch X, Run 5, Initialization".
        String logAction =
                String.format("Batch %s, Run %d, Initialization", newRunId.getBatchControlId()
                                .getIdValue(), newRunId.getBatchNumber().intValue());
        long startTime = AggregatingLogger.logCallStart(null, logAction);

        // The throwable is kept so the finally block can pass it to the aggregating logger, and is
        // then rethrown unchanged.
        Throwable appException = null;
        try {
            doStartNewRun(newRunId, grid);

            return newRunId;
        } catch (Throwable th) {
            appException = th;
            throw th;
        } finally {
            AggregatingLogger.logCallCompletion(null, logAction, startTime, appException);
        }
    }

    /**
     * Runs the initialization step with job work fetched and, on any failure, records the error
     * against the run before rethrowing; the thread logging set up here is ended in finally on
     * both paths.
     */
    private void doStartNewRun(BatchRun_Id newRunId, GridWorkAdder grid) {
        ThreadLoggingHelper loggingHelper = ThreadLoggingHelper.configureThreadStart(submissionParameters);
        try {
            // true means getJobWork is called and thread instances are created for the returned
            // work.
            invokeBatchJobInNewSEWithReplay(newRunId, true, grid);
        } catch (Throwable th) {
            ApplicationError applicationError = null;
            boolean throwApplicationError = false;
            // Only Exceptions are searched for an ApplicationError; an Error leaves
            // applicationError null and takes the logged-key path.
            if (th instanceof Exception) {
                Exception ex = (Exception) th;
                applicationError = ExceptionHelper.getThrowableIfExceptionHasInstanceOf(ex, ApplicationError.class);
                throwApplicationError = (null != applicationError);
            }
            if (null != applicationError) {
                logger.error("An exception was caught executing new batch run " + newRunId, th);
            } else {
                // Unexpected failures get a random numeric key that is written both in the server
                // log line and in the stored message, so the two can be matched.
                String logKey = Long.toString((new Random()).nextLong());
                logger.error(
                        "An exception was caught executing new batch run " + newRunId
                        + ". The following key (" + logKey
                        + ") matches the value provided on the message log table.",
                        th);
                ServerMessage serverMessage =
                        MessageRepository.exceptionWasThrown(logKey);
                applicationError = new ApplicationError(serverMessage);
            }

            // initialRun is true, so each affected thread gets restart data built from the
            // initialization tag.
            updateRunWithError(newRunId, applicationError, true);

            // The commit keeps the error state even though the exception propagates; test runs
            // skip it, as they do elsewhere in this class.
            if (!isTestRun()) {
                SessionHolder.getSession().commit();
            }
            // A found ApplicationError is rethrown as is; anything else is wrapped in a
            // GridWorkAbortedException around the original throwable.
            if (throwApplicationError) {
                throw applicationError;
            } else {
                throw new GridWorkAbortedException(th);
            }
        } finally {
            loggingHelper.configureThreadEnd();
        }
    }

    /**
     * True only for bulk submissions in clustered execution mode when the property disabling quick
     * end-of-thread updates is not true; then each new thread instance is also registered in the
     * cluster run map.
     */
    private boolean shouldUseCacheMap() {
        if (getSubmissionParameters().isBulkSubmission() && GridNodeConfiguration.isClusteredExecutionMode) {
            // check that quick end-of-thread updates have NOT been disabled.
            if (!ApplicationProperties
                    .getNullableBooleanProperty("com.oracle.ouaf.batch.quickEndOfThreadUpdatesDisabled")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs each unit of thread work with the run's threads in iteration order, so the run is
     * expected to have at least as many threads as the job returns units; each unit is stored as
     * grid persistent state and gets a thread instance whose restart data points to it.
     */
    private void addBatchInstances(BatchRun_Id newRunId, GridWorkAdder grid, JobWork jobWork) {
        BatchRunThreads threads = newRunId.getEntity().getThreads();
        Iterator batchThreadIterator = threads.iterator();
        while (jobWork.hasMoreThreadWork()) {
            // Each unit carries the job's thread worker class and the job-wide supplemental data
            // along with its own work.
            SerializableThreadWork serializableThreadWork =
                    new SerializableThreadWork(jobWork.next(), batchJob.getThreadWorkerClass(),
                            jobWork.getSupplementallData());

            BatchThread batchThread = (BatchThread) batchThreadIterator.next();
            BatchPersistentState batchPersistentState = new BatchPersistentState(batchThread.getId(),
                                          serializableThreadWork);
            // The grid returns a key for the stored state, which is embedded in the restart data
            // so the thread can find its work later.
            String persistentStateKey = grid.addPersistentState(batchPersistentState);
            String restartData =
                new JavaRestartData(persistentStateKey,
                               BigInteger.ZERO, false, false).toRestartDataString();
            addNewBatchInstance(batchThread, restartData);
        }
    }

    @Override
    protected boolean isJobWorkNeededOnRestart(BatchRun_Id lastRunId) {
        // Returns true as soon as any thread to submit has no instance yet, or its latest
        // instance's restart data contains the initialization tag; e.g. a thread whose run failed
        // during initialization holds tag-based restart data, so getJobWork must run again.
        for (BatchThread thread : getBatchThreadsToSubmit(lastRunId)) {
            BatchThreadInstance highestInstance = getHighestExistingInstance(thread);

            if (highestInstance == null) {
                return true;
            } else {
                String threadRestartData = highestInstance.getRestartData();
                if (JavaJobExecuter.GETJOBWORK_RESTART_TAG.equals(threadRestartData)
                        || threadRestartData.contains(JavaJobExecuter.GETJOBWORK_RESTART_TAG)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Joins an existing batch run in order to restart it.
     * @param runIdBeingJoined the ID of the batch run to restart.
     * @param jobWorkStillNeeded true if there is still some job work to be done.
     * @param grid the grid node to operate on.
     */
    @Override
    protected void joinExistingRun(BatchRun_Id runIdBeingJoined, boolean jobWorkStillNeeded, GridWorkAdder grid) {
        // The superclass joins first; when job work is still needed the restart is handled exactly
        // like a new run's initialization, which creates the thread instances itself, so the
        // method returns early.
        super.joinExistingRun(runIdBeingJoined, jobWorkStillNeeded, grid);

        if (jobWorkStillNeeded) {
            doStartNewRun(runIdBeingJoined, grid);
            return;
        }

        try {
            // Here the step only validates without fetching job work, so the error path below
            // passes initialRun false and writes no initialization tag.
            batchJob = createBatchJobInstance(runIdBeingJoined);
            invokeBatchJobInNewSEWithReplay(runIdBeingJoined, false, grid);
        } catch (Throwable th) {

            // Same error translation as doStartNewRun, except that restart data is left null so
            // each error instance carries forward its thread's previous restart data.
            ApplicationError applicationError = null;
            boolean throwApplicationError = false;
            if (th instanceof Exception) {
                Exception ex = (Exception) th;
                applicationError = ExceptionHelper.getThrowableIfExceptionHasInstanceOf(ex, ApplicationError.class);
                throwApplicationError = (null != applicationError);
            }
            if (null != applicationError) {
                logger.error("An exception was caught restarting batch run " + runIdBeingJoined, th);
            } else {
                String logKey = Long.toString((new Random()).nextLong());
                logger.error(
                        "An exception was caught restarting batch run " + runIdBeingJoined
                        + ". The following key (" + logKey
                        + ") matches the value provided on the message log table.",
                        th);
                ServerMessage serverMessage =
                        MessageRepository.exceptionWasThrown(logKey);
                applicationError = new ApplicationError(serverMessage);
            }
            updateRunWithError(runIdBeingJoined, applicationError, false);

            if (!isTestRun()) {
                SessionHolder.getSession().commit();
            }
            if (throwApplicationError) {
                throw applicationError;
            } else {
                throw new GridWorkAbortedException(th);
            }
        }

        // With validation passed, every thread to submit either reuses its latest instance, if
        // that has no start or end messages, or gets a new one carrying over its last restart
        // data.
        Collection threadsToSubmit = getBatchThreadsToSubmit(runIdBeingJoined);
        Iterator iter = threadsToSubmit.iterator();

        while (iter.hasNext()) {
            addNewBatchInstance((BatchThread) iter.next(), null);
        }
    }

    // helper method to instantiate and convert the batch job class

    private BatchJob createBatchJobInstance(BatchRun_Id batchRunId) {
        Object jobObject = null;
        try {
            jobObject = this.jobClass.newInstance();
        } catch (Exception ex) {
            throw LoggedException.wrap(logger, "Cannot instantiate class " + this.jobClass.getName()
                    + " referenced on batch control " + batchRunId.getBatchControlId(), ex);
        }
        if (!(jobObject instanceof BatchJob)) {
            throw LoggedException.raised(logger, "BatchJob class " + this.jobClass.getName() + " must implement "
                    + BatchJob.class.getName());
        }
        return (BatchJob) jobObject;
    }

    /**
     * Calls invokeBatchJobInNewSE reflectively through BatchReplayExecuter, allowing up to the
     * submission's maximum replay count, while a batch run log writer and the wrapped run logger
     * are open; both are closed in finally whatever the outcome.
     */
    private JobWork invokeBatchJobInNewSEWithReplay(BatchRun_Id batchRunId, boolean isJobWorkNeeded,
            GridWorkAdder grid) {

        // The argument types must match the public method's signature exactly, which is why
        // Boolean is used; the primitive isJobWorkNeeded is autoboxed into args.
        Class[] argTypes = {BatchRun_Id.class, Boolean.class, GridWorkAdder.class};

        Object[] args = {batchRunId, isJobWorkNeeded, grid};
        BatchRunLogWriter batchRunLogWriter = null;
        try {
            batchRunLogWriter = BatchRunLogWriter.open(submissionParameters, batchRunId,
                            SessionHolder.getSession().getSystemDateTime());
            BatchRunLogWrapper.initializeWrappedBatchRunLogger(batchRunId);
            return (JobWork) BatchReplayExecuter.execute(this, "invokeBatchJobInNewSE",
                            argTypes, args, submissionParameters.getMaxReplays(),
                            "validating or getting job work", null);
        } catch (Exception e) {
            // Any failure, including an ApplicationError from the step, is rewrapped here; the
            // callers then look for an ApplicationError within it through ExceptionHelper.
            throw LoggedException.wrap(logger, "Error while batch execution referenced on batch control "
                    + batchRunId.getBatchControlId(), e);
        } finally {
            logger.info("Closing batch run log writer");
            if (batchRunLogWriter != null) {
                batchRunLogWriter.close();
            }
            BatchRunLogWrapper.closeWrappedBatchRunLogger(batchRunId);
        }
    }

    /**
     * Executes the "validating or getting job work" step for the input
     * batch run. This method is meant for replay.
     * @param batchRunId The ID of the batch run.
     * @param isJobWorkNeeded is false when there is no "job work" to
     *            be done to prevent calls to {@link BatchJob#getJobWork()}.
     * @param grid the grid node to operate on.
     * @return Returns the job work.
     */
    public JobWork invokeBatchJobInNewSE(BatchRun_Id batchRunId, Boolean isJobWorkNeeded, GridWorkAdder grid) {

        // A new job object is created on every call, so each replay starts from a fresh instance
        // rather than one left over from a failed attempt.
        Object jobObject = null;
        try {
            jobObject = this.jobClass.newInstance();
        } catch (Exception ex) {
            throw LoggedException.wrap(logger, "Cannot instantiate class " + this.jobClass.getName()
                    + " referenced on batch control " + batchRunId.getBatchControlId(), ex);
        }
        if (!(jobObject instanceof BatchJob)) {
            throw LoggedException.raised(logger, "BatchJob class " + this.jobClass.getName() + " must implement "
                    + BatchJob.class.getName());
        }
        this.batchJob = (BatchJob) jobObject;
        // The work is wrapped as a session executable so it can run either in the current session
        // for test runs or in a new session with its own commit.
        SessionExecutable exec = new SessionExecutable() {
            @Override
            public Object execute() throws Exception {
                // mark the session as not being an online connection.
                ((FrameworkSession) SessionHolder.getSession()).isOnlineConnection(false);
                // set the display profile for the current user
                SessionHolder.getSession().getRequestContext().initializeDisplayProfile();
                // The job is given the run ID and the submission parameters before any of its
                // validation hooks are called.
                JavaJobExecuter.this.batchJob.setBatchRunId(batchRunId);
                JavaJobExecuter.this.batchJob.setSubmissionParameters(JavaJobExecuter.this.submissionParameters);

                // Thread Number submission param and Thread Count setup param check.
                if (JavaJobExecuter.this.submissionParameters.getBatchThreadNumber().intValue()
                        > JavaJobExecuter.this.submissionParameters.getThreadCount().intValue()) {
                    // reset thread number param to valid 1
                    JavaJobExecuter.this.submissionParameters.setBatchThreadNumber(BigInteger.ONE);
                    // Because the reset is made on the shared submission parameters,
                    // updateRunWithError then records the error against thread 1 instead of a
                    // thread number the run does not have.
                    throw new ApplicationError(MessageRepository.threadNumberGreaterThanThreadCount());
                }

                // validate the soft parameters using the BatchSoftParameterValidator
                BatchSoftParameterValidator.validate(JavaJobExecuter.this.batchJob, batchRunId,
                        JavaJobExecuter.this.submissionParameters, JavaJobExecuter.this.batchJobData);

                // Invoke any implementation specific parameter validation
                JavaJobExecuter.this.batchJob.validateSoftParameters(isJobWorkNeeded);

                // jobWork stays null when job work is not needed; thread instances for that case
                // are created by joinExistingRun instead.
                JobWork jobWork = null;
                if (isJobWorkNeeded) {
                    jobWork = JavaJobExecuter.this.batchJob.getJobWork();
                    // Add instances for work returned by getJobWork().
                    JavaJobExecuter.this.addBatchInstances(batchRunId, grid, jobWork);
                }
                // Privilege errors below are logged on the latest instance of the run's first
                // thread before the exception is thrown.
                BatchRun run = (BatchRun) batchRunId.getEntity();

                // The job's privilege must match the privilege of the dist thread pool
                if (JavaJobExecuter.this.batchJob instanceof PrivilegedBatchJob) {
                    DistributedThreadPoolId distThreadPoolId =
                        JavaJobExecuter.this.submissionParameters.getDistThreadPoolId();
                    if (distThreadPoolId == null
                        || !distThreadPoolId.equals(DistributedThreadPoolId.PRIVILEGED_SCHEDULED_JOB_THREAD_POOL)) {
                        // This is a privileged batch job and therefore cannot run on a non privileged thread pool
                        // Log the error and throw application error
                        ServerMessage serverMessage =
                            MessageRepository.cannotRunPrivilegedBatchJobOnNonPrivilegedThreadPool(
                                JavaJobExecuter.this.submissionParameters.getBatchControlId().getTrimmedValue());
                        serverMessage.setProgramName(JavaJobExecuter.this.batchJob.getClass().getSimpleName());
                        ((BatchThread) run.getThreads().iterator().next()).getLastInstance().logMessage(serverMessage,
                                MessageSeverityLookup.constants.ERROR);
                        // Throw the Application error
                        throw new ApplicationError(serverMessage);
                    }
                } else {
                    DistributedThreadPoolId distThreadPoolId =
                            JavaJobExecuter.this.submissionParameters.getDistThreadPoolId();
                    if (distThreadPoolId != null
                            && distThreadPoolId.equals(DistributedThreadPoolId
                                    .PRIVILEGED_SCHEDULED_JOB_THREAD_POOL)) {
                        // This is not a privileged batch job and therefore not allowed to run on the
                        // privileged thread pool
                        // Log the error and throw application error
                        ServerMessage serverMessage =
                                MessageRepository.cannotRunNonPrivilegedBatchJobOnPrivilegedThreadPool(
                                JavaJobExecuter.this.submissionParameters.getBatchControlId().getTrimmedValue());
                        serverMessage.setProgramName(JavaJobExecuter.this.batchJob.getClass().getSimpleName());
                        ((BatchThread) run.getThreads().iterator().next()).getLastInstance().logMessage(serverMessage,
                                MessageSeverityLookup.constants.ERROR);
                        // Throw the Application error
                        throw new ApplicationError(serverMessage);
                    }
                }

                // Reached only when every check passed; the run is marked IN_PROGRESS through a
                // DTO round trip and committed unless this is a test run.
                BatchRun_DTO dto = run.getDTO();
                dto.setRunStatus(RunStatusLookup.constants.IN_PROGRESS);
                run.setDTO(dto);

                if (!JavaJobExecuter.this.isTestRun()) {
                    getSession().commit();
                }

                return jobWork;
            }
        };

        // Test runs execute in the caller's session, without the separate session and commit.
        if (isTestRun()) {
            return (JobWork) exec.doInCurrentSession();
        }

        // The new session gets a request context carrying only the current user ID and language
        // code.
        RequestContext rc = new RequestContext();
        rc.setUserId(SessionHolder.getSession().getRequestContext().getUserId());
        rc.setLanguageCode(SessionHolder.getSession().getRequestContext().getLanguageCode());

        // The session name is the submission's connection name with " (JobWork)" appended.
        return (JobWork) exec.doInNewSession(RequestContextHelper.getConnectionName(this.submissionParameters)
                + " (JobWork)", rc);
    }

    /**
     * Writes error instances for the affected threads, marks the run ERROR with the current system
     * time as its end, runs the run's error post-processing algorithms, and on a first-time run
     * that is not a rerun advances the batch control's next batch number.
     */
    private void updateRunWithError(BatchRun_Id badRunId, ApplicationError error, boolean initialRun) {
        BatchRun badRun = (BatchRun) badRunId.getEntity();
        BigInteger threadNumber = this.submissionParameters.getBatchThreadNumber();
        String restartData = null;
        // Only a failed initial run stores the initialization tag; on a failed restart the null
        // restart data makes each new instance carry forward the previous one's.
        if (initialRun) {
            restartData = (new JavaRestartData(JavaJobExecuter.GETJOBWORK_RESTART_TAG,
                                         BigInteger.ZERO, false, false)).toRestartDataString();
        }

        // Thread number zero covers every thread of the run; otherwise only the matching thread is
        // given an error instance, e.g. thread number 2 selects the thread whose batchThreadNumber
        // is 2.
        if (threadNumber.equals(BigInteger.ZERO)) { // all threads
            for (BatchThread batchThread : badRun.getThreads()) {
                logErrorInNewInstance(this.batchJob, error, batchThread, restartData);
            }
        } else {
            ListFilter<BatchThread> filter =
                badRun.getThreads().createFilter("where this.id.batchThreadNumber = :threadNumber");

            filter.bindBigInteger("threadNumber", threadNumber);
            BatchThread batchThread = filter.firstRow();
            logErrorInNewInstance(this.batchJob, error, batchThread, restartData);
        }

        BatchRun_DTO badRunDTO = badRun.getDTO();
        badRunDTO.setRunStatus(RunStatusLookup.constants.ERROR);
        badRunDTO.setEndDateTime(SessionHolder.getSession().getSystemDateTime());
        badRun.setDTO(badRunDTO);

        badRun.executeErrorPostProcessingAlgorithms(this.submissionParameters.getExtraParameters(),
                this.submissionParameters.getThreadCount());

        // Only a first-time run that is not a rerun moves the batch control's next batch number
        // forward.
        if (isFirstTimeRun() && !isRerun()) {
            incrementNextBatchNumber(badRun.getId().getBatchControl());
        }
    }

    /**
     * Completed threads are left untouched; any other thread gets a new or reused instance, status
     * ERROR, and three messages in order: thread started or restarted, the error at SEVERE, and
     * thread aborted.
     */
    private void logErrorInNewInstance(BatchJob batchJob, ApplicationError error, BatchThread batchThread,
            String restartData) {
        if (batchThread.getThreadStatus().equals(ThreadStatusLookup.constants.COMPLETE)) {
            return;
        }

        BatchThreadInstance batchThreadInstance = addNewBatchInstance(batchThread, restartData);

        BatchThread_DTO dto = batchThread.getDTO();
        dto.setThreadStatus(ThreadStatusLookup.constants.ERROR);
        batchThread.setDTO(dto);

        // batchJob is still null when the failure came before the job was instantiated, so the
        // loaded class's simple name is used instead.
        String programName = (batchJob != null) ? batchJob.getClass().getSimpleName()
                : this.jobClass.getSimpleName();
        logStartOfThreadMessage(batchThread, batchThreadInstance, programName);
        logErrorMessage(error.getServerMessage(), batchThreadInstance, programName);
        logAbnormalEndOfThreadMessage(batchThread, batchThreadInstance, programName);
    }

    private void logStartOfThreadMessage(BatchThread batchThread, BatchThreadInstance batchThreadInstance,
            String programName) {
        Session session = SessionHolder.getSession();
        ServerMessage message;
        // First-time runs log a thread-started message; joined runs log thread-restarted instead.
        if (isFirstTimeRun()) {
            message = CommonMessages.threadStarted(batchThread.getId(), session.getSystemDateTime());
        } else {
            // Log thread restarted
            message = CommonMessages.threadRestarted(batchThread.getId(), session.getSystemDateTime());
        }
        message.setProgramName(programName);

        batchThreadInstance.logMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
    }

    private void logErrorMessage(ServerMessage serverMessage, BatchThreadInstance batchThreadInstance,
            String programName) {
        // The program name is set on the passed message object itself before it is logged.
        serverMessage.setProgramName(programName);
        batchThreadInstance.logMessage(serverMessage, MessageSeverityLookup.constants.SEVERE);
    }

    private void logAbnormalEndOfThreadMessage(BatchThread batchThread, BatchThreadInstance batchThreadInstance,
            String programName) {
        Session session = SessionHolder.getSession();
        ServerMessage message = CommonMessages.threadAborted(batchThread.getId(), session.getSystemDateTime());
        message.setProgramName(programName);
        batchThreadInstance.logMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
    }

    /**
     * Returns the thread's latest instance when it can be reused; otherwise creates a new instance
     * numbered by allocateNextSchedulerId, with zero processed and error counts and the given
     * restart data.
     */
    private BatchThreadInstance addNewBatchInstance(BatchThread batchThread, String newRestartData) {
        BatchThreadInstance highestExistingInstance = getHighestExistingInstance(batchThread);

        if (canReuseExistingThreadInstance(newRestartData, highestExistingInstance)) {
            return highestExistingInstance;
        }

        Session session = SessionHolder.getSession();
        BatchThreadInstance_Id id = new BatchThreadInstance_Id(batchThread.getId(), allocateNextSchedulerId());
        BatchThreadInstance_DTO dto = (BatchThreadInstance_DTO) session.createDTO(BatchThreadInstance.class);
        dto.setId(id);
        dto.setRecordsInError(BigInteger.ZERO);
        dto.setRecordsProcessed(BigInteger.ZERO);
        // Null restart data means the latest existing instance's restart data is carried forward.
        dto.setRestartData(newRestartData == null ? highestExistingInstance.getRestartData() : newRestartData);
        BatchThreadInstance instance = (BatchThreadInstance) dto.newEntity();
        // Registers the new thread in the cluster run map only in the cases shouldUseCacheMap
        // allows.
        if (shouldUseCacheMap()) {
            BatchClusterCache.addToRunMap(id.getBatchThreadId());
        }
        return instance;
    }

    /**
     * Keeps the instance with the largest batch instance number; since the running maximum starts
     * at zero, only positive numbers count, and null is returned when the thread has no instances.
     * BigInteger.compareTo returns 1 when the left value is greater.
     */
    private BatchThreadInstance getHighestExistingInstance(BatchThread batchThread) {
        BatchThreadInstance highestExistingInstance = null;

        Iterator existingInstances = batchThread.getThreadInstances().iterator();
        BigInteger highestInstanceNumber = BigInteger.ZERO;

        while (existingInstances.hasNext()) {
            BatchThreadInstance instance = (BatchThreadInstance) existingInstances.next();
            BigInteger instanceNumber = instance.getId().getBatchInstance();
            if (instanceNumber.compareTo(highestInstanceNumber) == 1) {
                highestInstanceNumber = instanceNumber;
                highestExistingInstance = instance;
            }
        }
        return highestExistingInstance;
    }

    /**
     * Reuse needs an instance with no start or end messages yet, and either blank new restart data
     * or restart data equal to what it already holds; e.g. an instance created on an earlier join
     * that never logged a start message is reused rather than duplicated.
     */
    private boolean canReuseExistingThreadInstance(String newRestartData,
            BatchThreadInstance highestExistingInstance) {
        return highestExistingInstance != null
                && highestExistingInstance.getStartEndMessages().size() == 0
                && (
                    StringUtilities.isBlankOrNull(newRestartData)
                    || newRestartData.equals(highestExistingInstance.getRestartData())
                );
    }

    /**
     * Batch instance numbers come from a database sequence when that property is true, otherwise
     * from the SCHEDULER-ID sequence accessor below.
     */
    private  BigInteger allocateNextSchedulerId() {
        logger.debug("Getting next scheduler-id...");

        SequenceAccessor sequenceHelper;
        if (ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.batch.enableDBsequence")) {
            logger.debug("Using DB sequnce to get scheduler-id...");
            return DBSequenceAccessor.getNewSequenceValue();
        }

        logger.debug("Using CI_SEQ sequnce to get scheduler-id...");
        sequenceHelper = new SchedulerIdSequenceAccessor();
        return BigInteger.valueOf(sequenceHelper.getNewSequenceValue());
    }

    /**
     * Each thread to submit becomes grid work carrying the submit time and per-thread submission
     * parameters built by the superclass.
     */
    @Override
    protected GridWork createBatchWork(DateTime submitSystemTime, BatchThread batchThread) {
        return new JavaBatchWork(submitSystemTime, batchThread,
                createSubmissionParametersForThread(batchThread));
    }

    /**
     * Sequence accessor for SCHEDULER-ID whose starting point comes from the largest batch
     * instance number already stored.
     */
    static final class SchedulerIdSequenceAccessor extends SequenceAccessor {
        SchedulerIdSequenceAccessor() {
            super("SCHEDULER-ID");
        }

        @Override
        protected long getCurrentMaxIdFromTable() {
            Session session = SessionHolder.getSession();
            Query query = session.createQuery("from BatchThreadInstance instance");
            query.addResult("batchInstance", "MAX(instance.id.batchInstance)");
            Object result = query.firstRow();
            BigInteger highestExistingValue = (BigInteger) result;

            // The seed is the current maximum plus one; e.g. a maximum of 41 yields 42.
            return highestExistingValue.add(BigInteger.ONE).longValue();
        };

        /**
         * Sequence rows inserted by this accessor are given the BASE customization owner.
         */
        @Override
         protected CustomizationOwnerLookup getOwnerLookupForSequenceInsert() {
        	return CustomizationOwnerLookup.constants.BASE;
         };

    }
}
