package com.norritec.base.api.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.messageLogging.BatchMessageLoggingStrategy;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.support.batch.BatchRunOrchestrationHelper;
import com.norritec.base.support.batch.JavaRestartData;
import com.norritec.base.support.batch.management.ActiveJavaBatchThread;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.List;
import java.util.Random;

/**
 * Implements some common functionality for execution strategies.
 * @see ThreadExecutionStrategy
 */
public abstract class AbstractExecutionStrategy implements ThreadExecutionStrategy {

  private static final Logger logger = LoggerFactory.getLogger(AbstractExecutionStrategy.class); 
  private static final Random RANDOM = new Random();
  

  private ThreadWorker threadWorker;
  private GridExecutionContext executionContext;
  private List<ThreadWorkUnit> threadWorkUnits;
  private BatchThreadInstance_Id batchThreadInstanceId;
  private SubmissionParameters submissionParameters;
  private ActiveJavaBatchThread activeBatchThread;
  /**
   * -1 means no error limit applies.
   */
  private int maxErrors = -1;
  private int totalErrors;

  /**
   * Constructor.
   * @param threadWorker the worker that will perform the actual work
   */
  public AbstractExecutionStrategy(final ThreadWorker threadWorker) {

    this.threadWorker = threadWorker;
  }

  @Override
  public void setSubmissionParameters(final SubmissionParameters theSubmissionParameters) {

    submissionParameters = theSubmissionParameters;
  }

  protected SubmissionParameters getSubmissionParameters() {

    return submissionParameters;
  }

  protected final ThreadWorker getThreadWorker() {

    return threadWorker;
  }

  /**
   * Updates the {@link JavaRestartData} and commits this thread.
   * <P>
   * This call is used to update the {@link JavaRestartData} where the {@link JavaRestartData} 
   * has a <code>long</code> restart id, and the {@link JavaRestartData} does not have 
   * the {@code wasInitialProcessingSuccessful} or {@code wasFinalProcessingSuccessful} flags set. 
   * This call should be used in conjunction with 
   * {@link #updateRestartDataAndCommit(BigInteger, BigInteger, BigInteger, boolean, boolean)} in
   * order to set the flags.
   * @param endIndex the upper range of ids that has been processed. If the last processed id was 19, 
   *   then this parameter will be end range is 20, since the heuristic is that the upper range is
   *   exclusive. this parameter may be <code>null</code>
   * @param unitsProcessed the new number of units processed
   * @param unitsInError The new value of the units in error
   */
  protected final void updateRestartDataAndCommit(final BigInteger endIndex, final BigInteger unitsProcessed, 
      final BigInteger unitsInError) {

    BatchThreadInstance batchThreadInstance = batchThreadInstanceId.getEntity();
    // The persistent state key and both flags are carried over from the stored restart data. Only
    // the end index, which is exclusive, is replaced.
    JavaRestartData oldData = new JavaRestartData(batchThreadInstance.getRestartData());
    JavaRestartData newData = new JavaRestartData(
        oldData.getPersistentStateKey(), endIndex, oldData.wasInitialProcessingSuccessful(),
        oldData.wasFinalProcessingSuccessful());

    updateUnitsProcessed(unitsProcessed, unitsInError, batchThreadInstance, newData);
    
    // The lease is renewed inside the transaction that is about to commit, so both take effect
    // together.
    executionContext.renewLeaseInTransaction();
    executionContext.commit();
  }

  protected final void updateRestartDataAndCommit(final BatchThreadInstance batchThreadInstance,
    final JavaRestartData restartData, final BigInteger unitsProcessed, 
    final BigInteger unitsInError) {

    updateUnitsProcessed(unitsProcessed, unitsInError, batchThreadInstance, restartData);
    
    executionContext.renewLeaseInTransaction();
    executionContext.commit();
  }
  
  protected final JavaRestartData getCurrentRestartData() {
	    
	  BatchThreadInstance batchThreadInstance = batchThreadInstanceId.getEntity();
	  return new JavaRestartData(batchThreadInstance.getRestartData());
  }

  private void updateUnitsProcessed(final BigInteger unitsProcessed, final BigInteger unitsInError,
		final BatchThreadInstance batchThreadInstance, final JavaRestartData newData) {
	  
	BatchThreadInstance_DTO dto = batchThreadInstance.getDTO();
	dto.setRestartData(newData.toRestartDataString());
	dto.setRecordsProcessed(unitsProcessed);
	dto.setRecordsInError(unitsInError);
	batchThreadInstance.setDTO(dto);
  
	if (batchThreadInstance.getRecordsProcessed() != unitsProcessed) {
		batchThreadInstance.setDTO(dto);
	}
  }

