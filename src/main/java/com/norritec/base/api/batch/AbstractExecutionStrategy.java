package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.messageLogging.BatchMessageLoggingStrategy;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstanceFileDetailsHandler;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.dataExport.FileDecryptionMetaData;
import com.norritec.base.domain.dataExport.FileEncryptionHelper;
import com.norritec.base.domain.dataExport.FileEncryptionMetaData;
import com.norritec.base.domain.dataExport.ManifestFileHelper;
import com.norritec.base.support.batch.BatchRunOrchestrationHelper;
import com.norritec.base.support.batch.JavaRestartData;
import com.norritec.base.support.batch.management.ActiveJavaBatchThread;
import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.file.adapter.FileAdapterThreadLocalStorage;
import com.norritec.base.support.file.adapter.MessageRepository;
import com.norritec.base.support.file.adapter.ObjectStorageConfigurationException;
import com.norritec.base.support.file.adapter.ObjectStorageConfigurationWrapper;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.List;

/**
 * Base class for all concrete execution strategies, providing logging and restart
 * support.
 */
public abstract class AbstractExecutionStrategy extends AbstractBaseExecutionStrategy implements ThreadExecutionStrategy {

  private final static Logger logger = LoggerFactory.getLogger(AbstractExecutionStrategy.class);
  // Description:
  // The thread worker is input in the constructor and stores the reference
  // to it here so that it can retrieve the work units and process them.
  private final ThreadWorker threadWorker;
  // Description:
  // Whether we are executing a single transaction worker.
  private final boolean singleTransactionWorker;
  // Description:
  // The execution context
  private GridExecutionContext executionContext;
  // Description:
  // This is set as a result of the call to executeWork, by the method
  // of the same name. This is preserved here so that it can be passed
  // along to the concrete method, and also so it can be used in various
  // internals.
  private List<ThreadWorkUnit> threadWorkUnits;
  // Description:
  // This is set as a result of the call to executeWork, by the method
  // of the same name. This is preserved here so that it can be used in
  // various internals. The id is kept rather than the instance, so the
  // entity is fetched again on each use.
  private BatchThreadInstance_Id batchThreadInstanceId;
  // Description: this object wraps the job parameters for the entire job,
  // including those that are specific to the thread.
  private SubmissionParameters submissionParameters;
  // Description: JMX mbean for the thread worker
  private ActiveJavaBatchThread activeBatchThread;
  // Description: max error count
  private int maxErrors = -1;
  // Description: total error count of the thread
  private int totalErrors;
  // Description:
  // Set to true once we enter the initialization code-block and can be used
  // to determine whether to perform cleanup routines.
  private boolean startingInitialization = false;

  // Method: AbstractExecutionStrategy
  // Description:
  // Constructs a concrete strategy implementation that uses the specified worker
  // to execute the work.
  // Argument: threadWorker The worker to use in order to execute the work.
  public AbstractExecutionStrategy(ThreadWorker threadWorker) {
    super();
    this.threadWorker = threadWorker;
    this.singleTransactionWorker = threadWorker instanceof SingleTransactionWorker;
  }

  // Method: setSubmissionParameters
  // Description: stores a reference to the submission parameters
  // Argument: theSubmissionParameters The submission parameters to use while executing the work.
  @Override
  public void setSubmissionParameters(SubmissionParameters theSubmissionParameters) {
    submissionParameters = theSubmissionParameters;
  }

  // Method: getSubmissionParameters
  // Description: returns a reference to the submission parameters
  @Override
  protected SubmissionParameters getSubmissionParameters() {
    return submissionParameters;
  }

  // Method: getThreadWorker
  // Description:
  // Retrieve the worker set in the constructor.
  protected final ThreadWorker getThreadWorker() {
    return threadWorker;
  }

