package com.norritec.base.support.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.support.batch.logging.BatchLogWriter;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This class provides the code to execute batch work in its own session and exception
 * handling. This code is common to both Java and Cobol batch work.
 * 
 * @see GenericJavaBatchProgram
 *  
 *
 */

public abstract class BatchWorkInSessionExecutable implements Runnable {

	/**
	 * Logger for this class.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BatchWorkInSessionExecutable.class);
	private final GridWork gridWork;
	private final GridExecutionContext executionContext;
	private final SubmissionParameters submissionParameters;

	public BatchWorkInSessionExecutable(GridWork gridWork, GridExecutionContext executionContext, SubmissionParameters submissionParameters) {
		this.gridWork = gridWork;
		this.executionContext = executionContext;
		this.submissionParameters = submissionParameters;
	}

	/**
	 * Every run goes through the wrapped batch session for the connection named by the submission
	 * parameters. The callback returns null because only its side effects are used.
	 */
	public void run() {
		String connectionName = RequestContextHelper.getConnectionName(submissionParameters);
		ThreadWorkerExecuteUnitWrapper.executeWrappedBatchSession(connectionName, submissionParameters, (status) -> {
			privateRun(connectionName, status);
			return null;
		});
	}
	
	/**
	 * Runs the batch work in a transaction started for the given connection name,
	 * removes the work from the execution context and commits.
	 */
	private void privateRun(String connectionName, ThreadWorkerExecuteUnitWrapper.BatchSessionStatus status) {

		// The transaction is started first so that every later step runs inside it, including the
		// poison-work removal and the commit.
		executionContext.startTransaction(submissionParameters.getUserId(), submissionParameters.getLanguageId(), connectionName);
		Date processDate = submissionParameters.getProcessDate();
		// Build the process date time from the process date and the current system time
		if(processDate != null) {
			// Only the date comes from the submission and the time of day is the current system
			// time. Without a process date the session keeps its own process date time.
			Time systemTime = SessionHolder.getSession().getSystemDateTime().getTime();
			((FrameworkSession)SessionHolder.getSession()).setProcessDateTime(new DateTime(processDate,systemTime));
		}
		
		// This is configured before the try so that the finally block can always call
		// configureThreadEnd.
		ThreadLoggingHelper loggingHelper = ThreadLoggingHelper.configureThreadStart(submissionParameters);
		// This stays null if opening the writer fails, which is why the finally block checks it
		// before closing.
		BatchLogWriter batchLogWriter = null;
		// This stays null for work that is not an AbstractBatchWork, and the start and end log
		// lines then show null.
		BatchThread_Id threadId = null;

		try {
			// Boolean.valueOf is true only for "true", ignoring case. A null or any other text
			// keeps validation enabled. The flag is reset to false in the finally block so it does
			// not carry over to the next work run on this thread.
			String isparentEntityDefaultValidationDisabled = submissionParameters.getBypassParentDefaultValidation();
			ThreadlocalStorage.getLinkedStorage().setParentEntityDefaultValidationDisabled(
				Boolean.valueOf(isparentEntityDefaultValidationDisabled));
			if (gridWork instanceof AbstractBatchWork) {
				threadId = ((AbstractBatchWork)gridWork).getBatchThreadId();
			}
			batchLogWriter = BatchLogWriter.open(submissionParameters.getBatchControlId(), getThreadDescriptionForLogFile(),
				SessionHolder.getSession().getSystemDateTime(), threadId);

			// We assume that we will succeed by default.
			boolean success = true;
			String errorMessage = null;

			// Work whose execution attempts are used up is not run again. It is removed as failed,
			// with the reason as its error message.
			if (gridWork.noMoreExecutionAttempts()) {
				errorMessage = handlePoisonWork();
				success = false;
			} else {
				logger.info("ThreadId = " + threadId + " has started");
				doBatchWorkInSession();
				success = true;
			}
			logger.info("Preparing to remove work.");
			// Removal and commit share the transaction with the work, so a failure here also lands
			// in the catch below.
			executionContext.removeWork(gridWork, success, errorMessage);
			getExecutionContext().commit();
		} catch (Throwable e) {
			logger.error("Exception trapped while executing batch work ", e);
			boolean isInstanceFailure = e instanceof GridWorkInstanceFailureException;
			// if the exception is not instance failure then execute exception handler event
			// otherwise skip. 
			if (!isInstanceFailure) {
				logger.info("Handling trapped error");
				executionContext.handleException(e);
			}

			logger.info("Rolling back");
			// The rollback discards the work's own changes. For failures other than instance
			// failures, the removal and any restart-data status changes below are then committed
			// on their own.
			executionContext.rollback();

			// if the work is not instance failure remove the work as failed and commit;
			// instance failures keep the work.
			if (!isInstanceFailure) {
				boolean success = false;
				logger.info("Removing work");
				executionContext.removeWork(gridWork, success, printTraceToString(e));
				// This must run before the commit so that the thread and run status changes it
				// makes are saved together with the removal.
				checkIfRestartDataError(e);
				logger.info("Commit");
				getExecutionContext().commit();
			}
		} finally {
			logger.info("Configuring the end of batch thread execution");
			// Cleanup runs on success and failure alike. The thread-bound session is released
			// last, after the log writer is closed.
			ContextHolder.getContext().releaseHoldableSession();
			loggingHelper.configureThreadEnd();
			ThreadlocalStorage.getLinkedStorage().getJmsSenderHelper().close();

			ThreadlocalStorage.getLinkedStorage().setParentEntityDefaultValidationDisabled(false);

			logger.info("ThreadId = " + threadId + " has completed");
			logger.info("Closing log writer");
			if(batchLogWriter != null) {
				batchLogWriter.close();
			}
			executionContext.releaseThreadBoundSession();
		}

	}

