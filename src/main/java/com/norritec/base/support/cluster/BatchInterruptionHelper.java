/*
 * Moves batch threads that failed with a retryable error into the distributed stopped-thread
 * cache, and later turns each cached entry into a delayed resubmission of that thread's batch job.
 * shouldInterruptException checks that interruptions are enabled and that the error matches one of
 * the listed classes. handleInterruptions then marks the thread INTERRUPTED with a raised retry
 * count in a new session, and caches a StoppedThreadDetails keyed by thread id.
 * processInitialInterruptions seeds the same cache from threads already stored as INTERRUPTED.
 * processInterruptionsFromCache copies the thread's last job into a new pending job, delayed
 * exponentially by retry count, and ends the old job. All methods except the three that open their
 * own session need a current session in SessionHolder.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadInterruptedException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueueExtraParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.NamedCache;

import java.math.BigInteger;
import java.sql.SQLRecoverableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/*
 * This class contains methods to handle batch interruption
 * - While running a batch program,if the program encounters any interrupting exception then
 * 		we put that thread in Interrupted status. 
 * - The batch threadId is stored in the STOPPED_BATCH_THREAD_QUEUE distributed cache.
 * - Threads taken from the STOPPED_BATCH_THREAD_QUEUE are processed i.e another submission is created
 * 		if the thread has not reached maxRetries count yet.
 */
public class BatchInterruptionHelper {

	/**
	 * Sentinel returned by updateThreadStatusToInterrupted when the run is flagged do-not-restart.
	 * privateHandleInterruptions then caches the thread as ENDED_WITH_ERROR instead of
	 * INTERRUPTED.
	 */
	private static final int DONOT_RETRY = Integer.MAX_VALUE;

	/*
	 * This proeprty controls the coeffeicient of exponential which is used to determine how long to wait before attempting
	 * to retry an interrupted thread
	 */
	private static final int WAIT_COEFFICIENT = 1;

	/*
	 * This property controls number of times a failed thread in interrupted status, will be retried
	 */
	private static final int MAX_RETRIES = ApplicationProperties
			.getNumericPropertyValue("com.oracle.ouaf.batch.interruptions.maxRetries", "Maximum thread retries allowed", 5);

	/**
	 * Supplies the random log keys used when no caller key exists, in processInitialInterruptions
	 * and processInterruptionsFromCache.
	 */
	private final static Random RANDOM = new Random();

	/*
	 * interruptedExceptions denotes the list of exceptions that we will interrupt i.e retry the
	 * thread on receiving these exceptions.
	 */
	private static final List<Class<?>> interruptedExceptions = new ArrayList<Class<?>>(Arrays.asList(OutOfMemoryError.class,
			ThreadInterruptedException.class, SQLRecoverableException.class));

	private static final Logger logger = LoggerFactory.getLogger(BatchInterruptionHelper.class);

