/*
 * Abstract executer that turns a batch submission into a BatchRun with one BatchThread per
 * configured thread. It then hands each unfinished thread to a grid as GridWork built by the
 * subclass's createBatchWork. submitForExecution drives the flow: it holds the batch control,
 * starts a new run or joins an unfinished one (an initial run when the rerun number is zero, a
 * rerun otherwise), waits for the committed run to be visible, marks it in progress and submits
 * the threads. Run rows are written in separate sessions through BatchReplayExecuter and committed
 * unless the logging strategy marks a test run. The instance keeps per-submission flags and the
 * MBean handle between these steps.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.messageLogging.MessageLoggingStrategy;
import com.norritec.base.api.messageLogging.TestMessageLoggingStrategy;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_DTO;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.support.batch.management.ActiveBatchJob;
import com.norritec.base.support.batch.management.BatchManagementRegistrar;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.node.GridWorkAdder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A BatchJobExecuter which distributes the work of the batch threads across a grid.
 */
public abstract class DistributedJobExecuter extends BatchJobExecuter {

  private final static Logger logger = LoggerFactory.getLogger(DistributedJobExecuter.class);
  /**
   * Looked up in initializeMBeanForJob and reused by finalizeMBeanForJob. It stays null when no
   * MBean is registered for these submission parameters, and then both methods skip their updates.
   */
  private ActiveBatchJob activeBatchJob;
  /**
   * Set to true only in startNewRun, and exposed through isFirstTimeRun.
   */
  private boolean firstTimeRun = false;
  /**
   * Set to true only in submitRerun, and exposed through isRerun.
   */
  private boolean rerun = false;
  /**
   * Set at the start of submitForExecution. When true, the run-writing session work runs in the
   * current session and is not committed.
   */
  private boolean testrun = false;
  /**
   * Captured in joinRunInNewSession before its commit and passed to waitForPostCommitSessionSync.
   * A newly added run leaves it at 0.
   */
  private long preCommitRunVersion = 0;

  /**
   * 
   * @param submissionParameters
   *          Submission parameters.
   */
  public DistributedJobExecuter(SubmissionParameters submissionParameters) {
    super(submissionParameters);
  }

  /**
   * Order matters here: the test-run flag, then the hold, then add or join, then sync, then the
   * status update, the MBean and the thread submission.
   */
  @Override
  public BatchRun_Id submitForExecution(GridWorkAdder grid) {
    Session session = SessionHolder.getSession();
    MessageLoggingStrategy logStrategy = ((FrameworkSession) session).getMessageLoggingStrategy();
    // This must be computed before any run is added or joined, because both of those paths read
    // testrun to decide whether to commit.
    testrun = logStrategy instanceof TestMessageLoggingStrategy;

    BatchControl_Id batchControlId = getSubmissionParameters().getBatchControlId();
    BatchRun_Id batchRunId = null;

    // The batch control is held before its runs or its next batch number are read.
    BatchRunOrchestrationHelper.holdBatchControl(batchControlId);

    BatchControl batchControl = session.get(batchControlId);

    // A rerun number of zero means an initial run. Any other value is handled as a rerun request.
    if (getSubmissionParameters().getBatchRerunNumber().equals(BigInteger.ZERO)) {
      batchRunId = submitInitialRun(batchControl, grid);
    } else {
      batchRunId = submitRerun(batchControlId, grid);
    }

    // The run may have been written in another session, so this waits for that committed version
    // before the entity is loaded here.
    BatchSessionHelper.waitForPostCommitSessionSync(batchRunId, preCommitRunVersion);
    BatchRun batchRun = batchRunId.getEntity();
    BatchRun_DTO batchRunDTO = batchRun.getDTO();
    // The run is set in progress in the current session, whether it was just added or joined.
    batchRunDTO.setRunStatus(RunStatusLookup.constants.IN_PROGRESS);
    batchRun.setDTO(batchRunDTO);

    // The MBean status for Java programs is updated before any thread work reaches the grid.
    finalizeMBeanForJob(batchRunId);
    // Only threads not yet COMPLETE are submitted, and only the requested one when a thread number
    // was given.
    submitBatchThreads(SessionHolder.getSession().getSystemDateTime(), getBatchThreadsToSubmit(batchRunId), grid);

    return batchRunId;
  }

