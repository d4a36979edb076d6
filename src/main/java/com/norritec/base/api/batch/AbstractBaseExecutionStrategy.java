package com.norritec.base.api.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.program.file.FileControl;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.batch.BatchRunOrchestrationHelper;
import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.file.adapter.FileAdapterThreadLocalStorage;
import com.norritec.base.support.file.adapter.OracleCloudInfrastructureFileAdapter;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * This class is used to host code used by all types of worker execution strategies, including Single-Transaction and
 * Multi-Transaction strategies.  This class will also host code used by the CMRRUN strategies.
 * 
 */
public abstract class AbstractBaseExecutionStrategy {

	private final static Logger logger = LoggerFactory.getLogger(AbstractBaseExecutionStrategy.class);
	
	// Generates the key that links a logged exception in the server log to its message log entry.
	protected final static Random RANDOM = new Random();

	/**
	 * Returns the subtype of GridExecutionContext appropriate to the current grid.
	 */
	public abstract GridExecutionContext getExecutionContext();

	/**
	 * Returns an ID already loaded from the database.  Be very careful about calling this method.  It may return quick or 
	 * it may contact the DBMS -- depending upon the subclass which implements it.  You are advised NOT to call on any critical code
	 * paths, with the exception of updating the status of the BatchThread and BatchRun during the section of code during which the 
	 * worker is running (after invoking WorkerExecutionStrategy.beginInstance() and before calling WorkerExecutionStrategy.endInstance()).
	 * If calling this in other areas you risk inserting redundant DBMS calls of SELECT FOR UPDATEs.
	 */
	protected abstract BatchThreadInstance_Id getBatchThreadInstanceId();
	
	/**
	 * Rolls back the current work, logs the abort and cleans up; when the exception asks to complete in error,
	 * the thread and run are set to error status.
	 */
	public void abortThread(GridWorkAbortedException gridWorkAbortedException) {
		GridExecutionContext executionContext = getExecutionContext();
		// Roll back first so no partial changes from the failed work are committed by the cleanup
		// transaction below.
		executionContext.rollback();

		logger.error("Thread execution aborted: " + getBatchThreadInstanceId(), gridWorkAbortedException);

		// If an exception indicates it wants the server message logged, certainly do that.
		if (gridWorkAbortedException.shouldLogServerMessage()) {
			// This goes through logException with no work unit, so the message's call sequence is
			// not filled from a primary id.
			logServerMessage(gridWorkAbortedException);
		}
		
		// Perform a couple of operations in one transaction.  We want this transaction
		// to succeed at all costs -- trapping and logging exceptions without rethrowing ensures that.
		if (gridWorkAbortedException.completeInError()) {
			// The end time and "thread aborted" message written here are part of the transaction
			// committed below; if cleanup or lease renewal throws, the rollback in the catch
			// discards them.
			logThreadCompletedInErrorMessage();
		}

		// Exceptions are caught and not rethrown so the error status update further down still
		// runs.
		try{
			cleanupAfterFailure();
			executionContext.renewLeaseInTransaction();
			executionContext.commit();
		} catch(Exception e){
			executionContext.rollback();
			logException(e, null);
			executionContext.commitLoggingOnly();
		}
		
		if (gridWorkAbortedException.completeInError()) {
			// Renew the lease in a new transaction before updating any BatchRun-related entities.
			executionContext.renewLeaseInTransaction();
			// The status change runs in its own transaction, opened by the lease renewal above and
			// committed right after.
			updateThreadStatusError();
			executionContext.commit();
			
			if (gridWorkAbortedException instanceof RunAbortedException) {
				abortRun((RunAbortedException)gridWorkAbortedException);
			}
		}
	}

	protected void logServerMessage(GridWorkAbortedException abortedException) {
		logException(abortedException, null);
	}
	
	protected void logException(Throwable e, ThreadWorkUnit workUnit) {
		logException(e, MessageSeverityLookup.constants.SEVERE, workUnit);	
	}
	