	/**
	 * Puts the thread and batch run in error when the failure was caused by restart data
	 * that could not be parsed or saved persistent data that could not be loaded.
	 */	
	private void checkIfRestartDataError(Throwable e) {
		
		// Only the message of the throwable itself is matched, by prefix, and its causes are not
		// checked. A null message means nothing is changed.
		Throwable throwable = e;
		String message = throwable.getMessage();
		if (message == null) {
			return;
		}
		
			if (message.startsWith("Unable to parse restart data")) {
				// When this property is set, a parse failure leaves the thread and run status as
				// they are.
				if (ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.batch.autoDoNotAttempRestartDisabled")) {
					return; //if the property is already set then the automatic steps with do not attempt restart are not needed.
				}
				if (gridWork instanceof AbstractBatchWork) {
					BatchThread_Id threadId = ((AbstractBatchWork)gridWork).getBatchThreadId();
					BatchRun_Id runId = threadId.getBatchRunId();
					updateThreadStatusError(runId,threadId);
				}
			}
		// Unlike the parse case, this is not controlled by the property, and it also logs a
		// message on the thread's last instance.
		if (message.startsWith("Could not load saved off persistent") && gridWork instanceof AbstractBatchWork) {
			BatchThread_Id threadId = ((AbstractBatchWork)gridWork).getBatchThreadId();
			BatchRun_Id runId = threadId.getBatchRunId();
			updateThreadStatusError(runId,threadId);
			logMessage(threadId);
		}
	}
	
	private void updateThreadStatusError(BatchRun_Id batchRunId, BatchThread_Id threadId) {
		// The batch control is held and the thread put in error whatever the run status. A
		// complete run is then left alone. An errored run marked do-not-attempt-restart only gets
		// an end date. Any other run is set to error with the current time as its end.
		BatchRunOrchestrationHelper.holdBatchControl(batchRunId.getBatchControlId());
		BatchRun batchRun = batchRunId.getEntity();
		updateThreadStatus(threadId);
		if(batchRun.getRunStatus().isComplete()) {
			return;
		}
		
		else if(batchRun.getRunStatus().isError() && batchRun.getDoNotAttemptRestart().isTrue()) {
				updateBatchRunEndDate(batchRun);
		} else {
			BatchRun_DTO dto = batchRun.getDTO();
			dto.setRunStatus(RunStatusLookup.constants.ERROR);
			dto.setEndDateTime(SessionHolder.getSession().getSystemDateTime());
			batchRun.setDTO(dto);
		}
	}
	