  /**
   * Starts a fresh rerun or joins the last unfinished one. Either way, the process date becomes
   * the business date of the last rerun.
   */
  private BatchRun_Id submitRerun(BatchControl_Id batchControlId, GridWorkAdder grid) {
    rerun = true;

    BatchRun lastRerun =
        BatchRunOrchestrationHelper.getLastRerun(batchControlId, getSubmissionParameters().getBatchRerunNumber());
    // A rerun with no earlier run to base it on fails with an ApplicationError.
    if (lastRerun == null) {
      throw new ApplicationError(MessageRepository.noPriorRunExistsForRerun(batchControlId));
    }

    updateParametersWithOriginalDate(lastRerun.getBatchBusinessDate());

    BatchRun_Id lastRerunId = lastRerun.getId();
    BatchRun_Id batchRunId;

    // A new run is started when the last rerun is complete or restart is disabled. The submitted
    // rerun number is used as the batch number, and the rerun number is one past the last rerun's.
    // For example, submitting 12 with a last rerun number of 2 gives run (12, 3).
    if (lastRerun.getRunStatus().equals(RunStatusLookup.constants.COMPLETE)
        || lastRerun.getDoNotAttemptRestart().value()) {
      batchRunId =
          startNewRun(getSubmissionParameters().getBatchRerunNumber(),
              lastRerunId.getBatchRerunNumber().add(BigInteger.ONE), grid);
    } else {
      // Joining is refused with RunAbortedException unless the submitted thread count equals the
      // stored run's thread count.
      validateTotalThreadCountIsSame(lastRerun);
      joinExistingRun(lastRerunId, isJobWorkNeededOnRestart(lastRerunId), grid);
      batchRunId = lastRerunId;
    }
    return batchRunId;
  }

  /**
   * Decides between a new batch number and joining the last initial run. When joining, it first
   * refuses submissions that would run a thread concurrently.
   */
  private BatchRun_Id submitInitialRun(BatchControl batchControl, GridWorkAdder grid) {

    BatchRun lastExistingRun = BatchRunOrchestrationHelper.getLastInitialRun(batchControl.getId());

    // The concurrency checks apply only when the last run is still in progress and may be
    // restarted.
    if (lastExistingRun != null
        && lastExistingRun.getRunStatus().equals(RunStatusLookup.constants.IN_PROGRESS)
        && lastExistingRun.getDoNotAttemptRestart().isFalse()) {

      BigInteger submittedThreadNumber = getSubmissionParameters().getBatchThreadNumber();

      // Thread number zero means all threads. Every thread of the run must still be pending, so
      // restarting all threads of a run that has partly executed is refused.
      if (submittedThreadNumber.equals(BigInteger.ZERO)) {
        // Make sure that we are not trying to submit all threads if any of
        // them were already running.
        for (BatchThread thread : lastExistingRun.getThreads()) {
          if (!thread.getThreadStatus().isPending()) {
            throw LoggedException.raised(logger, canNotRunBatchJob(lastExistingRun, BigInteger.ZERO));
          }
        }
      } else if (submittedThreadNumber.intValue() > getSubmissionParameters().getThreadCount().intValue()) {
        throw LoggedException.raised(logger, "Specified thread number is greater than thread count");
      } else {
        // If a specific thread is requested, make sure that it is not
        // concurrently running by another past request.
        BatchThread thread = new BatchThread_Id(lastExistingRun, submittedThreadNumber).getEntity();
        if (thread.getThreadStatus().isInProgress()) {
          throw LoggedException.raised(logger, canNotRunBatchJob(lastExistingRun, submittedThreadNumber));
        }
      }
    }

    BatchRun_Id batchRunId;
    // A new batch number is used when there is no earlier run, when it is complete, or when
    // restart is disabled. Otherwise the existing run is rejoined.
    if (lastExistingRun == null || lastExistingRun.getRunStatus().equals(RunStatusLookup.constants.COMPLETE)
        || lastExistingRun.getDoNotAttemptRestart().value()) {

      BigInteger next = batchControl.getNextBatchNumber();
      // BigInteger.compareTo returns -1, 0 or 1, so this catches next <= last. For example, next 5
      // with a last batch number of 7 becomes 8.
      if (lastExistingRun != null && next.compareTo(lastExistingRun.fetchIdBatchNumber()) != 1) {
        next = lastExistingRun.fetchIdBatchNumber().add(BigInteger.ONE);
      }
      batchRunId = startNewRun(next, BigInteger.ZERO, grid);
      // The control's next batch number becomes one past the number just used. For example, 8
      // stores 9.
      updateNextBatchNumber(batchControl, next);
    } else {
      batchRunId = lastExistingRun.getId();
      validateTotalThreadCountIsSame(lastExistingRun);
      joinExistingRun(batchRunId, isJobWorkNeededOnRestart(lastExistingRun.getId()), grid);

      // The run is re-read after the join, so the business date comes from the run as stored.
      lastExistingRun = SessionHolder.getSession().get(batchRunId);
      updateParametersWithOriginalDate(lastExistingRun.getBatchBusinessDate());
    }

    logger.info("Creating initial run for batch control " + getSubmissionParameters().getBatchControlId().getIdValue());

    return batchRunId;
  }