  /**
   * Note this is updating the unitsProcessed, unitsInError, and endUnitId based
   * on what was passed, rather than incrementing what was previously there.
   * This makes this method more convenient, but requires the caller to keep track
   * of those values.
   */
  protected final void updateRestartDataAndCommit(BigInteger endUnitId, BigInteger unitsProcessed,
      BigInteger unitsInError) {
    // Keeps the stored persistent state key and the initial and final processing flags; only the
    // end unit id is replaced. For a single-transaction worker the lease is renewed but nothing is
    // committed, so the whole thread stays in one transaction.
    BatchThreadInstance batchThreadInstance = getBatchThreadInstanceId().getEntity();
    JavaRestartData oldData = new JavaRestartData(batchThreadInstance.getRestartData());
    JavaRestartData newData =
        new JavaRestartData(oldData.getPersistentStateKey(), endUnitId, oldData.wasInitialProcessingSuccessful(),
            oldData.wasFinalProcessingSuccessful());
    updateUnitsProcessed(unitsProcessed, unitsInError, batchThreadInstance, newData);
    executionContext.renewLeaseInTransaction();
    if (!singleTransactionWorker) {
      executionContext.commit(batchThreadInstance);
    }
  }

  /**
   * The caller supplies the complete restart data. Commits follow the same single-transaction rule
   * as above.
   */
  protected final void updateRestartDataAndCommit(BatchThreadInstance batchThreadInstance, JavaRestartData restartData,
      BigInteger unitsProcessed, BigInteger unitsInError) {
    updateUnitsProcessed(unitsProcessed, unitsInError, batchThreadInstance, restartData);
    executionContext.renewLeaseInTransaction();
    if (!singleTransactionWorker) {
      executionContext.commit(batchThreadInstance);
    }
  }

  /**
   * Returns a parsed copy of the stored restart string. Changes to it are not saved until it is
   * passed to updateRestartDataAndCommit.
   */
  protected final JavaRestartData getCurrentRestartData() {
    BatchThreadInstance batchThreadInstance = getBatchThreadInstanceId().getEntity();
    return new JavaRestartData(batchThreadInstance.getRestartData());
  }