  /**
   * Updates the {@link JavaRestartData} and commits this thread.
   * <P>
   * This call is used to update the {@link JavaRestartData} where the {@link JavaRestartData} 
   * has a <code>long</code> restart id. This call should only be used when the {@link JavaRestartData} 
   * does not have the {@code wasInitialProcessingSuccessful} or {@code wasFinalProcessingSuccessful} 
   * flags set, and the caller wishes to set the flags.
   * @param endIndex the upper range of ids that has been processed. If the last processed id was 19, 
   *   then this parameter will be end range is 20, since the heuristic is that the upper range is
   *   exclusive. this parameter may be <code>null</code>
   * @param unitsProcessed the new number of units processed
   * @param unitsInError The new value of the units in error
   * @param initialProcessingSuccessful A flag which indicates that the worker's 
   *   {@code setupThreadWork} method was successful.
   * @param finalProcessingSuccessful A flag which indicates that the worker's 
   *   {@code finalizeThreadWork} method was successful.
   */
  protected final void updateRestartDataAndCommit(final BigInteger endIndex, final BigInteger unitsProcessed, 
      final BigInteger unitsInError, final boolean initialProcessingSuccessful,
      final boolean finalProcessingSuccessful) {

    BatchThreadInstance batchThreadInstance = batchThreadInstanceId.getEntity();
    JavaRestartData oldData = new JavaRestartData(batchThreadInstance.getRestartData());
    JavaRestartData newData = new JavaRestartData(
        oldData.getPersistentStateKey(), endIndex, initialProcessingSuccessful,
        finalProcessingSuccessful);

    updateUnitsProcessed(unitsProcessed, unitsInError, batchThreadInstance, newData);
    
    executionContext.renewLeaseInTransaction();
    executionContext.commit();
  }

  /**
   * Sets the {@code wasInitialProcessingSuccessful} flag on the thread instance's
   * {@link JavaRestartData} to <code>true</code>.
   */
  protected final void commitAfterInitialProcessing() {

    // Only initial processing is marked successful here. The final flag is written as false.
    updateRestartFlags(true, false);
  }
  
  /**
   * Sets the {@code wasInitialProcessingSuccessful} and {@code wasFinalProcessingSuccessful} flags
   * on the thread instance's {@link JavaRestartData} to <code>true</code>.
   */
  protected final void commitAfterFinalProcessing() {

    updateRestartFlags(true, true);
  }

  /**
   * Updates the flags on the thread instance's {@link JavaRestartData}.
   * 
   * @param initialProcessingSuccessful the new value of the {@code wasInitialProcessingSuccessful} 
   *   flag
   * @param finalProcessingSuccessful the new value of the {@code wasFinalProcessingSuccessful}
   *   flag
   */
  private void updateRestartFlags(final boolean initialProcessingSuccessful, 
    final boolean finalProcessingSuccessful) {

    BatchThreadInstance batchThreadInstance = batchThreadInstanceId.getEntity();
    JavaRestartData oldData = new JavaRestartData(batchThreadInstance.getRestartData());

    JavaRestartData newData;
    // The restart data is rebuilt in the same form it already has (a restartable id with its
    // low/high range, a string id, or a work unit index). Only the two flags change.
    if (oldData.hasRestartableId()) {
      newData = new JavaRestartData(oldData.getPersistentStateKey(), 
          oldData.getId(), oldData.getLowHighIdsForJob(), initialProcessingSuccessful,
          finalProcessingSuccessful);
    } else if (oldData.getToStringedId() != null) {
      newData = new JavaRestartData(oldData.getPersistentStateKey(), 
          oldData.getToStringedId(), initialProcessingSuccessful, finalProcessingSuccessful);
    } else {
      newData = new JavaRestartData(oldData.getPersistentStateKey(), 
          oldData.getWorkUnitIndex(), initialProcessingSuccessful, finalProcessingSuccessful);
    }
    BatchThreadInstance_DTO dto = batchThreadInstance.getDTO();
    dto.setRestartData(newData.toRestartDataString());
    batchThreadInstance.setDTO(dto);

    executionContext.renewLeaseInTransaction();
    executionContext.commit();    
  }