  /**
   * Builds the multi-line refusal message. A thread number of 0 appears when all threads were
   * submitted.
   */
  private String canNotRunBatchJob(BatchRun lastExistingRun, BigInteger dbThreadNumber) {
    StringBuffer buff = new StringBuffer();
    buff.append("\n=========================================================\n");
    buff.append("Concurrent execution of [" + lastExistingRun.getId().getBatchControlId().getIdValue()
        + "] with [ batchNumber: " + lastExistingRun.getId().getBatchNumber() + ", threadSize: "
        + lastExistingRun.getThreads().size() + ", threadNumber: " + dbThreadNumber
        + "] is not allowed.\n");
    buff.append("Concurrent execution of the same thread of a process is not allowed.\n");
    buff.append("Possible reasons for this are:\n");
    buff.append("\t(a)  The same thread was submitted more than once, or\n");
    buff
        .append("\t(b)  The process terminated abnormally, thereby leaving the thread status \"In Progress'' when it should be \"Error\".\n");
    buff
        .append("The first case is not allowed.  A process request must be submitted when the previous request is finished.\n");
    buff
        .append("The second case may be resolved by changing the thread status from \"In Progress\" to \"Error\".\n");
    buff
        .append("This will then allow a restart of that failed thread.  If a restart is not desired, the \"Do Not Attempt Restart\" checkbox may be checked.\n");
    buff.append("=========================================================");
    return buff.toString();
  }

  /**
   * @param lastRunId
   * @return True when Job work is expected on a join, false when Job work is not expected
   */
  protected boolean isJobWorkNeededOnRestart(BatchRun_Id lastRunId) {
    // Defaults to false, so joinExistingRun registers a joined run as restarted in the MBean.
    // Subclasses can override it.
    return false;
  }

  /**
   * This method is used in the standard submitForExecution() logic to create and submit the batch threads associated
   * to the new BatchRun.
   * 
   * Advanced subclasses may want to override the submitForExecution() method directly and call this method if they are
   * able to determine the list of threads to submit via some other method.
   * 
   * @param submitSystemTime
   *          System time passed to each unit of work.
   * @param batchThreadsToSubmit
   *          List of threads to be submitted.
   * @param grid
   */
  protected final void submitBatchThreads(DateTime submitSystemTime, Collection<BatchThread> batchThreadsToSubmit,
      GridWorkAdder grid) {
    // Builds one GridWork per thread in the collection's order and adds them all in a single
    // addNewWork call. An empty collection adds an empty array.
    List<GridWork> threadWorkList = new ArrayList<GridWork>();

    Iterator<BatchThread> iter = batchThreadsToSubmit.iterator();
    while (iter.hasNext()) {
      BatchThread batchThread = iter.next();
      threadWorkList.add(createBatchWork(submitSystemTime, batchThread));
    }
    grid.addNewWork(threadWorkList.toArray(new GridWork[] {}));
  }

