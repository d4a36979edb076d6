/*
 * Runs a Cobol batch program as grid work. doExecuteWork logs the thread start, checks for an
 * abort, then runs an inner BatchWorkInSessionExecutable. Its doBatchWorkInSession builds the
 * thread instance id and a CobolBasedExecutionStrategy, initializes logging, and executes
 * GenericCobolBatchProgram through the worker wrapper. On failure it rolls back, rethrows
 * interruption exceptions unchanged, and otherwise wraps the failure in a GridWorkAbortedException
 * that the strategy uses to abort the thread. On both success and failure, the batch run's end
 * time is set when the lowest thread status in the run equals COMPLETE or ERROR.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CobolBasedExecutionStrategy;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.support.cluster.BatchInterruptionHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CobolBatchWork extends AbstractBatchWork {

	private static final Logger logger = LoggerFactory.getLogger(CobolBatchWork.class);
	private String programName;

	public CobolBatchWork(String programName, DateTime submitSystemTime, BatchThread thread, SubmissionParameters submissionParameters) {
		super(submitSystemTime, thread, submissionParameters);
		this.programName = programName;
	}

	/**
	 * Thread start and end are logged around the whole in-session run. On failure, logThreadEnd(e)
	 * records the error and the same throwable is rethrown unchanged.
	 */
	protected void doExecuteWork(GridExecutionContext executionContext) {
		logThreadStart();
		try{
			checkIfExecutionAborted();
			DoExecuteWorkInSession doExecuteWorkInSession = new DoExecuteWorkInSession(executionContext, getSubmissionParameters());
			doExecuteWorkInSession.run();
			logThreadEnd();
		}catch (Throwable e) {
			//log the end of the thread with the failure
			logThreadEnd(e);
			//throw back the exception for further process by the client code.
			throw e;
		}
	}

	public ThreadlocalStorage getLocalStorage() {
		return ThreadlocalStorage.getLinkedStorage();
	}

	public String getProgramName() {
		return programName;
	}

	private class DoExecuteWorkInSession extends BatchWorkInSessionExecutable {

		private transient final Logger theLogger = logger;

		public DoExecuteWorkInSession(GridExecutionContext executionContext, SubmissionParameters submissionParameters) {
			super(CobolBatchWork.this, executionContext, submissionParameters);
		}

		protected void doBatchWorkInSession() {

			BatchThreadInstance_Id batchThreadInstanceId = null;
			CobolBasedExecutionStrategy cobolBasedExecutionStrategy = null;

			try {

				theLogger.debug("Executing cobol batch program: " + programName);
				FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
				
					
				// Pairs this work's batch thread id with the session's batch instance id, so the
				// strategy and logging point at the current instance of the thread.
				batchThreadInstanceId = new BatchThreadInstance_Id(getBatchThreadId(), session.getBatchInstanceId());
				cobolBasedExecutionStrategy = new CobolBasedExecutionStrategy(
						batchThreadInstanceId, getExecutionContext(), CobolBatchWork.this);

				// Checked again once the strategy exists, so an abort thrown here reaches the
				// catch with a strategy available to abort the thread.
				checkIfExecutionAborted();

				initializeLoggingStrategy( batchThreadInstanceId);

				GenericCobolBatchProgram batchProgram = new GenericCobolBatchProgram();
				ThreadWorkerExecuteUnitWrapper.executeWrappedBatchWork(batchProgram, getSubmissionParameters(), programName,
					batchThreadInstanceId);
				addEndTimeToBatchRun();
			} catch (Throwable e) {
				// Rollback comes first, so the program's uncommitted changes are discarded before
				// abortThread and addEndTimeToBatchRun write.
				getExecutionContext().rollback();
				// Interruption exceptions bypass wrapping, thread abort and end-time stamping, and
				// propagate as they are.
				if(BatchInterruptionHelper.shouldInterruptException(e)){
					throw e;
				}
				//wrap the failure so that the thread can be aborted with it
				GridWorkAbortedException gridWorkAbortedException = null;

				if(e instanceof GridWorkAbortedException){
					gridWorkAbortedException = (GridWorkAbortedException)e;
				}else {
					gridWorkAbortedException = new GridWorkAbortedException(e);
				}
				// Instance failures are not flagged complete-in-error.
				// BatchWorkInSessionExecutable also skips removing the work for them, leaving it
				// for another attempt.
				if (!(gridWorkAbortedException instanceof GridWorkInstanceFailureException)) {
					gridWorkAbortedException.setCompleteInError(true);
				}
				// The strategy is null when the failure happened before it was built, for example
				// while creating the instance id. Then the thread can only be reported in the log.
				if (null != cobolBasedExecutionStrategy) {
					cobolBasedExecutionStrategy.abortThread(gridWorkAbortedException);
				} else {
					logger.error("Unable to abort thread and the strategy was null for batch thread id " + getBatchThreadId());
				}
				addEndTimeToBatchRun();

				throw gridWorkAbortedException;
			} finally {

				// cleanUpThread runs on both success and failure, but only when the strategy was
				// created.
				if (null != cobolBasedExecutionStrategy) {
					cobolBasedExecutionStrategy.cleanUpThread();
				}
			}

		}

		protected String getThreadDescriptionForLogFile() {
			return CobolBatchWork.this.getThreadDescriptionForLogFile();
		}
	
		/**
		 * Both paths call this, so the run gets an end time whenever the minimum thread status
		 * equals COMPLETE or ERROR. For example, a run whose threads are all COMPLETE gets the
		 * current system time; any other minimum leaves the end time untouched.
		 */
		private void addEndTimeToBatchRun() {
			BatchRun batchRun = CobolBatchWork.this.getBatchThreadId().getBatchRun();
			ThreadStatusLookup lowestThreadStatus = getLowestThreadStatus(batchRun);
			if(lowestThreadStatus.compareTo(ThreadStatusLookup.constants.COMPLETE) == 0) {
				BatchRun_DTO dto = batchRun.getDTO();
				dto.setEndDateTime(SessionHolder.getSession().getSystemDateTime());
				batchRun.setDTO(dto);
			}	
			else if(lowestThreadStatus.compareTo(ThreadStatusLookup.constants.ERROR) == 0){
				BatchRun_DTO dto = batchRun.getDTO();
				dto.setEndDateTime(SessionHolder.getSession().getSystemDateTime());
				batchRun.setDTO(dto);	
			}
		
		}
		
		/**
		 * Returns the first row of a MIN over threadStatus for all threads in the run, cast to
		 * ThreadStatusLookup.
		 */
		private ThreadStatusLookup getLowestThreadStatus(BatchRun batchRun) {
			Session session = SessionHolder.getSession();
			Query query = session.createQuery("from BatchThread batchThread " +
				"where batchThread.id.batchRun = :batchRun", getClass().getSimpleName());
			query.bindEntity("batchRun", batchRun);
			query.addResult("lookup", "MIN(batchThread.threadStatus)");
			return (ThreadStatusLookup)query.firstRow();
		}
	}
	
}