	/**
	 * Runs inside the caller's session and commits nothing itself. The status change it makes on
	 * the thread row is saved only when the enclosing handleInterruptions commits. The cache
	 * entry, however, is written immediately.
	 */
	private static void privateHandleInterruptions(BatchThread_Id threadId, String logKey) {
		// no need to do anything if this thread is already in queue.
		try {
			// A thread id already present as a key means another path has queued it, so it is
			// neither re-marked nor queued twice and its retry count is not raised again.
			NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = CacheFactoryHelper.getStoppedBatchThreadQueue();
			if (stoppedThreadQueue.containsKey(threadId)) {
				return;
			}

			/*
			 * if the thread is in error or complete state then return.
			 */
			BatchThread batchThread = threadId.getEntity();
			// Finished threads, whether in error or complete, are not retried, so nothing is
			// written for them.
			if (batchThread.getThreadStatus().isError() || batchThread.getThreadStatus().isComplete()) {
				return;
			}

			// Fetched before the status update so the message goes to the instance that was
			// running when the error happened. It may be null when the thread never started an
			// instance.
			BatchThreadInstance thdIns = threadId.getEntity().getLastInstance();
			// put this on the queue
			int retryCount = updateThreadStatusToInterrupted(threadId);
			// Any real count, starting at 1 for a thread with no stored retries, is queued as
			// INTERRUPTED. The Integer.MAX_VALUE sentinel is queued as ENDED_WITH_ERROR instead.
			if (retryCount != DONOT_RETRY) {
				stoppedThreadQueue.put(threadId,
						new StoppedThreadDetails(StoppedThreadDetails.StoppedThreadType.INTERRUPTED, logKey, retryCount));
				logger.debug("Thread " + threadId + " sent to interrupted status");
				if (null != thdIns) {
					thdIns.logMessage(BatchMessages.sentToInterrupted(), MessageSeverityLookup.constants.SEVERE);
				}
			} else {
				stoppedThreadQueue.put(threadId,
						new StoppedThreadDetails(StoppedThreadDetails.StoppedThreadType.ENDED_WITH_ERROR, logKey, retryCount));
				if (null != thdIns) {
					thdIns.logMessage(BatchMessages.exceptionWasThrown(logKey), MessageSeverityLookup.constants.SEVERE);
				}
			}

		} catch (Throwable e) {
			logger.error(
					"Encountered unexpected exception while handling interruption. Exception is logged here for reference and would be thrown to bubble up the call stack",
					e);
			// Rethrown so that handleInterruptions sees the failure and falls back to its own
			// ENDED_WITH_ERROR entry.
			throw e;
		}
	}

	/**
	 * Handles one thread in a fresh system session and commits the status change. If anything
	 * throws, including the commit, the exception is logged and swallowed. The thread is then
	 * cached as ENDED_WITH_ERROR with retry count 0, unless an entry for it already exists.
	 */
	public static void handleInterruptions(final BatchThread_Id threadId, final String logKey) {
		try {
			new SessionExecutable<Void>() {
				public Void execute() throws Exception {
					privateHandleInterruptions(threadId, logKey);
					// The commit must follow privateHandleInterruptions, or the INTERRUPTED status
					// and retry count written through the thread DTO would not be saved.
					FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
					session.commit();

					return null;
				}
			}.doInNewSession("BatchInterruptionHelper.handleInterruptedException", createSystemRequestContext());
		} catch (Throwable e) {
			logger.error("Encountered unexpected exception while handling interruption for threadId " + threadId
					+ ". Exception is logged here for reference", e);
			NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = CacheFactoryHelper
					.getStoppedBatchThreadQueue();
			// putIfAbsent keeps any entry privateHandleInterruptions already put before the
			// failure, so an INTERRUPTED entry is not overwritten.
			stoppedThreadQueue.putIfAbsent(threadId,
					new StoppedThreadDetails(StoppedThreadDetails.StoppedThreadType.ENDED_WITH_ERROR, logKey, 0));
		}
	}

	/**
	 * System context with the language fixed to "ENG", shared by every session this class opens.
	 */
	private static RequestContext createSystemRequestContext() {
		RequestContext context = RequestContext.buildSystemRequestContext();
		context.setLanguageCode("ENG");
		return context;
	}

	/**
	 * Same as the single-thread form, but all threads share one session and one commit. A failure
	 * on any thread therefore caches every listed thread not yet present as ENDED_WITH_ERROR with
	 * retry count 0, logging the exception once per thread.
	 */
	public static void handleInterruptions(final List<BatchThread_Id> threadList, final String logKey) {
		try {
			new SessionExecutable<Void>() {
				public Void execute() throws Exception {
					for (BatchThread_Id threadId : threadList) {
						privateHandleInterruptions(threadId, logKey);
					}
					FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
					session.commit();

					return null;
				}
			}.doInNewSession("BatchInterruptionHelper.handleInterruptedException", createSystemRequestContext());
		} catch (Throwable e) {
			NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = CacheFactoryHelper
					.getStoppedBatchThreadQueue();
			for (BatchThread_Id threadId : threadList) {
				logger.error("Encountered unexpected exception while handling interruption for threadId " + threadId
						+ ". Exception is logged here for reference", e);

				stoppedThreadQueue.putIfAbsent(threadId,
						new StoppedThreadDetails(StoppedThreadDetails.StoppedThreadType.ENDED_WITH_ERROR, logKey, 0));
			}
		}
	}