  /**
   * Join an existing run, marking it as in progress in a separate session.
   * 
   */
  protected void joinExistingRun(BatchRun_Id runIdBeingJoined, boolean jobWorkStillNeeded, GridWorkAdder grid) {
    // BatchReplayExecuter receives this work by method name and argument array, so any change to
    // joinRunInNewSession's name or parameters must be matched here.
    Object[] args = new Object[] { runIdBeingJoined };

    BatchReplayExecuter.execute(this, "joinRunInNewSession", args, getSubmissionParameters().getMaxReplays(),
        "updating batch run tree", null);

    // The MBean is set up after the run is marked. restartedRun is true when no job work is still
    // needed.
    initializeMBeanForJob(runIdBeingJoined, !jobWorkStillNeeded);
  }

  // marks the joined run as in progress in its own session, committing unless this is a test run
  public void joinRunInNewSession(final BatchRun_Id runIdBeingJoined) {
    // The inner block writes preCommitRunVersion on this executer, and submitForExecution later
    // reads that value.
    SessionExecutable exec = new SessionExecutable() {
      public Object execute() throws Exception {
        BatchRun batchRun = getSession().get(runIdBeingJoined);
        // the pre-commit run version is used later to wait for the post-commit session sync.
        preCommitRunVersion = batchRun.getVersion();

        BatchRun_DTO runDTO = batchRun.getDTO();
        runDTO.setRunStatus(RunStatusLookup.constants.IN_PROGRESS);
        batchRun.setDTO(runDTO);
        // Records the run's batch and rerun numbers on the job queue entry if the entry has none
        // yet.
        updateJobWithRunNumber(batchRun.fetchIdBatchNumber(), batchRun.fetchIdBatchRerunNumber(), getJobId());
        if (!testrun) {
          getSession().commit();
        }
        return null;
      }
    };

    // A test run updates the current session and skips the commit, so nothing is written through a
    // separate session.
    if (testrun) {
      exec.doInCurrentSession();
    } else {
      RequestContext rc = new RequestContext();
      // The new session carries only the current user id from the request context.
      rc.setUserId(((Session) SessionHolder.getSession()).getRequestContext().getUserId());
      exec.doInNewSession(
          RequestContextHelper.getConnectionName(getSubmissionParameters()) + " (Join BatchRun)", rc);
      ((FrameworkSession) SessionHolder.getSession()).notifyOfDirectUpdate();
    }
  }

  private void updateParametersWithOriginalDate(Date batchBusinessDate) {
    getSubmissionParameters().setProcessDate(batchBusinessDate);
  }

  /**
   * Returns list of batch threads to submit.
   * 
   * Advanced subclasses may want to override the getBatchThreadsToSubmit() method directly if they are able to
   * determine the list of threads to submit via some other method.
   */
  protected final List<BatchThread> getBatchThreadsToSubmit(BatchRun_Id batchRunId) {
    // A TreeMap keyed by thread number returns the threads in ascending number order, whatever
    // order getThreads gives.
    SortedMap<BigInteger, BatchThread> threadMap = new TreeMap<BigInteger, BatchThread>();
    BigInteger threadNumber = getSubmissionParameters().getBatchThreadNumber();
    boolean submitAllThreads = threadNumber.equals(BigInteger.ZERO);

    Iterator iter = batchRunId.getEntity().getThreads().iterator();
    while (iter.hasNext()) {
      BatchThread thread = (BatchThread) iter.next();
      // Completed threads are skipped. If the requested thread is complete, the result is an empty
      // list.
      if (thread.getThreadStatus().equals(ThreadStatusLookup.constants.COMPLETE)) {
        continue;
      }

      if (submitAllThreads) {
        threadMap.put(thread.fetchIdBatchThreadNumber(), thread);
      } else {
        if (thread.getId().getBatchThreadNumber().equals(threadNumber)) {
          threadMap.put(thread.fetchIdBatchThreadNumber(), thread);
          // Thread numbers identify a single thread, so the search stops at the first match.
          break;
        }
      }
    }
    List<BatchThread> result = new ArrayList<BatchThread>();

    for (Iterator<BatchThread> iter1 = threadMap.values().iterator(); iter1.hasNext();) {
      BatchThread thread = iter1.next();
      result.add(thread);
    }
    return result;
  }