	/**
	 * A throwable that is itself an ApplicationError logs only its ServerMessage and returns, with
	 * no stack trace or log key. A wrapper logs the nested message and then continues, and each
	 * later check can add its own entry, so one throwable may produce several messages.
	 */
	protected void logException(Throwable e, MessageSeverityLookup severity, ThreadWorkUnit workUnit) {
		// If the throwable is an error containing a ServerMessage, go ahead and log that.
		ApplicationError appError = ExceptionHelper.getThrowableIfExceptionHasInstanceOf(e, ApplicationError.class);
		if (appError != null) {
			logServerMessage(appError.getServerMessage(), severity);
			// If it is a ServerMessage and not just the wrapper, we're done.
			if (e instanceof ApplicationError) {
				return;
			}
		}
		
		// If this is a strategy which is supposed to propagate these exceptions to the caller, do not attempt to add further 
		// details by examining the stack trace.  We aren't doing a whole lot to help the caller out by looking at the stack trace 
		// when our primary responsibility is just to propagate the exception up the stack.
		String strategyClassName = this.getClass().getSimpleName();
		// The check compares simple class names, so a subclass of SingleTransactionStrategy with a
		// different simple name still takes this branch.
		if (!strategyClassName.equals(SingleTransactionStrategy.class.getSimpleName())) {
			// If this is used as a parallel runner, we need to check the stack trace for run aborted details
			Throwable rootCause = ExceptionHelper.getRootCause((Exception)e);
			if (rootCause != null ) {
				RunAbortedException runAbortError = ExceptionHelper.getThrowableIfExceptionHasInstanceOf(rootCause, RunAbortedException.class);
				if (runAbortError != null && runAbortError.getServerMessage() != null) {
					logServerMessage(runAbortError.getServerMessage(), severity);
				}
			}
		}
		
		GridWorkAbortedException gridWorkAbortedException = ExceptionHelper.getThrowableIfExceptionHasInstanceOf(e, GridWorkAbortedException.class);
		if (gridWorkAbortedException != null && gridWorkAbortedException.getServerMessage() != null) {
			logServerMessage(gridWorkAbortedException.getServerMessage(), severity);
		}

		// The random key may be negative, for example "-4821"; the same text goes into the server
		// log entry and the message log entry so the two can be matched.
		String logKey = Long.toString(RANDOM.nextLong());
		logger.error("An exception was caught executing work for batch instance " + getBatchThreadInstanceId() + 
				". The following key (" + logKey + ") matches the value provided on the message log table.", e);

		ServerMessage serverMessage = MessageRepository.exceptionWasThrown(logKey);
		setPrimaryIdInfo(serverMessage, workUnit);
		setProgramNameToWorkerClass(serverMessage);
		logServerMessage(serverMessage, severity);
	}

	
	/**
	 * A non-blank program name is kept as is. When the thread instance entity is not found, the
	 * message only reaches the server log as a warning.
	 */
	protected void logServerMessage(ServerMessage serverMessage, MessageSeverityLookup severity) {
		// Need to ensure the program name is set to the worker class since non-standard messages like
		// these may not produce sensible program names, like Java or BatchRunWorkerExecution, etc.
		if (StringUtilities.isBlankOrNull(serverMessage.getProgramName())) {
			setProgramNameToWorkerClass(serverMessage);
		}
		
		BatchThreadInstance instance = getBatchThreadInstanceId().getEntity();
		
		if (null != instance) {
			instance.logMessage(serverMessage, severity);
		} else {
			logger.warn("Batch thread instance id was null. Message: " + serverMessage);
		}
	}
	
	/**
	 * The call sequence is "~" + id class simple name + ":" + id value, e.g. "~BatchRun_Id:123"
	 * when IdHelper yields "123" for a BatchRun_Id.
	 */
	protected void setPrimaryIdInfo(ServerMessage serverMessage, ThreadWorkUnit workUnit) {
		// Fill in the call sequence from the work unit's primary id only when it is not already set.
		if (StringUtilities.isBlankOrNull(serverMessage.getCallSequence()) 
				&& workUnit != null && workUnit.getPrimaryId() != null) {
			Id id = workUnit.getPrimaryId();
			String idName = id.getClass().getSimpleName();
			String idValue = IdHelper.getIdValueString(id);
			serverMessage.setCallSequence("~" + idName + ":" + idValue);
		}
	}
	