	private void updateBatchRunEndDate(BatchRun batchRun) {
		ThreadStatusLookup lowestThreadStatus = execQueryForLowestThreadStatus(batchRun);
		// The end date is set only when the lowest status over all threads of the run equals
		// ERROR.
		if(lowestThreadStatus.compareTo(ThreadStatusLookup.constants.ERROR) == 0) {	
			BatchRun_DTO dto = batchRun.getDTO();
			dto.setEndDateTime(SessionHolder.getSession().getSystemDateTime());
			batchRun.setDTO(dto);
		}	

	}

	/**
	 * This returns the minimum thread status over every thread of the given run, taken from the
	 * first row of the aggregate query.
	 */
	private ThreadStatusLookup execQueryForLowestThreadStatus(BatchRun batchRun) {
		Session session = SessionHolder.getSession();
		Query query = session.createQuery("from BatchThread batchThread " +
			"where batchThread.id.batchRun = :batchRun", getClass().getSimpleName());
		query.bindEntity("batchRun", batchRun);
		query.addResult("lookup", "MIN(batchThread.threadStatus)");
		return (ThreadStatusLookup)query.firstRow();
	}
	
	/**
	 * This is protected so subtypes can change how the thread is put in error.
	 */
	protected void updateThreadStatus(BatchThread_Id threadId) {
		BatchThread batchThread = threadId.getEntity();
		BatchThread_DTO batchThreadDto = batchThread.getDTO();
		
		batchThreadDto.setThreadStatus(ThreadStatusLookup.constants.ERROR);
		batchThread.setDTO(batchThreadDto);
	}
	
	private void logMessageToBRT(BatchThread_Id threadId) {
		BatchThread batchThread = threadId.getEntity(); //Get the batch thread that was attempted to execute
		if(batchThread == null) {
		    return;
		}
		BatchThreadInstance batchThreadInstance = batchThread.getLastInstance(); 
		if(batchThreadInstance == null)  {
		    return;
		}
		batchThreadInstance.logMessage(BatchMessages.unableToParseRestartData(), MessageSeverityLookup.constants.ERROR);
	}
	
	private void logMessage(BatchThread_Id threadId) {
		BatchThread batchThread = threadId.getEntity(); //Get the batch thread that was attempted to execute
		if(batchThread == null) {
		    return;
		}
		//Now get the last batch thread instance of this thread
		BatchThreadInstance batchThreadInstance = batchThread.getLastInstance(); 
		if(batchThreadInstance == null)  {
		    return;
		}
		batchThreadInstance.logMessage(BatchMessages.resartDateNotRecoverable(), MessageSeverityLookup.constants.ERROR);
	}
	
	/*
	 * Gets the thread description for the log file name.
	 */
	protected abstract String getThreadDescriptionForLogFile();

	/**
	 * Gives an accurate reason why the work is not executing.
	 * 
	 * @return a brief message indicating why the work is not executing.
	 */
	private String handlePoisonWork() {
		// The current attempt is not counted, so the message reports the attempts already made.
		// For example, current attempt 4 gives 3.
		ServerMessage message = MessageRepository.maxWorkSumbissionAttemptsReached(gridWork.getCurrentSubmissionAttempt() - 1L);
		logger.error(message);
		logPoisonWorkMessage(message);
		return message.toString();
	}

	/**
	 * Allows subtypes to log the poison work message.
	 * The message is always logged in to the system log. 
	 * @param message the server message
	 */
	protected void logPoisonWorkMessage(ServerMessage message) {
	}

	/**
	 * Does the work in session at hand.
	 */
	protected abstract void doBatchWorkInSession();

	/**
	 * Gives subtypes access to the grid execution context.
	 */
	protected final GridExecutionContext getExecutionContext() {
		return executionContext;
	}

	/**
	 * Returns the stack trace as an error string.
	 */
	private String printTraceToString(Throwable e) {
		// The full stack trace text becomes the error message stored when the work is removed.
		StringWriter errorStringWriter = new StringWriter();
		PrintWriter errorPrintWriter = new PrintWriter(errorStringWriter);
		e.printStackTrace(new PrintWriter(errorPrintWriter));
		errorPrintWriter.flush();
		errorPrintWriter.close();
		return errorStringWriter.toString();
	}


	
}