  private void validateTotalThreadCountIsSame(BatchRun lastRun) {
    BigInteger submittedThreadCount = getSubmissionParameters().getThreadCount();
    BigInteger lastRunThreadCount = BigInteger.valueOf(lastRun.getThreads().size());
    // For example, a last run with 4 threads and a submitted count of 3 aborts the restart.
    if (!lastRunThreadCount.equals(submittedThreadCount)) {
      throw new RunAbortedException(StandardMessages.batchThreadCountInvalidOnRestart(submittedThreadCount,
          lastRunThreadCount));
    }
  }

  /**
   * Adds one to the control's stored value, unlike updateNextBatchNumber, which derives the value
   * from the number just used.
   */
  protected void incrementNextBatchNumber(BatchControl batchControl) {
    BatchControl_DTO dto = batchControl.getDTO();
    dto.setNextBatchNumber(dto.getNextBatchNumber().add(BigInteger.ONE));
    batchControl.setDTO(dto);
  }

  private void updateNextBatchNumber(BatchControl batchControl, BigInteger nextRunNumber) {
    BatchControl_DTO dto = batchControl.getDTO();
    dto.setNextBatchNumber(nextRunNumber.add(BigInteger.ONE));
    batchControl.setDTO(dto);
  }

  /**
   * Adds a BatchRun for the supplied batch number and rerun number.
   */
  protected BatchRun_Id startNewRun(BigInteger batchNumber, BigInteger rerunNumber, GridWorkAdder grid) {
    // Marks the run as first-time before adding it. The returned id is built from the arguments,
    // not read back from the session.
    firstTimeRun = true;

    Object[] args = new Object[] { batchNumber, rerunNumber, getJobId() };

    // BatchReplayExecuter receives addBatchRunInNewSE by name and argument array, with the
    // submission's maximum replays.
    BatchReplayExecuter.execute(this, "addBatchRunInNewSE", args, getSubmissionParameters().getMaxReplays(),
        "adding batch run tree", null);

    return new BatchRun_Id(getSubmissionParameters().getBatchControlId(), batchNumber, rerunNumber);
  }

  // adds the batch run in its own session, committing unless this is a test run
  public void addBatchRunInNewSE(final BigInteger batchNumber, final BigInteger rerunNumber, final String jobId) {

    SessionExecutable<Void> exec = new SessionExecutable<Void>() {
      public Void execute() throws Exception {
        addBatchRun(batchNumber, rerunNumber, jobId);
        if (!testrun) {
          getSession().commit();
        }
        return null;
      }
    };

    if (testrun) {
      exec.doInCurrentSession();
    } else {
      RequestContext rc = new RequestContext();
      rc.setUserId(((Session) SessionHolder.getSession()).getRequestContext().getUserId());
      // Unlike the join path, the new session also receives the current language code.
      rc.setLanguageCode(((Session) SessionHolder.getSession()).getRequestContext().getLanguageCode());
      exec.doInNewSession(RequestContextHelper.getConnectionName(getSubmissionParameters()) + " (New BatchRun)",
          rc);
    }
  }

  /**
   * Creates the run as in progress, with restart allowed, the process date as business date and
   * the session time as start. It then adds the threads and records the run on the job.
   */
  private void addBatchRun(BigInteger batchNumber, BigInteger rerunNumber, String jobIdString) {
    Session session = SessionHolder.getSession();

    BatchRun_Id batchRunId =
        new BatchRun_Id(getSubmissionParameters().getBatchControlId(), batchNumber, rerunNumber);
    BatchRun_DTO batchRunDTO = (BatchRun_DTO) session.createDTO(BatchRun.class);
    batchRunDTO.setId(batchRunId);
    batchRunDTO.setRunStatus(RunStatusLookup.constants.IN_PROGRESS);
    batchRunDTO.setDoNotAttemptRestart(Bool.FALSE);
    batchRunDTO.setBatchBusinessDate(getSubmissionParameters().getProcessDate());
    batchRunDTO.setStartDateTime(session.getSystemDateTime());
    batchRunDTO.newEntity();
    // The MBean is registered as a non-restarted run from inside the writing session.
    initializeMBeanForJob(batchRunId, false);

    // Thread numbers run from 1 to the thread count, each PENDING. A count of 3 creates threads 1,
    // 2 and 3, and a count of 0 creates none.
    for (int threadNumber = 1; threadNumber <= getSubmissionParameters().getThreadCount().intValue(); threadNumber++) {
      BatchThread_DTO threadDTO = (BatchThread_DTO) session.createDTO(BatchThread.class);
      threadDTO.setId(new BatchThread_Id(batchRunId, BigInteger.valueOf(threadNumber)));
      threadDTO.setThreadStatus(ThreadStatusLookup.constants.PENDING);
      session.createBusinessEntity(threadDTO);
    }

    updateJobWithRunNumber(batchNumber, rerunNumber, jobIdString);
  }