	/**
	 * True only when the interruptions property is enabled and the error matches one of
	 * interruptedExceptions.
	 */
	public static boolean shouldInterruptException(Throwable e) {
		if (!isInterrruptionAllowed())
			return false;
		return isInterruptedException(e);
	}

	/**
	 * Walks the classes in list order and stops at the first one for which ExceptionHelper returns
	 * a non-null match. Only that match logs the error.
	 */
	private static boolean isInterruptedException(Throwable e) {
		Boolean interruptedException = Boolean.FALSE;
		ListIterator<Class<?>> interruptedExceptionsIter = interruptedExceptions.listIterator();

		while (interruptedExceptionsIter.hasNext()) {
			if (null != ExceptionHelper.getThrowableIfExceptionHasInstanceOf(e, interruptedExceptionsIter.next())) {
				interruptedException = Boolean.TRUE;
				logger.error("Interruptable exception/error caught", e);
				break;
			}
		}

		return interruptedException;
	}

	/**
	 * Reads the nullable property and returns it as a primitive boolean.
	 */
	public static boolean isInterrruptionAllowed() {
		return ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.batch.interruptions.allowed");
	}

	/**
	 * Maps every CI_BATCH_THD row in INTERRUPTED status to its stored retry count. The numeric key
	 * columns are read as BigDecimal and converted to the BigInteger parts of BatchRun_Id and
	 * BatchThread_Id. For example, batch code X, run 7, rerun 0, thread 3 with THD_RETRY_CNT 2
	 * gives the entry (X/7/0/3 → 2).
	 */
	public static Map<BatchThread_Id, Integer> getInterruptedThreads() {

		String stmt = "SELECT BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, BATCH_THREAD_NBR,THD_RETRY_CNT FROM CI_BATCH_THD WHERE THREAD_STATUS = :status ";

		PreparedStatement ps = SessionHolder.getSession().createPreparedStatement(stmt, "Fetching Interrupted Threads");

		ps.bindLookup("status", ThreadStatusLookup.constants.INTERRUPTED);

		Map<BatchThread_Id, Integer> output = new HashMap<BatchThread_Id, Integer>();

		QueryIterator<SQLResultRow> iter = ps.iterate();

		while (iter.hasNext()) {
			SQLResultRow res = iter.next();
			BatchRun_Id runId = new BatchRun_Id(new BatchControl_Id(res.getString("BATCH_CD")), res.getBigDecimal("BATCH_NBR")
					.toBigInteger(), res.getBigDecimal("BATCH_RERUN_NBR").toBigInteger());
			BatchThread_Id threadId = new BatchThread_Id(runId, res.getBigDecimal("BATCH_THREAD_NBR").toBigInteger());
			Integer retryCount = res.getBigDecimal("THD_RETRY_CNT").intValue();
			output.put(threadId, retryCount);
		}

		return output;
	}
	
	
	/**
	 * Looks for a PENDING job with the same batch code and thread number. Batch number and rerun
	 * number are not part of the filter, so a pending job for any run of that batch code counts.
	 */
	public static boolean doesSubmissionExist(BatchThread_Id threadId) {
		 
		String stmt = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCode "
				+ "AND BATCH_THREAD_NBR = :batchThreadNbr AND BATCH_JOB_STAT_FLG = :status";

		PreparedStatement ps = SessionHolder.getSession().createPreparedStatement(stmt,
				"Checking if Submbission exists for thread");

		ps.bindString("batchCode", threadId.getBatchRun().fetchIdBatchControl().getId().getIdValue(), "BATCH_CD");
		ps.bindBigInteger("batchThreadNbr", threadId.getBatchThreadNumber());
		ps.bindLookup("status", BatchJobStatusLookup.constants.PENDING);
		
		SQLResultRow res=ps.firstRow();
		return res!=null;
	}
   