  /**
   * @see com.norritec.base.api.batch.ThreadExecutionStrategy#executeWork(
   *           com.norritec.base.support.grid.node.GridExecutionContext, java.util.List, java.math.BigInteger,
   *           com.norritec.base.domain.batch.batchRun.BatchThreadInstance)
   */
  @Override
  public void executeWork(final GridExecutionContext gridExecutionContext,
      final List<ThreadWorkUnit> theThreadWorkUnits, final BigInteger startingWorkUnitIndex, 
      final BatchThreadInstance theBatchThreadInstance) {

    executionContext = gridExecutionContext;
    threadWorkUnits = theThreadWorkUnits;
    // The id is copied through Java serialization so this strategy holds its own instance,
    // separate from the entity passed in. If the copy fails, the id that was passed in is used
    // instead.
    batchThreadInstanceId = copyId(theBatchThreadInstance.getId());

    // Records the batch instance on the current framework session before any status is written.
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    session.setBatchInstanceId(theBatchThreadInstance.fetchIdBatchInstance());

    updateThreadStatus(ThreadStatusLookup.constants.IN_PROGRESS);
    logStartOfThreadMessage();

    executionContext.renewLeaseInTransaction();
    executionContext.commit();
    
    // The MBean is set up before the cancel check, and the ID override before the work starts. The
    // IN_PROGRESS status and start message were already committed above, so they persist even if
    // the cancel check aborts the thread.
    initializeMBeanForThread(startingWorkUnitIndex);
    setIdRangeOverrideClass();
    getThreadWorker().abortThreadIfCancelRequested();
    // The soft maximum error count replaces the -1 default here. Until this line runs, max error
    // checks never trigger.
    maxErrors = submissionParameters.getSoftMaxErrors().intValue();
    concreteExecuteWork(executionContext, threadWorkUnits, startingWorkUnitIndex);
    finalizeMBeanForThread();
    // Order matters here. The thread is marked COMPLETE, and the job may be finalized, before the
    // completion message is logged and the restart data is cleared. If finalizeJobWork throws, the
    // exception is returned rather than thrown, so this transaction still commits before the error
    // path runs.
    Exception finalizeJobWorkException = updateThreadStatusComplete();
    logThreadCompletedSuccessfullyMessage();

    JavaRestartData restartData = new JavaRestartData(theBatchThreadInstance.getRestartData());
    // Persistent state and restart data are removed only when job finalization did not fail. On
    // failure they are kept so a restart can find them.
    if (finalizeJobWorkException == null) {
      gridExecutionContext.deletePersistentState(restartData.getPersistentStateKey());
      
      // Cleanup restart data 
      BatchThreadInstance threadInstance = batchThreadInstanceId.getEntity();
      BatchThreadInstance_DTO instanceDto = threadInstance.getDTO();
      instanceDto.setRestartData(null);
      threadInstance.setDTO(instanceDto);
    }

    executionContext.renewLeaseInTransaction();
    executionContext.commit();
    
    // This runs after the commit above and in its own session. The ERROR thread status and the
    // message are therefore stored separately from the COMPLETE status just committed.
    if (finalizeJobWorkException != null) {
      logMessageAndUpdateStatusesToError(batchThreadInstanceId, finalizeJobWorkException,
          restartData.getPersistentStateKey(), theThreadWorkUnits.size());
    }
  }
  