  private void updateJobWithRunNumber(BigInteger batchNumber, BigInteger rerunNumber, String jobIdString) {
    // Only a non-blank job id whose queue entry still has batch number zero is updated, so the
    // first run recorded for a job is kept.
    if (!StringUtilities.isBlankOrNull(jobIdString)) {
      BatchJobQueue_Id jobId = new BatchJobQueue_Id(jobIdString);
      BatchJobQueue job = jobId.getEntity();
      if (job.getBatchNumber().equals(BigInteger.ZERO)) {
        logger.debug("adding batch run: " + batchNumber + " for job: " + jobIdString);
        BatchJobQueue_DTO batchJobDTO = job.getDTO();
        batchJobDTO.setBatchNumber(batchNumber);
        batchJobDTO.setBatchRerunNumber(rerunNumber);
        job.setDTO(batchJobDTO);
      }
    }
  }

  protected final SubmissionParameters createSubmissionParametersForThread(BatchThread batchThread) {
    SubmissionParameters newParameters = null;

    // The per-thread parameters come from cloneViaSerialization, and only the thread number is
    // then changed.
    newParameters = getSubmissionParameters().cloneViaSerialization();

    newParameters.setBatchThreadNumber(batchThread.getId().getBatchThreadNumber());

    return newParameters;
  }

  /**
   * Subclasses should implement this method to create the units of work to be submitted to the grid.
   * 
   * @param submitSystemTime
   *          the system time at which the units of work are commenced. Typically this may be used to initialize a
   *          Session.
   * @param batchThread
   *          the BatchThread the unit of work is associated to.
   * @return instantiated GridWork implementation associated to the supplied BatchThread.
   */
  protected abstract GridWork createBatchWork(DateTime submitSystemTime, BatchThread batchThread);

  protected boolean isFirstTimeRun() {
    return firstTimeRun;
  }

  protected boolean isRerun() {
    return rerun;
  }

  // MBeans ////////////////////////////////////////////////////////////////////////////

  private void initializeMBeanForJob(BatchRun_Id batchRunId, boolean restartedRun) {
    // When no MBean is registered for these parameters, nothing is tracked and finalizeMBeanForJob
    // also does nothing.
    activeBatchJob =
        (ActiveBatchJob) BatchManagementRegistrar.getInstance().getMBean(
            ActiveBatchJob.getMBeanId(getSubmissionParameters()));

    if (activeBatchJob == null) {
      return;
    }

    activeBatchJob.setBatchNumber(batchRunId.getBatchNumber().intValue());
    activeBatchJob.setRunType(restartedRun);
    activeBatchJob.setProgramName(batchRunId.getBatchControl().getProgramName());
    // Only Java programs get a status here: 1 for a new run, 2 for a restarted one. COBOL programs
    // only get their type set.
    if (batchRunId.getBatchControl().getProgramType().isJava()) {
      activeBatchJob.setProgramType("Java");
      if (restartedRun) {
        activeBatchJob.setStatus(2);
      } else {
        // 1 = Started
        activeBatchJob.setStatus(1);
      }
    } else {
      activeBatchJob.setProgramType("COBOL");
    }
  }

  private void finalizeMBeanForJob(BatchRun_Id batchRunId) {
    // Only Java programs are marked here.
    if (activeBatchJob != null && batchRunId.getBatchControl().getProgramType().isJava()) {
      // Java runs get status 2 here whether they were new or joined.
      activeBatchJob.setStatus(2);
    }
  }

  /**
   * Reflects the logging strategy seen when submitForExecution was called.
   */
  protected boolean isTestRun() {
    return testrun;
  }

}