	/*
	 * This method will load all the interrupted threads into STOPPED_BATCH_THREAD_QUEUE cache.
	 */
	public static void processInitialInterruptions() {
		// Runs in its own system session. The commit follows the cache loading.
		new SessionExecutable<Void>() {
			public Void execute() throws Exception {
				NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = CacheFactoryHelper
                    .getStoppedBatchThreadQueue();
				
				// Each stored thread gets a fresh random log key, keeps its stored retry count,
				// and is queued as INTERRUPTED. putIfAbsent leaves entries already in the cache
				// unchanged.
				Map<BatchThread_Id, Integer> interruptedThreads = BatchInterruptionHelper.getInterruptedThreads();
				for (BatchThread_Id threadId : interruptedThreads.keySet()) {
					int retryCount = interruptedThreads.get(threadId);
					String logKey = Long.toString(RANDOM.nextLong());
					stoppedThreadQueue.putIfAbsent(threadId,
							new StoppedThreadDetails(StoppedThreadDetails.StoppedThreadType.INTERRUPTED, logKey, retryCount));

				}
				FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
				session.commit();
				return null;

			}
		}.doInNewSession("BatchInterruptionHelper.processInitialInterruptions", createSystemRequestContext());
	}

	/**
	 * Returns true when no submission results from this call: the thread is from an older or
	 * do-not-restart run, it has passed MAX_RETRIES, or no source job could be used. Returns false
	 * when a pending job already exists or a new one was created. It reads the retry count from
	 * the cache entry, which must therefore exist for a thread that passes shouldProcessThread.
	 */
	public static boolean processInterruptionsFromCache(BatchThread_Id threadId) {
		NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue = CacheFactoryHelper
				.getStoppedBatchThreadQueue();
		String logKey = Long.toString(RANDOM.nextLong());
		

		// For threads from an older or do-not-restart run, only a severe message with a fresh log
		// key is written to the last instance.
		if (!shouldProcessThread(threadId)) {
			if (null !=threadId.getEntity().getLastInstance()){
				threadId.getEntity().getLastInstance().logMessage(BatchMessages.exceptionWasThrown(logKey), MessageSeverityLookup.constants.SEVERE);
			}
			
			return true;
		}
		int retryCount = ((StoppedThreadDetails) stoppedThreadQueue.get(threadId)).getRetryCount();

		// With the default MAX_RETRIES of 5, counts 1 to 5 are resubmitted and count 6 goes to the
		// max-retries branch.
		if (retryCount <= MAX_RETRIES) {
			
			// An existing pending job means a resubmission is already waiting, so none is added.
			if (!doesSubmissionExist(threadId)) {
				
				stampThreadInstaceEndDateTime(threadId);
				
				BatchThread batchThread = threadId.getEntity();
				// A thread still shown as pending or in progress is moved to INTERRUPTED. That
				// call also adds one to its stored retry count.
				if (batchThread != null && (batchThread.getThreadStatus().isPending() || batchThread.getThreadStatus().isInProgress())) {
					updateThreadStatusToInterrupted(threadId);
				}
				logger.debug("Creating submission for interrupted thread " + threadId);
				// The delay uses retryCount - 1. For example, count 1 waits 0 minutes, count 3
				// waits 3 minutes, and count 5 waits 15 minutes.
				return !createNewSubmisionForInterruptedThread(threadId, calcuateRetryTime(retryCount - 1));
			} else {
				return false;
			}
		} else {

			// maximum retries exceeded
			if (null !=threadId.getEntity().getLastInstance()){
				threadId.getEntity().getLastInstance().logMessage(BatchMessages.maxRetriesExceeded(), MessageSeverityLookup.constants.SEVERE);
			}
			return true;
		}
	}
	/*
	 * Stamps the end date and time of the last batch thread instance and logs a message that the thread was aborted.
	*/
	private static void stampThreadInstaceEndDateTime(BatchThread_Id threadId) {
		
		// Acts only when the thread and its last instance exist. It logs an informational aborted
		// message and sets the instance's end time to the session's system time through the DTO
		// round trip.
		if ((threadId.getEntity() != null) && (threadId.getEntity().getLastInstance()!=null)) {
			
			BatchThread batchThread = threadId.getEntity();
			DateTime instanceEndDateTime = SessionHolder.getSession().getSystemDateTime();
			// stamp the end dateTime of the instance
			BatchThreadInstance threadInstance = batchThread.getLastInstance();
			ServerMessage message = CommonMessages.threadAborted(batchThread.getId(), instanceEndDateTime);
			threadInstance.logMessage(message, MessageSeverityLookup.constants.INFORMATIONAL);
			BatchThreadInstance_DTO batchThreadInstanceDto = threadInstance.getDTO();
			batchThreadInstanceDto.setEndDateTime(instanceEndDateTime);
			threadInstance.setDTO(batchThreadInstanceDto);

		}
	}	
	