	/**
	 * Sets the given ServerMessage's ProgramName property to that of the class implementing this method.  This output will be
	 * visible on the message details screens, but not elsewhere -- and its inclusion here is just a clear indicator that a 
	 * message originated from -- and failed to be processed by -- this worker.
	 * @param serverMessage
	 */
	protected abstract void setProgramNameToWorkerClass(ServerMessage serverMessage);

	private void logThreadCompletedInErrorMessage() {
		Session session = SessionHolder.getSession();
		BatchThread batchThread = getBatchThreadInstanceId().getBatchThreadId().getEntity();
		DateTime instanceEndDateTime = session.getSystemDateTime();

		//first update end date time for this instance 
		updateBatchInstanceEndDateTime(instanceEndDateTime);
		ServerMessage message = CommonMessages.threadAborted(batchThread.getId(), instanceEndDateTime);
		setProgramNameToWorkerClass(message);
		logServerMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
	}

	/**
	 * It's up to each strategy to determine,  for example:
	 *   - the code that needs to run (if any) after the worker fails
	 *   - the data which must be refreshed in the DTOs in order to succeed.
	 * 
	 * This method is called before doing any refresh or update of the thread or run.
	 */
	protected void cleanupAfterFailure() {
		// Nothing to do at this level.
	}
	
	/**
	 * Sets this thread and its BatchRun to error status, and runs the error post-processing algorithms
	 * once no thread of the run is below error status.
	 */
	private void updateThreadStatusError() {
		BatchRun_Id batchRunId = getBatchThreadInstanceId().getBatchThreadId().getBatchRunId();
				
		if (shouldUseCacheMap()) {
			// In cluster cache mode the thread's cache entry is removed before control is held and
			// statuses are changed.
			BatchClusterCache.removeFromRunMap(getBatchThreadInstanceId().getBatchThreadId());
		}

		//Holding control
		BatchRunOrchestrationHelper.holdBatchControl(batchRunId.getBatchControlId());
		BatchRun batchRun = batchRunId.getEntity();
		
		//update thread to be in ERROR status
		updateThreadStatus(ThreadStatusLookup.constants.ERROR);
		
		//update run to be in ERROR status
		BatchRun_DTO batchRunDTO = batchRun.getDTO();
		batchRunDTO.setRunStatus(RunStatusLookup.constants.ERROR);
		batchRun.setDTO(batchRunDTO);
	
		//get the lowest thread status of the run
		ThreadStatusLookup lowestThreadStatus = getLowestThreadStatus(batchRun, true);
		
		// Equal to ERROR means no thread of the run is in a lower status. Only then are the run's
		// end time and error post-processing applied; otherwise a thread still below ERROR
		// remains.
		if (lowestThreadStatus.compareTo(ThreadStatusLookup.constants.ERROR) == 0) {
			batchRunDTO = batchRun.getDTO();
			batchRunDTO.setEndDateTime(SessionHolder.getSession().getSystemDateTime());
			batchRun.setDTO(batchRunDTO);
	
			executeErrorPostProcessingAlgorithms(batchRunId);
		}
	}
	
	protected void updateBatchInstanceStartDateTime(DateTime instanceStartDateTime){
		//update start date time for this instance 
		BatchThreadInstance batchThreadInstance = getBatchThreadInstanceId().getEntity();
		BatchThreadInstance_DTO batchThreadInsDto = batchThreadInstance.getDTO();
		batchThreadInsDto.setStartDateTime(instanceStartDateTime);
		batchThreadInstance.setDTO(batchThreadInsDto);
	}
	
	protected void updateBatchInstanceEndDateTime(DateTime instanceEndDateTime){
		//update end date time for this instance 
		BatchThreadInstance batchThreadInstance = getBatchThreadInstanceId().getEntity();
		// A missing instance is logged and skipped instead of failing; the start time update above
		// has no such check.
		if (batchThreadInstance == null) {
			logger.error(
					"End date time will not be updated as nothing is found in database for thread instance  " + getBatchThreadInstanceId());
			return;
		}
		BatchThreadInstance_DTO batchThreadInsDto = batchThreadInstance.getDTO();
		batchThreadInsDto.setEndDateTime(instanceEndDateTime);
		batchThreadInstance.setDTO(batchThreadInsDto);
	}
	