  private void logMessageAndUpdateStatusesToError(final BatchThreadInstance_Id batchThreadInstanceId,
      final Exception e, final String persistentStateKey, final int startIndex) {

    // Runs in a new session that commits on its own, so the error status and message are stored
    // independently of the caller's transaction.
    SessionExecutable exec = new SessionExecutable() {
      
      @Override
      public Object execute() throws Exception {

        Session session = SessionHolder.getSession();
        BatchThreadInstance threadInstance = batchThreadInstanceId.getEntity();
        
        BatchThread_Id threadId = threadInstance.getId().getBatchThreadId();
        BatchThread thread = threadId.getEntity();
        BatchThread_DTO dto = thread.getDTO();
        dto.setThreadStatus(ThreadStatusLookup.constants.ERROR);
        thread.setDTO(dto);

        threadInstance.logMessage(MessageRepository.errorInFinalizeJobWork(e), 
            MessageSeverityLookup.constants.ERROR);

        BatchThreadInstance_DTO instanceDto = threadInstance.getDTO();
        // The restart index is set to the number of work units and both flags are true. A restart
        // can then move past every work unit and both processing phases. For example, with 250
        // units the stored index is 250.
        JavaRestartData restartData = new JavaRestartData(
            persistentStateKey, BigInteger.valueOf(startIndex), true, true);
        instanceDto.setRestartData(restartData.toRestartDataString());
        threadInstance.setDTO(instanceDto);

        session.commit();
        
        return null; 
      }
    };
    
    exec.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters),
      new RequestContext());
  }

  private void setIdRangeOverrideClass() {

    String overrideClassName = submissionParameters.getIdOverrideClass();
    // With no override class configured, the worker keeps its own ID range handling.
    if (StringUtilities.isEmptyOrNull(overrideClassName)) {
      return;
    }
    
    ((AbstractThreadWorker)threadWorker).setIdRangeOverride(submissionParameters);
  }

  /**
   * @see com.norritec.base.api.batch.ThreadExecutionStrategy#abortThread(
   *          com.norritec.base.support.grid.GridWorkAbortedException)
   */
  @Override
  public void abortThread(final GridWorkAbortedException gridWorkAbortedException) {

    // Uncommitted work of the aborted thread is discarded before anything is logged, so the log
    // commits below do not carry it along.
    executionContext.rollback();

    logger.error("Thread execution aborted: " + batchThreadInstanceId, gridWorkAbortedException);
    if (gridWorkAbortedException.shouldLogServerMessage()) {
      logServerMessage(gridWorkAbortedException);
    }

    if (gridWorkAbortedException.completeInError()) {
      logThreadCompletedInErrorMessage();
    }

    // If cleanup fails, its changes are rolled back. The failure is logged and only the logging is
    // committed, so the abort still continues to the status update below.
    try {
      threadWorker.cleanupAfterFailure();
      executionContext.renewLeaseInTransaction();
      executionContext.commit();
    } catch (Throwable e) {
      executionContext.rollback();
      logException(e);
      executionContext.commitLoggingOnly();
    }

    // The ERROR status is written in its own transaction after cleanup, and only when the abort
    // asks for completion in error.
    if (gridWorkAbortedException.completeInError()) {
      executionContext.renewLeaseInTransaction();
      updateThreadStatusError();

      executionContext.commit();
      if (gridWorkAbortedException instanceof RunAbortedException) {
        abortRun((RunAbortedException)gridWorkAbortedException);
      }
    }
  }

  // Currently performs no action.
  private void abortRun(final RunAbortedException exception) {}

  private void logStartOfThreadMessage() {

    Session session = SessionHolder.getSession();
    BatchThread batchThread = batchThreadInstanceId.getBatchThreadId().getEntity();
    ServerMessage message;

    // More than one instance for the thread means this execution is a restart.
    if (batchThread.getThreadInstances().size() > 1) {
      message = CommonMessages.threadRestarted(batchThread.getId(), session.getSystemDateTime());
    } else {
      message = CommonMessages.threadStarted(batchThread.getId(), session.getSystemDateTime());
    }
    setProgramNameToWorkerClass(message);
    logServerMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
  }

  private void logThreadCompletedInErrorMessage() {

    Session session = SessionHolder.getSession();
    BatchThread batchThread = batchThreadInstanceId.getBatchThreadId().getEntity();
    ServerMessage message =
        CommonMessages.threadAborted(batchThread.getId(), session.getSystemDateTime());
    setProgramNameToWorkerClass(message);
    logServerMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
  }

  private void logThreadCompletedSuccessfullyMessage() {

    Session session = SessionHolder.getSession();

    BatchThread batchThread = batchThreadInstanceId.getBatchThreadId().getEntity();
    ServerMessage message =
        CommonMessages.threadCompletedSuccessfully(batchThread.getId(), session.getSystemDateTime());
    setProgramNameToWorkerClass(message);
    logServerMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
  }

  private void logServerMessage(final GridWorkAbortedException abortedException) {

    ServerMessage serverMessageProvided = abortedException.getServerMessage();

    // Message precedence is: a supplied server message first, then the cause, then the exception
    // itself.
    if (serverMessageProvided != null) {
      logServerMessage(serverMessageProvided, MessageSeverityLookup.constants.SEVERE);
    } else if (abortedException.getCause() != null) {
      logException(abortedException.getCause());
    } else {
      logException(abortedException);
    }
  }

  /**
   * Logs the {@link ServerMessage} with the provided severity.
   * If the {@link ServerMessage} does not set the program name, the program name
   * is assigned by this method.
   * @param serverMessage
   * @param severity
   */
  protected void logServerMessage(final ServerMessage serverMessage,
      final MessageSeverityLookup severity) {

    // A program name already set on the message is kept.
    if (StringUtilities.isBlankOrNull(serverMessage.getProgramName())) {
      setProgramNameToWorkerClass(serverMessage);
    }

    BatchThreadInstance instance = batchThreadInstanceId.getEntity();
    instance.logMessage(serverMessage, severity);
  }

  private void setProgramNameToWorkerClass(final ServerMessage serverMessage) {

    String unqualifiedClassName = ClassUtils.getUnqualifiedName(threadWorker.getClass());
    // Only the part after the last '$' is kept. "Outer$Inner" gives "Inner". A name without '$'
    // gives index 0 and is used whole.
    int startIndex = unqualifiedClassName.lastIndexOf('$') + 1;
    serverMessage.setProgramName(startIndex > 0 ? 
        unqualifiedClassName.substring(startIndex) : unqualifiedClassName);
  }

  /**
   * Logs the error and/or creates a ToDo entry for the work unit, depending on the concrete 
   * AbstractThreadWorker.
   * @param e the exception to handle
   * @param workUnit the work unit that was being processed when the exception was thrown
   */
  protected void createToDoOrBatchLogEntry(final Exception e, final ThreadWorkUnit workUnit) {

    if (allowWorkerToHandleError(e, workUnit)) {
      return; // worker has fully handled the error, do not have to log anything
    }
    
    if (e instanceof ApplicationError) {
      ServerMessage serverMessage = ((ApplicationError) e).getServerMessage();
      ((AbstractThreadWorker) threadWorker).logErrorOrCreateToDo(serverMessage, workUnit);
    } else {
      logException(e, MessageSeverityLookup.constants.ERROR);
    }
  }

  /**
   * If the worker creates ToDo entries, method {@link AbstractThreadWorker#completeExistingToDo}
   * is called before the work unit is re-processed to complete an existing ToDo entry.
   * @param workUnit the work unit that was being processed during the error.
   */
  protected void completeExistingToDo(final ThreadWorkUnit workUnit) {

    ((AbstractThreadWorker) threadWorker).completeExistingToDo(workUnit);
  }

  /**
   * Allows the worker to handle an application error or runtime exception.
   * @param e the exception to handle
   * @param workUnit the work unit being processed when the error occurred
   * @return <code>true</code> if the worker has error handling for the exception, and it has been 
   *   fully taken care of, <code>false</code> if a BatchMessageLog entry should be created for the
   *   error.
   */
  protected boolean allowWorkerToHandleError(final Exception e, final ThreadWorkUnit workUnit) {

    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    BatchMessageLoggingStrategy logStrategy = 
        (BatchMessageLoggingStrategy)session.getMessageLoggingStrategy();

    // When the logging strategy commits, the worker's error handlers run and commit in a separate
    // session. Otherwise they share the main session and its transaction.
    if (logStrategy.getShouldCommit()) {
      // allow error handler methods to be execute in a new session
      return doWorkerErrorHandlerInNewSession(e, workUnit);
    } else {
      // allow error handler methods to participate in the main session
      boolean workerHandledError = false;
      if (e instanceof ApplicationError) {
        workerHandledError = threadWorker.handleApplicationError((ApplicationError) e, workUnit);
      }
      // call both regardless
      return workerHandledError & threadWorker.handleThreadError(e, workUnit);
    }
  }

  private boolean doWorkerErrorHandlerInNewSession(final Exception e, final ThreadWorkUnit workUnit) {

    // allow error handler methods to have their own session
    SessionExecutable errorHandlerExecutable = new SessionExecutable() {

      @Override
      public Object execute() throws Exception {

        boolean workerHandledError = false;
        if (e instanceof ApplicationError) {
          workerHandledError = threadWorker.handleApplicationError((ApplicationError) e, workUnit);
        }
        // call both regardless
        workerHandledError &= threadWorker.handleThreadError(e, workUnit);
        getSession().commit();
        return Bool.valueOf(workerHandledError);
      }
    };

    return ((Bool) errorHandlerExecutable.doInNewSession(
        RequestContextHelper.getConnectionName(submissionParameters),new RequestContext())).value();
  }

  /**
   * Logs a BatchMessageLog entry for the given {@link Throwable} with the provided severity.
   * @param e the exception that is the source of the log
   * @param severity the severity of the error
   */
  protected void logException(final Throwable e, final MessageSeverityLookup severity) {

    if (e instanceof ApplicationError) {
      logServerMessage(((ApplicationError) e).getServerMessage(), severity);
    } else {
      // log a unique key to the message and to the trace
      String logKey = Long.toString(RANDOM.nextLong());
      logger.error("An exception was caught executing work for batch instance " + 
          batchThreadInstanceId + ". The following key (" + logKey + ") matches the value "
              + "provided on the message log table.", e);
      ServerMessage serverMessage = MessageRepository.javaExceptionOccurred(e, logKey);
      setProgramNameToWorkerClass(serverMessage);
      logServerMessage(serverMessage, severity);
    }
  }

  /**
   * Logs a BatchMessageLog entry for the given {@link Throwable} with a severity of SEVERE.
   * @param e the exception that is the source of the log
   */
  protected void logException(final Throwable e) {

    logException(e, MessageSeverityLookup.constants.SEVERE);
  }

  private Exception updateThreadStatusComplete() {

    Exception finalizeJobWorkException = null;
    BatchRun_Id batchRunId = batchThreadInstanceId.getBatchThreadId().getBatchRunId();
    // The batch control is held before this thread's status is changed and before the MIN query is
    // run, so both steps happen after the hold is taken.
    BatchRunOrchestrationHelper.holdBatchControl(batchRunId.getBatchControlId());
    BatchRun batchRun = batchRunId.getEntity();

    updateThreadStatus(ThreadStatusLookup.constants.COMPLETE);
    ThreadStatusLookup lowestThreadStatus = getLowestThreadStatus(batchRun);

    // A lowest status of COMPLETE means no thread of this run has a lower status. Only then is
    // finalizeJobWork called and the run status set. If the lowest status is ERROR, the run
    // becomes ERROR. For any other lowest status, the run status is left unchanged.
    if (lowestThreadStatus.compareTo(ThreadStatusLookup.constants.COMPLETE) == 0) {
      RunStatusLookup runStatus = RunStatusLookup.constants.COMPLETE;
      try {
        getThreadWorker().finalizeJobWork();
      } catch (Exception e) {
        logger.warn("Error executing finalizing job work. Run status and thread statuses " +
        		"will be set to error", e);
        finalizeJobWorkException = e;
        runStatus = RunStatusLookup.constants.ERROR;
      }

      BatchRun_DTO dto = batchRun.getDTO();
      dto.setRunStatus(runStatus);
      batchRun.setDTO(dto);
    } else if (lowestThreadStatus.compareTo(ThreadStatusLookup.constants.ERROR) == 0) {
      BatchRun_DTO dto = batchRun.getDTO();
      dto.setRunStatus(RunStatusLookup.constants.ERROR);
      batchRun.setDTO(dto);
    }
    return finalizeJobWorkException;
  }

  private void updateThreadStatusError() {

    BatchRun_Id batchRunId = batchThreadInstanceId.getBatchThreadId().getBatchRunId();
    BatchRunOrchestrationHelper.holdBatchControl(batchRunId.getBatchControlId());
    BatchRun batchRun = batchRunId.getEntity();

    updateThreadStatus(ThreadStatusLookup.constants.ERROR);

    BatchRun_DTO dto = batchRun.getDTO();
    dto.setRunStatus(RunStatusLookup.constants.ERROR);
    batchRun.setDTO(dto);
  }

  private void updateThreadStatus(final ThreadStatusLookup status) {

    BatchThread batchThread = batchThreadInstanceId.getBatchThreadId().getEntity();

    BatchThread_DTO batchThreadDto = batchThread.getDTO();
    batchThreadDto.setThreadStatus(status);
    batchThread.setDTO(batchThreadDto);
  }

  private ThreadStatusLookup getLowestThreadStatus(final BatchRun batchRun) {

    Session session = SessionHolder.getSession();

    Query query = session.createQuery("from BatchThread batchThread where batchThread.id.batchRun"
        + " = :batchRun", getClass().getSimpleName());
    query.bindEntity("batchRun", batchRun);
    // The lowest status is found with SQL MIN over the stored thread status values. The checks
    // that follow therefore depend on how those stored values sort.
    query.addResult("lookup", "MIN(batchThread.threadStatus)");

    return (ThreadStatusLookup) query.firstRow();
  }

  /**
   * Does the actual work of executing the work units.
   * @param gridExecutionContext a Grid execution context
   * @param batchThreadWorkUnits the service-specific work units to execute
   * @param startingWorkUnitIndex the work unit index to start processing from 
   * @throws ThreadAbortedException if the thread should be aborted
   * @throws RunAbortedException if the run should be aborted
   */
  protected abstract void concreteExecuteWork(GridExecutionContext gridExecutionContext,
      List<ThreadWorkUnit> batchThreadWorkUnits, BigInteger startingWorkUnitIndex)
      throws ThreadAbortedException, RunAbortedException;

  private void initializeMBeanForThread(final BigInteger startingWorkUnitIndex) {

    ((AbstractThreadWorker) threadWorker).setActiveBatchThread(submissionParameters);

    activeBatchThread =
        (ActiveJavaBatchThread) ((AbstractThreadWorker) threadWorker).getBatchThreadMBean();

    // Without an MBean, none of the monitoring updates apply.
    if (activeBatchThread == null) {
      return;
    }

    // The executing status is not written when a cancel is pending, so the cancel request is not
    // overwritten.
    if (!activeBatchThread.isCancelRequested()) {
      // status 3: thread is executing
      activeBatchThread.setStatus(3);
    }

    BatchRun_Id batchRunId = batchThreadInstanceId.getBatchThreadId().getBatchRunId();

    activeBatchThread.setExecutionStrategyClass(this.getClass().getName());
    activeBatchThread.setProgramName(batchRunId.getBatchControl().getProgramName());
    activeBatchThread.setBatchNumber(batchRunId.getBatchNumber().intValue());
    // The run type is true when the thread has more than one instance, which is the restart case.
    activeBatchThread.setRunType(batchThreadInstanceId.getBatchThread().getThreadInstances().size() > 1);
    activeBatchThread.setWorkUnitSize(threadWorkUnits.size());
    // This is the number of units left for this execution. For example, with 100 units starting at
    // index 40, it is 60.
    activeBatchThread.setWorkUnitSizeThisRun(threadWorkUnits.size() - startingWorkUnitIndex.intValue());
  }

  private void finalizeMBeanForThread() {

    if (activeBatchThread != null) {
      // status 4: thread is completing
      activeBatchThread.setStatus(4);
    }
  }
  
  /**
   * Updates various statuses of the thread MBean after a successful commit.
   * @param recordsProcessed the current value of the records processed
   * @param recordsInError the current value of the records in error
   * @param workUnitsProcessed the current value of the work units processed
   * @param workUnitsInError the current value of the work units in error
   */
  protected void updateMBeanOnTheRun(final int recordsProcessed, final int recordsInError, 
      final int workUnitsProcessed, final int workUnitsInError) {

    if (activeBatchThread == null) {
      // MBeans are not required, so don't perform an operation
      return;
    }
    
    // A value of -1 leaves the corresponding MBean counter unchanged.
    if (recordsProcessed != -1) {
      activeBatchThread.setRecordsProcessed(recordsProcessed);
    }
    if (recordsInError != -1) {
      activeBatchThread.setRecordsInError(recordsInError);
    }
    if (workUnitsProcessed != -1) {
      activeBatchThread.setWorkUnitsProcessed(workUnitsProcessed);
    }
    if (workUnitsInError != -1) {
      activeBatchThread.setWorkUnitsInError(workUnitsInError);
    }
  }

  /**
   * Updates various statuses of the thread MBean after a successful commit.
   * @param recordsCommitted the number of records that have been committed in this thread instance
   * @param workUnitsCommitted the number of work units that have been committed in this thread 
   *   instance
   */
  protected void updateMBeanAfterCommit(final int recordsCommitted, final int workUnitsCommitted) {

    if (activeBatchThread == null) {
      // MBeans are not required, so don't perform an operation
      return;
    }
    
    activeBatchThread.setRecordsCommitted(recordsCommitted);
    activeBatchThread.setWorkUnitsCommitted(workUnitsCommitted);
  }

  /**
   * Determines whether or not the maximum error limit has been reached.
   * @param currentErrorCount the total number of errors
   * @param e a throwable to wrap and throw as a ThreadAbortedException when the max errors 
   *   has been reached
   * @throws ThreadAbortedException if the maximum errors has been exceeded
   */
  protected void abortIfMaxErrorsExceeded(final int currentErrorCount, final Throwable e) {

    // A negative maxErrors disables the check, and it stays -1 until executeWork sets it. The
    // limit is exceeded only when the count is strictly greater. With maxErrors 5, the sixth error
    // aborts the thread.
    if (maxErrors >= 0 && currentErrorCount > maxErrors) {
      // Uncommitted work is rolled back first so that only the log entries below are committed at
      // the end of this block.
      executionContext.rollback();

      ApplicationError maxErrorsExceededError = new ApplicationError(
          StandardMessages.maximumRecoveryLimitExceeded(BigInteger.valueOf(maxErrors)));
      
      // log exception and call worker error handler
      logger.error("Maximum error limit has been exceeded for thread", maxErrorsExceededError);
      // An empty work unit is passed because this error belongs to the thread as a whole, not to
      // any one unit.
      allowWorkerToHandleError(maxErrorsExceededError, new ThreadWorkUnit());
      // log exception to batch message log table
      logException(maxErrorsExceededError);

      ThreadAbortedException newException = new ThreadAbortedException(e);
      if (e instanceof ApplicationError) {
        logServerMessage(((ApplicationError)e).getServerMessage(), 
            MessageSeverityLookup.constants.INFORMATIONAL);
        // the server message relates to the work unit causing the error
        // so just use newException to log generic server message
        newException.setLogServerMessage(false);
      }
      // The log entries are committed before the ThreadAbortedException is thrown, so they survive
      // whatever the caller rolls back.
      executionContext.commit();
      throw newException;
    }
  }

  /**
   * Determines whether or not the maximum error count has been exceeded
   * @param currentErrorCount the current number of errors
   * @return <code>true</code> if the maximum error limit has been reached
   */
  protected boolean hasMaxErrorsBeenExceeded(final int currentErrorCount) {

    return (maxErrors >= 0 && currentErrorCount > maxErrors);
  }

  /**
   * Logs any accumulating warnings.
   */
  protected void logAccumulatedWarnings() {

    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    if (session.hasWarnings()) {
      // Warnings are passed to the worker's log and then cleared so they are not logged again.
      for (ServerMessage message : session.getWarnings()) {
        ((AbstractThreadWorker)threadWorker).logWarning(message);
      }
      session.clearWarnings();
    }
  }

  /**
   * Returns the {@link BatchThreadInstance_Id} of the instance being executed.
   * @return the BatchThreadInstance_Id
   */
  protected BatchThreadInstance_Id getBatchThreadInstanceId() {

    return batchThreadInstanceId;
  }

  /**
   * Returns the total number of errors across the run.
   * @return the count of all errors in this run
   */
  protected int getTotalErrors() {

    return totalErrors;
  }

  /**
   * Increments the count for the total number of errors across the run.
   * @param count number to be added to the error count.
   */
  protected void incrementTotalErrorsBy(final int count) {
    
    // No overflow check is made on the running total.
    totalErrors += count;
  }
  
  private BatchThreadInstance_Id copyId(final BatchThreadInstance_Id id) {
    
    BatchThreadInstance_Id copiedId = null;
    ByteArrayOutputStream bos = null;
    ObjectOutputStream out = null;
    ByteArrayInputStream bis = null;
    ObjectInputStream in = null;

    try {
      bos = new ByteArrayOutputStream();
      out = new ObjectOutputStream(bos);   
      out.writeObject(id);
      out.flush();

      bis = new ByteArrayInputStream(bos.toByteArray());
      in = new ObjectInputStream(bis);
      copiedId = (BatchThreadInstance_Id)in.readObject(); 
    } catch (Exception e) {
      logger.error("Error copying BatchThreadInstance_Id: " + id, e);
      // just return the input id 
      copiedId = id;
    } finally {
      // All four streams are closed. An IOException raised while closing is wrapped and thrown,
      // even if the copy itself succeeded.
      try {
        if (bos != null) {
          bos.close();
        }
        if (out != null) {
          out.close();
        }
        if (bis != null) {
          bis.close();
        }
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
        throw LoggedException.wrap(logger, "Unexpected IOException", e);
      }     
    }
    
    return copiedId;
  }
}