	// additional check to ensure we are not processing interruptions from previous batch runs
	private static boolean shouldProcessThread(BatchThread_Id threadId) {

		// Starts at zero, so a batch control with no last new run matches no real run number.
		BigInteger lastBatchRunNumber = BigInteger.ZERO;
		BatchRun batchRun = threadId.getBatchRunId().getBatchControl().getLastNewRun();
			
		if (batchRun != null) {
			lastBatchRunNumber = batchRun.fetchIdBatchNumber();
		}

		// True only when the thread's run is not flagged do-not-restart and its batch number
		// equals the control's latest new run. For example, a thread from run 41 when the latest
		// is 42 is skipped.
		if (!(threadId.getBatchRun().getDoNotAttemptRestart().isTrue()) && Objects.equals(threadId.getBatchRun().fetchIdBatchNumber(), lastBatchRunNumber))
				return true;
				
		return false;
		
	}


	/**
	 * Returns false, creating nothing, when no source job is found or the source is pending cancel
	 * or cancelled. Otherwise it copies the source job's settings into a new PENDING job that
	 * starts at retryTime and carries this thread's number. It also copies the extra parameters,
	 * ends the old job, and bumps the finished count.
	 */
	private static boolean createNewSubmisionForInterruptedThread(BatchThread_Id threadId, DateTime retryTime) {
		String batchJobId = getbatchJobSubmissionId(threadId);
		if (null == batchJobId) {
			return false;
		}
		
		BatchJobQueue_Id sourceBqId = new BatchJobQueue_Id(batchJobId);
		BatchJobQueue sourceBq = sourceBqId.getEntity();

		if (sourceBq.getBatchJobStatus().isPendingCancel() || sourceBq.getBatchJobStatus().isCanceled()) {
			logger.info("Batch Job with id " + sourceBq
					+ " is in pending cancel/cancelled state and a new submission will not be created for interrupted thread");
			return false;
		}
		
		BatchJobQueue_DTO sourceDTO = sourceBq.getDTO();
		BatchJobQueue_DTO targetDTO = (BatchJobQueue_DTO) (SessionHolder.getSession()
				.createDTO(BatchJobQueue.class));

		targetDTO.setBatchControlId(sourceDTO.getBatchControlId());
		targetDTO.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING);
		targetDTO.setBatchRerunNumber(sourceDTO.getBatchRerunNumber());
		targetDTO.setBatchStartDateTime(retryTime);
		targetDTO.setBatchThreadNumber(threadId.getBatchThreadNumber());
		targetDTO.setEmailAddress(sourceDTO.getEmailAddress());
		targetDTO.setIsTracingProgramEnd(sourceDTO.getIsTracingProgramEnd());
		targetDTO.setIsTracingProgramStart(sourceDTO.getIsTracingProgramStart());
		targetDTO.setIsTracingSQL(sourceDTO.getIsTracingSQL());
		targetDTO.setIsTracingStandardOut(sourceDTO.getIsTracingStandardOut());
		targetDTO.setLanguageId(sourceDTO.getLanguageId());
		targetDTO.setMaximumCommitRecords(sourceDTO.getMaximumCommitRecords());
		targetDTO.setMaximumTimeoutMinutes(sourceDTO.getMaximumTimeoutMinutes());
		targetDTO.setProcessDate(sourceDTO.getProcessDate());
		targetDTO.setThreadCount(sourceDTO.getThreadCount());
		targetDTO.setUserId(sourceDTO.getUserId());