  private void updateUnitsProcessed(BigInteger unitsProcessed, BigInteger unitsInError,
      BatchThreadInstance batchThreadInstance, JavaRestartData newData) {
    // The counts overwrite the stored values; they are not added to them.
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
   * Note this is updating the unitsProcessed, unitsInError, initialProcessingSuccessful,
   * finalProcessingSuccessful, and endUnitId based on what was passed, rather than
   * incrementing what was previously there. This makes this method more convenient, but
   * requires the caller to keep track of those values.
   */
  protected final void updateRestartDataAndCommit(BigInteger endUnitId, BigInteger unitsProcessed,
      BigInteger unitsInError, boolean initialProcessingSuccessful, boolean finalProcessingSuccessful) {
    // Unlike the other overloads, this one always commits, even for a single-transaction worker.
    BatchThreadInstance batchThreadInstance = getBatchThreadInstanceId().getEntity();
    JavaRestartData oldData = new JavaRestartData(batchThreadInstance.getRestartData());
    JavaRestartData newData =
        new JavaRestartData(oldData.getPersistentStateKey(), endUnitId, initialProcessingSuccessful
            , finalProcessingSuccessful);
    updateUnitsProcessed(unitsProcessed, unitsInError, batchThreadInstance, newData);
    executionContext.renewLeaseInTransaction();
    executionContext.commit(batchThreadInstance);
  }

  /**
   * Records initial processing as done and final processing as not yet done.
   */
  protected final void commitAfterInitialProcessing() {
    updateRestartFlags(true, false);
  }

  /**
   * Records both initial and final processing as done.
   */
  protected final void commitAfterFinalProcessing() {
    updateRestartFlags(true, true);
  }

  private void updateRestartFlags(boolean initialProcessingSuccessful, boolean finalProcessingSuccessful) {
    BatchThreadInstance batchThreadInstance = getBatchThreadInstanceId().getEntity();
    JavaRestartData oldData = new JavaRestartData(batchThreadInstance.getRestartData());
    JavaRestartData newData;

    // If it is restartable, we need to use the actual id and hi/lo, not the
    // last
    // unit we processed. That way, if we restart, we don't skip anything.
    if (oldData.hasRestartableId()) {
      newData =
          new JavaRestartData(oldData.getPersistentStateKey(), oldData.getId(), oldData.getLowHighIdsForJob(),
              initialProcessingSuccessful, finalProcessingSuccessful);
      // If it is a string field, we need to use the actual
      // toStringed hi/lo, not the last unit we processed. That
      // way, if we restart, we don't skip anything.
    } else if (oldData.getToStringedId() != null) {
      newData =
          new JavaRestartData(oldData.getPersistentStateKey(), oldData.getToStringedId(),
              initialProcessingSuccessful, finalProcessingSuccessful);
    } else {
      // With no restartable id and no string id, the stored work unit index is kept.
      newData =
          new JavaRestartData(oldData.getPersistentStateKey(), oldData.getWorkUnitIndex(),
              initialProcessingSuccessful, finalProcessingSuccessful);
    }
    BatchThreadInstance_DTO dto = batchThreadInstance.getDTO();
    dto.setRestartData(newData.toRestartDataString());
    batchThreadInstance.setDTO(dto);

    executionContext.renewLeaseInTransaction();
    executionContext.commit(batchThreadInstance);
  }

  // Used to let the system know to begin execution of work.
  // Also initializes the thread and triggers the needed
  // updates to the thread status.
  // Argument: theThreadWorkUnits The input parameter to use when you are submitting work.
  // Argument: startingWorkUnitIndex the first unit to process in the array
  @Override
  public void executeWork(GridExecutionContext gridExecutionContext, List<ThreadWorkUnit> theThreadWorkUnits,
      BigInteger startingWorkUnitIndex, BatchThreadInstance theBatchThreadInstance) {

    // Clears file adapter values left on this thread by an earlier run, including one that ended
    // with an exception before the cleanup at the end of this method.
    cleanFileAdapterThreadLocalStorage();
    this.executionContext = gridExecutionContext;
    this.threadWorkUnits = theThreadWorkUnits;
    setBatchThreadInstanceId(theBatchThreadInstance.getId());

    if (shouldCreateManifestFile()) {
      FileAdapterThreadLocalStorage.set("fileAdaptermetadataKey",
          new BatchThreadInstanceFileDetailsHandler(this.getBatchThreadInstanceId()));
    }

    String fileName = submissionParameters.getExtraParameters().getProperty("fileName");

    // Encryption metadata is set only when the encryption key or the signature key is non-blank
    // and the file name has a PGP extension. Either key may be blank.
    if ((useFileEncryption() || useEncryptionSignature()) && FileEncryptionHelper.isFileNamePGPExtension(fileName)) {

      String encryptionKeyRingCd = submissionParameters.getExtraParameters().getProperty("encryptExternalKey");
      String encryptionSignKeyRingCd = submissionParameters.getExtraParameters().getProperty("encryptSignatureKey");

      FileEncryptionMetaData encryptionMetaData = FileEncryptionHelper.getFileEncryptionMetaData(encryptionKeyRingCd,
          encryptionSignKeyRingCd);

      FileAdapterThreadLocalStorage.set("fileEncryptionMetadataKey", encryptionMetaData);
    }

    if ((useFileDecryption() || useDecryptionSignature()) && FileEncryptionHelper.isFileNamePGPExtension(fileName)) {
      String decryptionKeyRingCD = submissionParameters.getExtraParameters().getProperty("decryptInternalKey");
      String decryptSignKeyRingCd = submissionParameters.getExtraParameters().getProperty("decryptSignatureKey");

      FileDecryptionMetaData decryptionMetaData = FileEncryptionHelper.getFileDecryptionMetaData(decryptionKeyRingCD,
          decryptSignKeyRingCd);
      FileAdapterThreadLocalStorage.set("fileDecryptionMetadataKey", decryptionMetaData);
    }

    // A missing bucket name or an invalid storage configuration fails the thread here with an
    // ApplicationError, before the thread status is set to in progress.
    if (shouldCopyExtractDataToOracle()) {
      try {
        String sProp = ApplicationProperties.getNullableProperty("com.oracle.ouaf.file.gbua.bucketName");
        if (StringUtilities.isEmptyOrNull(sProp)) {
          throw new ObjectStorageConfigurationException("Oracle object storage bucket name is not configured");
        } else {
          ObjectStorageConfigurationWrapper.getObjectStorageConfiguration();
          FileAdapterThreadLocalStorage.set("isBucketCopyEnable", "true");
        }
      } catch (ObjectStorageConfigurationException ose) {
        logger.error(ose);
        ServerMessage serverMessage = MessageRepository.oracleObjectStorageConfigInvalid();
        throw new ApplicationError(serverMessage);
      }
    }

    // Initialize the thread tracking status columns
    // The entries must be present in session and database at the time
    // of execution and so they must be persisted immediately.
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.setBatchInstanceId(theBatchThreadInstance.fetchIdBatchInstance());
    updateThreadStatus(ThreadStatusLookup.constants.IN_PROGRESS);
    logStartOfThreadMessage();
    executionContext.renewLeaseInTransaction();
    executionContext.commit();

    initializeMBeanForThread(startingWorkUnitIndex);

    setIdRangeOverrideClass();

    // Checked before initialization is flagged, so an abort here does not call the worker's
    // failure cleanup.
    getThreadWorker().abortThreadIfCancelRequested();

    // A negative limit turns off the max error checks; the field starts at -1 for the same reason.
    maxErrors = this.submissionParameters.getSoftMaxErrors().intValue();

    // From here on, a failure calls the worker's cleanupAfterFailure.
    startingInitialization = true;

    concreteExecuteWork(executionContext, threadWorkUnits, startingWorkUnitIndex);

    finalizeMBeanForThread();

    String exceptionLogKey = updateThreadStatusComplete();

    logThreadCompletedSuccessfullyMessage();

    // Read from the instance passed in, to get the persistent state key used below.
    JavaRestartData restartData = new JavaRestartData(theBatchThreadInstance.getRestartData());

    // On success the persistent state is deleted and the restart data is cleared, so the next run
    // does not resume from here.
    if (exceptionLogKey == null) {
      gridExecutionContext.deletePersistentState(restartData.getPersistentStateKey());
      BatchThreadInstance threadInstance = this.getBatchThreadInstanceId().getEntity();
      BatchThreadInstance_DTO instanceDto = threadInstance.getDTO();
      instanceDto.setRestartData(null);
      threadInstance.setDTO(instanceDto);
    }

    executionContext.renewLeaseInTransaction();
    executionContext.commit();

    // The error is written only after the COMPLETE thread status and run status above are
    // committed, and in its own session. The stored restart data then holds the unit count as the
    // starting index, with both initial and final processing marked successful.
    if (exceptionLogKey != null) {
      logMessageAndUpdateStatusesToError(exceptionLogKey, restartData.getPersistentStateKey(),
          theThreadWorkUnits.size());
    }
    cleanFileAdapterThreadLocalStorage();
  }

  /**
   * Marks the thread as ERROR and logs a message carrying the same key as the server log entry.
   * The restart data is set from the given key and index. All of this is committed in a new
   * session that keeps the current user and language.
   */
  private void logMessageAndUpdateStatusesToError(final String exceptionLogKey, final String persistentStateKey,
      final int startIndex) {
    SessionExecutable exec = new SessionExecutable() {
      @Override
      public Object execute() throws Exception {
        Session session = SessionHolder.getSession();

        BatchThreadInstance threadInstance = AbstractExecutionStrategy.this.getBatchThreadInstanceId().getEntity();
        BatchThread_Id threadId = threadInstance.getId().getBatchThreadId();
        BatchThread thread = threadId.getEntity();

        BatchThread_DTO dto = thread.getDTO();
        dto.setThreadStatus(ThreadStatusLookup.constants.ERROR);
        thread.setDTO(dto);

        threadInstance.logMessage(
            com.norritec.base.domain.batch.batchRun.MessageRepository.exceptionWasThrown(exceptionLogKey),
            MessageSeverityLookup.constants.ERROR);

        BatchThreadInstance_DTO instanceDto = threadInstance.getDTO();
        JavaRestartData restartData = new JavaRestartData(persistentStateKey, BigInteger.valueOf(startIndex), true,
            true);
        instanceDto.setRestartData(restartData.toRestartDataString());
        threadInstance.setDTO(instanceDto);

        session.commit();
        return null;
      }
    };

    RequestContext rc = createNewRequestContext();
    exec.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters), rc);
  }

  /**
   * Only applies when an override class is set. The worker must then be an AbstractThreadWorker,
   * or the cast fails.
   */
  private void setIdRangeOverrideClass() {
    String overrideClassName = submissionParameters.getIdOverrideClass();

    if (StringUtilities.isEmptyOrNull(overrideClassName)) {
      return;
    }

    ((AbstractThreadWorker) threadWorker).setIdRangeOverride();
  }

  // Method: logStartOfThreadMessage
  // Description: Part of the logging system
  private void logStartOfThreadMessage() {
    ServerMessage message;
    Session session = SessionHolder.getSession();
    DateTime instanceStartDateTime = session.getSystemDateTime();
    BatchThread batchThread = this.getBatchThreadInstanceId().getBatchThreadId().getEntity();
    updateBatchInstanceStartDateTime(instanceStartDateTime);
    // More than one instance of the thread means this run is a restart.
    if (batchThread.getThreadInstances().size() > 1) {
      message = CommonMessages.threadRestarted(batchThread.getId(), instanceStartDateTime);
    } else {
      message = CommonMessages.threadStarted(batchThread.getId(), instanceStartDateTime);
    }
    setProgramNameToWorkerClass(message);
    logServerMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
  }

  @Override
  protected void cleanupAfterFailure() {
    // Worker cleanup runs only if execution reached initialization. An earlier failure, such as a
    // cancel request, skips it.
    if (startingInitialization) {
      threadWorker.cleanupAfterFailure();
    }
  }

  // Method: logThreadCompletedSuccessfullyMessage
  // Description: Part of the logging system
  private void logThreadCompletedSuccessfullyMessage() {
    Session session = SessionHolder.getSession();
    BatchThread batchThread = this.getBatchThreadInstanceId().getBatchThreadId().getEntity();
    DateTime instanceEndDateTime = session.getSystemDateTime();
    updateBatchInstanceEndDateTime(instanceEndDateTime);
    ServerMessage message = CommonMessages.threadCompletedSuccessfully(batchThread.getId(), instanceEndDateTime);
    setProgramNameToWorkerClass(message);
    logServerMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
  }

  @Override
  protected void setProgramNameToWorkerClass(ServerMessage serverMessage) {
    // Set the program name to the class name of the worker without package
    // info or inner class info
    String unqualifiedClassName = ClassUtils.getUnqualifiedName(threadWorker.getClass());
    // Keeps only the part after the last '$', so "Outer$Inner" becomes "Inner". With no '$',
    // lastIndexOf gives -1, the index becomes 0, and the whole name is kept.
    int startIndex = unqualifiedClassName.lastIndexOf('$') + 1;
    serverMessage.setProgramName((startIndex > 0) ? unqualifiedClassName.substring(startIndex) : unqualifiedClassName);
  }

  /**
   * The worker's handlers are tried first; if one handles the error, nothing else is logged. An
   * ApplicationError whose message has no category or number is logged as an invalid message, and
   * a null primary id is shown as "[null]".
   */
  protected void createToDoOrBatchLogEntry(Throwable e, ThreadWorkUnit workUnit) {
    // error handler worker get first shot
    if (e instanceof Exception) {
      if (allowWorkerToHandleError((Exception) e, workUnit)) {
        return;
      }
    }
    if (e instanceof ApplicationError) {
      ServerMessage serverMessage = ((ApplicationError) e).getServerMessage();
      if ((serverMessage.getCategory() == null) || (serverMessage.getNumber() == null)) {
        String unitDescription;
        if (workUnit.getPrimaryId() != null) {
          unitDescription = workUnit.getPrimaryId().toString();
        } else {
          unitDescription = "[null]";
        }
        logServerMessage(BatchMessages.invalidMessage(unitDescription), MessageSeverityLookup.constants.ERROR);
        logger.error("Invalid server message found for work unit " + unitDescription + "\nMessage: "
            + serverMessage.toString(), e);
        return;
      } else {
        // Ensure that the information of this work unit's
        // primary id is available in the message.
        setPrimaryIdInfo(serverMessage, workUnit);
        ((AbstractThreadWorker) threadWorker).logErrorOrCreateToDo(serverMessage, workUnit);
      }
    } else {
      logException(e, MessageSeverityLookup.constants.ERROR, workUnit);
    }
  }

  protected void completeExistingToDo(ThreadWorkUnit workUnit) {
    ((AbstractThreadWorker) threadWorker).completeExistingToDo(workUnit);
  }

  /**
   * If message logging has already committed despite the exception, the handlers run and commit in
   * a new session. The thread error handler is asked only when the application error handler
   * returns false.
   */
  protected boolean allowWorkerToHandleError(Exception e, ThreadWorkUnit workUnit) {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    BatchMessageLoggingStrategy logStrategy = (BatchMessageLoggingStrategy) session.getMessageLoggingStrategy();
    if (logStrategy.getShouldCommit()) {
      // message logging has committed despite an exception
      return doWorkerErrorHandlerInNewSession(e, workUnit);
    }
    boolean workerHandledError = false;
    if (e instanceof ApplicationError) {
      workerHandledError = threadWorker.handleApplicationError((ApplicationError) e, workUnit);
    }
    return (workerHandledError || threadWorker.handleThreadError(e, workUnit));
  }

  private boolean doWorkerErrorHandlerInNewSession(final Exception e, final ThreadWorkUnit workUnit) {
    final SessionExecutable errorHandlerExecutable = new SessionExecutable() {
      @Override
      public Object execute() throws Exception {
        boolean workerHandledError = false;
        if (e instanceof ApplicationError) {
          workerHandledError = threadWorker.handleApplicationError((ApplicationError) e, workUnit);
        }
        // The thread worker's error handler is only asked when the
        // application error handler did not handle the error.
        workerHandledError = workerHandledError || threadWorker.handleThreadError(e, workUnit);
        getSession().commit();
        return Bool.valueOf(workerHandledError);
      }
    };
    RequestContext rc = createNewRequestContext();

    // execute returns Object, so the result comes back wrapped in Bool.
    return ((Bool) errorHandlerExecutable.doInNewSession(
        RequestContextHelper.getConnectionName(submissionParameters), rc)).value();
  }

  // Method: updateThreadStatusComplete
  // Description: part of the logging system
  private String updateThreadStatusComplete() {
    // This will be used for logging an error message in the case that an
    // exception occurs
    String exceptionLogKey = null;
    // Returns a key only when job finalization or post-processing failed; otherwise it returns
    // null.
    updateThreadStatus(ThreadStatusLookup.constants.COMPLETE);

    // When the cluster cache reports the final check can be skipped, the run is not finalized here
    // and no error key is returned.
    if (shouldUseCacheMap() && BatchClusterCache.canSkipFinalThreadCheck(batchThreadInstanceId.getBatchThreadId())) {
      return null;
    }

    Session session = SessionHolder.getSession();
    BatchRun_Id batchRunId = this.getBatchThreadInstanceId().getBatchThreadId().getBatchRunId();
    // The batch control is held before the statuses of all threads are read and the run row is
    // updated.
    BatchRunOrchestrationHelper.holdBatchControl(batchRunId.getBatchControlId());
    logger.info(
        "Batch Control " + batchRunId.getBatchControlId().getIdValue() + "  is updated at the end of execution of all threads.");
    BatchRun batchRun = batchRunId.getEntity();
    // And then update status

    ThreadStatusLookup lowestThreadStatus = getLowestThreadStatus(batchRun, false);
    if (lowestThreadStatus.compareTo(ThreadStatusLookup.constants.COMPLETE) == 0) {
      RunStatusLookup runStatus = RunStatusLookup.constants.COMPLETE;

      boolean jobFinalized = false;
      try {
        getThreadWorker().finalizeJobWork();
        // Error post-processing runs only when finalizeJobWork itself failed. A failure in the
        // manifest or the post-processing algorithms after it still sets the run to ERROR, but
        // skips the error algorithms.
        jobFinalized = true;

        if (shouldCreateManifestFile()) {
          createManifestFile();
        }

        executePostProcessingAlgorithms(batchRunId);
      } catch (Exception e) {
        // exceptions in the getThreadWorker().finalizeJobWork()
        // or in the executePostProcessingAlgorithms method
        // will cause the batch run to be marked as an
        // error and the error post processing
        // algorithms will subsequently be run.
        exceptionLogKey = Long.toString(RANDOM.nextLong());
        logger.error("Error finalizing job work. The following key ("
            + exceptionLogKey + ") "
            + "matches the value provided on the message log table. "
            + "Run status and thread statuses will be set to error", e);
        runStatus = RunStatusLookup.constants.ERROR;
        if (!jobFinalized) {
          executeErrorPostProcessingAlgorithms(batchRunId);
        }
      }

      BatchRun_DTO dto = batchRun.getDTO();
      dto.setRunStatus(runStatus);
      dto.setEndDateTime(session.getSystemDateTime());
      batchRun.setDTO(dto);

    } else if (lowestThreadStatus.compareTo(ThreadStatusLookup.constants.ERROR) == 0) {
      BatchRun_DTO dto = batchRun.getDTO();
      dto.setRunStatus(RunStatusLookup.constants.ERROR);
      dto.setEndDateTime(session.getSystemDateTime());
      batchRun.setDTO(dto);
      executeErrorPostProcessingAlgorithms(batchRunId);
    }
    return exceptionLogKey;
  }

  private void createManifestFile() {
    BatchRun_Id runId = this.getBatchThreadInstanceId().getBatchThreadId().getBatchRunId();
    ManifestFileHelper.createAndStoreManifestFile(runId);
  }

  private void executePostProcessingAlgorithms(BatchRun_Id batchRunId) {
    batchRunId.getEntity().executePostProcessingAlgorithms(this.submissionParameters.getExtraParameters(),
        this.submissionParameters.getThreadCount());
  }
  
  private boolean shouldCreateManifestFile() {
    String manifestOption = submissionParameters.getExtraParameters().getProperty("manifestOption");
    // True only for "Y" in any case. A null or blank value gives false.
    return StringUtilities.notEmptyOrBlank(manifestOption) && manifestOption.equalsIgnoreCase("Y");
  }

  private boolean useFileEncryption() {
    String encryptionKey = submissionParameters.getExtraParameters().getProperty("encryptExternalKey");
    return StringUtilities.notEmptyOrBlank(encryptionKey);
  }

  private boolean useFileDecryption() {
    String decryptionKey = submissionParameters.getExtraParameters().getProperty("decryptInternalKey");
    return StringUtilities.notEmptyOrBlank(decryptionKey);
  }

  private boolean useEncryptionSignature() {
    String encryptionKey = submissionParameters.getExtraParameters().getProperty("encryptSignatureKey");
    return StringUtilities.notEmptyOrBlank(encryptionKey);
  }
  
  private boolean useDecryptionSignature() {
    String decryptionKey = submissionParameters.getExtraParameters().getProperty("decryptSignatureKey");
    return StringUtilities.notEmptyOrBlank(decryptionKey);
  }

  private boolean shouldCopyExtractDataToOracle() {
    String copyToOracle = submissionParameters.getExtraParameters().getProperty("copyToOracle");
    // True only for "Y" in any case. A null or blank value gives false.
    return StringUtilities.notEmptyOrBlank(copyToOracle) && copyToOracle.equalsIgnoreCase("Y");
  }

  /**
   * The new context copies only the language code and user id from the current request.
   */
  private RequestContext createNewRequestContext() {
    RequestContext requestContext = new RequestContext();
    RequestContext oldRequestContext = SessionHolder.getSession().getRequestContext();
    requestContext.setLanguageCode(oldRequestContext.getLanguageCode());
    requestContext.setUserId(oldRequestContext.getUserId());
    return requestContext;
  }

  protected abstract void concreteExecuteWork(GridExecutionContext gridExecutionContext,
      List<ThreadWorkUnit> threadWorkUnits, BigInteger startingWorkUnitIndex) throws ThreadAbortedException,
      RunAbortedException;

  /**
   * Both MBean methods return at once when the worker has no bean for this job.
   */
  private void initializeMBeanForThread(BigInteger startingWorkUnitIndex) {
    // Initialize the JMX bean - which may be no-op if a bean does not exist
    // for this job
    ((AbstractThreadWorker) threadWorker).setActiveBatchThread(submissionParameters);
    activeBatchThread = ((AbstractThreadWorker) threadWorker).getActiveBatchThread();

    if (activeBatchThread == null) {
      return;
    }
    // The status is not overwritten when a cancel has been requested.
    if (!activeBatchThread.isCancelRequested()) {
      // in progress
      activeBatchThread.setStatus(3);
    }
    BatchRun_Id batchRunId = this.getBatchThreadInstanceId().getBatchThreadId().getBatchRunId();
    activeBatchThread.setExecutionStrategyClass(getClass().getName());
    activeBatchThread.setProgramName(batchRunId.getBatchControl().getProgramName());
    activeBatchThread.setBatchNumber(batchRunId.getBatchNumber().intValue());
    // True when the thread has more than one instance, that is, on a restart.
    activeBatchThread.setRunType(getBatchThreadInstanceId().getBatchThread().getThreadInstances().size() > 1);
    activeBatchThread.setWorkUnitSize(threadWorkUnits.size());
    // Units left for this run. For example, 100 units starting at index 40 gives 60.
    activeBatchThread.setWorkUnitSizeThisRun(threadWorkUnits.size() - startingWorkUnitIndex.intValue());
  }

  private void finalizeMBeanForThread() {
    if (activeBatchThread != null) {
      // complete
      activeBatchThread.setStatus(4);
    }
  }

  protected void updateMBeanOnTheRun(int recordsProcessed, int recordsInError, int workUnitsProcessed,
      int workUnitsInError) {
    if (activeBatchThread == null) {
      return;
    }
    // A value of -1 leaves the matching counter unchanged.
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
   * Both committed counters are always set; unlike updateMBeanOnTheRun, -1 is not skipped.
   */
  protected void updateMBeanAfterCommit(int recordsCommitted, int workUnitsCommitted) {
    if (activeBatchThread == null) {
      return;
    }
    activeBatchThread.setRecordsCommitted(recordsCommitted);
    activeBatchThread.setWorkUnitsCommitted(workUnitsCommitted);
  }

  /**
   * Aborts only when errors is strictly greater than the limit. With a limit of 5, the 6th error
   * aborts.
   */
  protected void abortIfMaxErrorsExceeded(int errors, Throwable e) {
    if (maxErrors >= 0 && errors > maxErrors) {
      // Uncommitted work is rolled back first. The log entries written below are then committed on
      // their own before the abort is thrown.
      executionContext.rollback();
      ApplicationError maxErrorsExceededError = new ApplicationError(
          StandardMessages.maximumRecoveryLimitExceeded(BigInteger.valueOf(maxErrors)));
      logger.error("Maximum error limit has been exceeded for thread", maxErrorsExceededError);
      // The worker's handlers see the limit error with an empty work unit.
      allowWorkerToHandleError(maxErrorsExceededError, new ThreadWorkUnit());
      ThreadAbortedException newException = new ThreadAbortedException(e);
      // The original message is logged as informational, and the thrown exception is flagged so it
      // is not logged again.
      if (e instanceof ApplicationError) {
        logServerMessage(((ApplicationError) e).getServerMessage(), MessageSeverityLookup.constants.INFORMATIONAL);
        newException.setLogServerMessage(false);
      }
      logException(maxErrorsExceededError, null);
      executionContext.commit();
      throw newException;
    }
  }

  protected boolean hasMaxErrorsBeenExceeded(int errors) {
    // Uses the same rule as abortIfMaxErrorsExceeded, but does not abort.
    return maxErrors >= 0 && errors > maxErrors;
  }

  /**
   * Warnings gathered in the session are moved to the worker's log and then cleared, so they are
   * not logged twice.
   */
  protected void logAccumulatedWarnings() {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    if (session.hasWarnings()) {
      for (ServerMessage message : session.getWarnings()) {
        ((AbstractThreadWorker) threadWorker).logWarning(message);
      }
      session.clearWarnings();
    }
  }

  @Override
  protected BatchThreadInstance_Id getBatchThreadInstanceId() {
    // Returns a fresh copy on every call, so changing the returned id never touches the stored
    // one.
    return this.copyId(this.batchThreadInstanceId);
  }

  private void setBatchThreadInstanceId(BatchThreadInstance_Id batchThreadInstanceId) {
    // Stored as a copy, so later changes to the caller's id object do not reach this field, unless
    // copying failed.
    this.batchThreadInstanceId = this.copyId(batchThreadInstanceId);
  }

  protected int getTotalErrors() {
    return totalErrors;
  }

  /**
   * The count is added to the running total; the caller decides how much.
   */
  protected void incrementTotalErrorsBy(int count) {
    totalErrors += count;
  }

  /**
   * Copies the id by writing it out and reading it back with Java serialization, so each caller
   * gets its own instance. If copying fails, the error is logged and the original instance is
   * returned. An IOException while closing the streams is rethrown wrapped rather than returned.
   */
  private BatchThreadInstance_Id copyId(BatchThreadInstance_Id id) {
    // Copies the id through serialization; if copying fails, the original
    // id is returned.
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
      copiedId = (BatchThreadInstance_Id) in.readObject();
    } catch (Exception e) {
      logger.error("Error copying BatchThreadInstance_Id: " + id, e);
      copiedId = id;
    } finally {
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

  @Override
  public GridExecutionContext getExecutionContext() {
    return executionContext;
  }

}