	/**
	 * Whether the cluster cache map is used: clustered execution mode with quick end-of-thread updates enabled.
	 */
	protected boolean shouldUseCacheMap() {
		// True only in clustered execution mode with quick end-of-thread updates not disabled by
		// the application property.
		return GridNodeConfiguration.isClusteredExecutionMode && !ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.batch.quickEndOfThreadUpdatesDisabled");
	}

	
	protected void updateThreadStatus(ThreadStatusLookup status) {
		//now update thread
		BatchThread batchThread = getBatchThreadInstanceId().getBatchThreadId().getEntity();
		BatchThread_DTO batchThreadDto = batchThread.getDTO();
		batchThreadDto.setThreadStatus(status);		
		batchThread.setDTO(batchThreadDto);
	}

	/**
	 * In clustering mode, a buffer between loading this info and getting minimum status is added to make sure all pending thread execution updates are done
	 * @return the lowest status in the threads
	 */	
	protected ThreadStatusLookup getLowestThreadStatus(BatchRun batchRun, boolean inProgOK) {
		// Polling is used only for bulk submissions with the cache map. Other threads' updates may
		// not be visible yet, so the query is repeated about once a second for up to 10 seconds,
		// roughly ten attempts.
		if(getSubmissionParameters().isBulkSubmission() && shouldUseCacheMap()) {
			// Adding buffer time for all threads to finish their updates
			long timeToQuit = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
			ThreadStatusLookup lookup;
			do {
				lookup = execQueryForLowestThreadStatus(batchRun);
				//the run should be consistent now if all threads are not in-progress
				if (lookup.isComplete() || lookup.isError()) {
					return lookup;
				}

				logger.info("Repeating end-of-job visibility check for " + batchRun.getId().toString());
				try {
					TimeUnit.SECONDS.sleep(1);
				} catch (InterruptedException e) {
					throw LoggedException.wrap(logger,
							"Unexpected InterruptedException while performing end-of-job visibility check for "
									+ batchRun.getId().toString() + " - the job status will need to be manually corrected", e);
				}
			} while(System.currentTimeMillis() < timeToQuit);

			logger.info("Some threads are still in in-progress status which may be error out by housekeeping daemon later");
			// After the deadline the last result is returned even if it is still in progress.
			return lookup;
		}

		return execQueryForLowestThreadStatus(batchRun);
	}

	/**
	 * Get submission parameters from sub-class
	 */
	protected abstract SubmissionParameters getSubmissionParameters();

	private ThreadStatusLookup execQueryForLowestThreadStatus(BatchRun batchRun) {
		Session session = SessionHolder.getSession();
		Query query = session.createQuery("from BatchThread batchThread where batchThread.id.batchRun = :batchRun", this.getClass().getSimpleName());
		query.bindEntity("batchRun", batchRun);
		// MIN over the thread statuses returns one aggregate row, so firstRow yields the lowest
		// status of all threads of the run.
		query.addResult("lookup", "MIN(batchThread.threadStatus)");
		return (ThreadStatusLookup) query.firstRow();
	}
	
	protected void executeErrorPostProcessingAlgorithms(BatchRun_Id batchRunId){
		// Extra parameters and thread count come from this strategy's submission parameters.
		batchRunId.getEntity().executeErrorPostProcessingAlgorithms(getSubmissionParameters().getExtraParameters(), getSubmissionParameters().getThreadCount());
	}
	
	private void abortRun(RunAbortedException exception) { 
		if (exception.shouldLogServerMessage()) {
		}
	}
	
	/**
	 * Clears per-thread file state in this order: thread-local adapter storage, the cached file
	 * instance wrapper, then the FileControl factory. This runs before the same runnable thread
	 * takes the next thread.
	 */
	public void cleanUpThread() {
		//Clean up the same thread runnable thread local storage before
		//running next thread.
		cleanFileAdapterThreadLocalStorage();
		
		OracleCloudInfrastructureFileAdapter.flushCachedFileInstanceWrapper();
		
		FileControl.Factory.flush();
	}
	
	protected void cleanFileAdapterThreadLocalStorage() {
		FileAdapterThreadLocalStorage.clear();
	}
}