		// The new job must exist before addSubmissionParameters, because each copied parameter is
		// keyed by the new job's id.
		BatchJobQueue bq = targetDTO.newEntity();
		addSubmissionParameters(bq, sourceBq);

		BatchThreadInstance thdIns = threadId.getEntity().getLastInstance();
		if (null != thdIns) {
			thdIns.logMessage(BatchMessages.newSubmissionCreated(bq.getId().getIdValue()),
					MessageSeverityLookup.constants.INFORMATIONAL);
		}
		logger.info("Creating a new submission for interrupted thread " + threadId + ": new " + bq + " scheduled for retryTime "
				+ retryTime);

		// when the source submission belongs to another thread, end the uninitialized job of this thread instead
		if (sourceBq.getBatchThreadNumber().intValue() > 0
				&& threadId.getBatchThreadNumber().intValue() != sourceBq.getBatchThreadNumber().intValue()) {
			// Only when this branch finds a job is the ended job switched from the source to it.
			// Otherwise the source job itself is ended.
			batchJobId = getUnintializedBatchJob(sourceBq, threadId);
			if (batchJobId != null) {
				sourceBqId = new BatchJobQueue_Id(batchJobId);
			}
		}
	
		endOriginalSubmission(sourceBqId);
       

       
		// count the original submission's thread as finished
		SubmissionParameters submissionParameters = sourceBq.createParameters();
		// The entry is looked up with the key of the original source job even when a different job
		// id was ended above.
		JobSubmissionEntry jobSubmissionEntry = BatchClusterCache.getJobSubmissionEntry(submissionParameters.getSubmissionKey());

		// A source job with thread number 0 adds nothing to the finished count.
		if (jobSubmissionEntry != null && !BigInteger.ZERO.equals(sourceBq.getBatchThreadNumber())) {
			int key = jobSubmissionEntry.getSubmissionKey();
			BatchClusterCache.updateFinishedCount(key, 1);
		}

		return true;
	}

		
	/**
	 * Sets the job's status to ENDED with a direct SQL update. The statement is closed in finally
	 * even when the update throws.
	 */
	private static void endOriginalSubmission(BatchJobQueue_Id jobId) {
		
		String batchJobSQL="UPDATE CI_BATCH_JOB  SET BATCH_JOB_STAT_FLG = :jobStatus  WHERE BATCH_JOB_ID = :batchJobId ";
		PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(batchJobSQL,
				BatchInterruptionHelper.class.getSimpleName());
		try {
			statement.bindId("batchJobId", jobId);
			statement.bindLookup("jobStatus", BatchJobStatusLookup.constants.ENDED); 
			statement.executeUpdate();
		} finally {
			statement.close();
		}
		
		
	}

	/**
	 * Copies each extra parameter's name and value into the new job. The source sequence number is
	 * kept under the new job id, so the copied parameters keep their order.
	 */
	private static void addSubmissionParameters(BatchJobQueue bq, BatchJobQueue sourceBq) {
		BatchJobQueueExtraParameters params = sourceBq.getExtraParameters();
		Iterator<BatchJobExtraParameter> iter = params.iterator();
		while (iter.hasNext()) {
			BatchJobExtraParameter_DTO sourceParamDTO = iter.next().getDTO();
			BatchJobExtraParameter_DTO targetParamDTO = bq.getExtraParameters()
					.newChildDTO();
			targetParamDTO.setId(new BatchJobExtraParameter_Id(bq.getId(), sourceParamDTO.getId().getSequence()));
			targetParamDTO.setBatchParameterName(sourceParamDTO.getBatchParameterName());
			targetParamDTO.setBatchParameterValue(sourceParamDTO.getBatchParameterValue());
			BatchJobExtraParameter targetParam = targetParamDTO.newEntity();
			bq.getExtraParameters().add(targetParam);
		}

	}

	/*
	 * Fetches the latest submission of the interrupted thread. If there is none, the latest
	 * non-scheduler submission for thread 0 of the same batch run is used.
	 */
	private static String getbatchJobSubmissionId(BatchThread_Id threadId) {
		// Both queries accept only the four listed status flags and return the newest job by start
		// time. The result is null when neither query finds a row.
		BatchRun run = threadId.getBatchRun();
		String stmt = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCd and BATCH_NBR= :batchNbr and BATCH_RERUN_NBR = :batchRerunNbr and BATCH_THREAD_NBR = :batchThreadNbr and BATCH_JOB_STAT_FLG IN ('ST','ED','PC','CA')  ORDER BY BATCH_START_DTTM DESC";
		PreparedStatement ps = null;
	
		try{
				ps = SessionHolder.getSession()
						.createPreparedStatement(stmt, "Fetching  Submission Key for Interrupted Thread");
	
					ps.bindString("batchCd", run.fetchIdBatchControl().getId().getIdValue(), "BATCH_CD");
					ps.bindBigInteger("batchNbr", run.fetchIdBatchNumber());
					ps.bindBigInteger("batchRerunNbr", run.fetchIdBatchRerunNumber());
					ps.bindBigInteger("batchThreadNbr", threadId.getBatchThreadNumber());
	
					// no submission for this thread number, fall back to thread 0
					if (ps.list().size() == 0) {
						stmt = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCd and BATCH_NBR= :batchNbr and BATCH_RERUN_NBR = :batchRerunNbr and BATCH_THREAD_NBR = 0 and USER_ID <> '@@SCHD@@' and BATCH_JOB_STAT_FLG IN ('ST','ED','PC','CA')  ORDER BY BATCH_START_DTTM DESC";
						// The first statement is closed before being replaced. The finally block
						// then closes whichever statement ps holds last.
						ps.close();
						ps = null;
					
						ps = SessionHolder.getSession()
							.createPreparedStatement(stmt, "Fetching  Submission Key for Interrupted Thread");
		
		     			ps.bindString("batchCd", run.fetchIdBatchControl().getId().getIdValue(), "BATCH_CD");
						ps.bindBigInteger("batchNbr", run.fetchIdBatchNumber());
						ps.bindBigInteger("batchRerunNbr", run.fetchIdBatchRerunNumber());
					} 
	
					SQLResultRow result=ps.firstRow();
					return null!=result ? result.getString("BATCH_JOB_ID"): null;
		}finally {
			if ( ps != null){
				ps.close();
			}
		}
		
	}

	
	/*
	 * a method to fetch batch jobs that have been in uninitialized state.
	 */
	public static String getUnintializedBatchJob(BatchJobQueue batchJobQueue, BatchThread_Id threadId) {
		// Matches jobs with batch number zero, this run's rerun number and thread number, the
		// given job's thread count, one of the two listed status flags, and a user id other than
		// the excluded value. It returns the newest such job id, or null when there is none.
		BatchRun run = threadId.getBatchRun();
		String stmt = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCd and BATCH_NBR= :batchNbr and BATCH_THREAD_CNT= :batchThreadCount and BATCH_THREAD_NBR= :batchThreadNbr and BATCH_RERUN_NBR = :batchRerunNbr and USER_ID <> '@@SCHD@@' and BATCH_JOB_STAT_FLG IN ('ST','ED')  ORDER BY BATCH_START_DTTM DESC";
		PreparedStatement ps = null;
	    try{
					ps = SessionHolder.getSession().createPreparedStatement(stmt, "Fetching  unintialized batch job");
		
					ps.bindString("batchCd", run.fetchIdBatchControl().getId().getIdValue(), "BATCH_CD");
					ps.bindBigInteger("batchNbr", BigInteger.ZERO);
					ps.bindBigInteger("batchRerunNbr", run.fetchIdBatchRerunNumber());
					ps.bindBigInteger("batchThreadNbr", threadId.getBatchThreadNumber());
					ps.bindBigInteger("batchThreadCount", batchJobQueue.getThreadCount());
		
					SQLResultRow result=ps.firstRow();
					return null!= result ? result.getString("BATCH_JOB_ID"): null;
		}finally {
			if ( ps != null){
				ps.close();
			}
		}
	
	}
	

	// ///////////////////////////////////////////////////////////////////////////
	// Private Utility Methods
	// ///////////////////////////////////////////////////////////////////////////
	private static DateTime calcuateRetryTime(int retries) {
		// Adds the computed minutes to the session's current system time.
		return SessionHolder.getSession().getSystemDateTime().addMinutes(calculateWaitTimeInMinutes(retries));
	}

	private static int calculateWaitTimeInMinutes(int retries) {
		// Gives WAIT_COEFFICIENT × (2^retries − 1) minutes. For example, retries 0 gives 0,
		// retries 2 gives 3, and retries 4 gives 15.
		return WAIT_COEFFICIENT * (((int) Math.pow(2, retries)) - 1);
	}

	/**
	 * For a do-not-restart run, no retry is counted: a pending thread is set to ERROR and the
	 * sentinel is returned. Otherwise the thread becomes INTERRUPTED with its retry count raised
	 * by one, where a null count counts as 0, and the new count is returned.
	 */
	private static int updateThreadStatusToInterrupted(BatchThread_Id threadId) {
		if ((threadId.getBatchRun().getDoNotAttemptRestart().isTrue())) {
			if (threadId.getEntity().getThreadStatus().isPending()) {
				updateThreadStatusToError(threadId);
			}

			return DONOT_RETRY;
		}

		BatchThread batchThread = threadId.getEntity();
		BatchThread_DTO batchThreadDto = batchThread.getDTO();

		batchThreadDto.setThreadStatus(ThreadStatusLookup.constants.INTERRUPTED);
		BigInteger retryCount = BigInteger.valueOf(getRetries(threadId)).add(BigInteger.ONE);
		batchThreadDto.setThreadRetriesCount(retryCount);

		batchThread.setDTO(batchThreadDto);

		return retryCount.intValue();
	}

	private static void updateThreadStatusToError(BatchThread_Id threadId) {

		BatchThread batchThread = threadId.getEntity();
		BatchThread_DTO batchThreadDto = batchThread.getDTO();

		batchThreadDto.setThreadStatus(ThreadStatusLookup.constants.ERROR);

		// The status change takes effect only when the DTO is set back on the entity.
		batchThread.setDTO(batchThreadDto);
		logger.debug("Thread " + threadId + " sent to error status");
	}

	/**
	 * A null stored count counts as zero retries.
	 */
	private static int getRetries(BatchThread_Id threadId) {

		return (threadId.getEntity().getThreadRetriesCount() == null ? 0 : threadId.getEntity().getThreadRetriesCount()
				.intValue());
	}
}
