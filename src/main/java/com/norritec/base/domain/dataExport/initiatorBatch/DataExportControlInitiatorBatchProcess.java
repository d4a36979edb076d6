/*
 * Finds maintenance objects whose data export control row has no initial export flag, and queues a
 * generated run of each one's export batch control. The main process checks its soft parameters
 * and runs one query to collect eligible objects. It turns each object into a thread work unit,
 * and the nested worker handles one object per unit. The worker skips a batch control that already
 * has a pending job. If the last initial run is still in progress with a job entry, it schedules
 * nothing and only closes that run when the cluster cache no longer knows its submission;
 * otherwise it inserts a pending job whose extra parameters merge the batch control's values with
 * the initiator's. Status repairs and new jobs are written in separate sessions that commit on
 * their own, apart from the worker thread's commit.
 */
package com.norritec.base.domain.dataExport.initiatorBatch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueueExtraParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRunThreads;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.batch.pluginDriven.BatchExtractFileHelper;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.dataExport.FileEncryptionHelper;
import com.norritec.base.domain.dataExport.initialExportBatch.MessageRepository;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataExportControlInitiatorBatchProcess extends DataExportControlInitiatorBatchProcess_Gen {

	/**
	 * Static, so the nested worker class logs through this same logger.
	 */
	public static final Logger logger = LoggerFactory.getLogger(DataExportControlInitiatorBatchProcess.class);

	/**
	 * Builds one work unit per eligible maintenance object, keyed by its id, and spreads them over
	 * the initiator's own thread count; with no eligible objects the job has an empty unit list.
	 */
	@Override
	public JobWork getJobWork() {
		List<ThreadWorkUnit> threadWorkUnits = new ArrayList<ThreadWorkUnit>();
		List<MaintenanceObject_Id> eligibleMOs = getAllEligibleMOs();
		for (MaintenanceObject_Id modId : eligibleMOs) {
			ThreadWorkUnit newUnit = new ThreadWorkUnit(modId);
			threadWorkUnits.add(newUnit);
		}
		return DefaultJobWork.createForThreadWorkUnitList(threadWorkUnits, getParameters().getThreadCount());
	}

	/**
	 * Runs the checks in a fixed order: path, prefix, records per file, then encryption. The first
	 * check that fails throws, so the later ones are not reached.
	 */
	@Override
	public void validateSoftParameters(boolean isNewRun) {
		validateFilePath();
		validateFileNamePrefix();
		validateRecordsPerFileParameter();
		validateFileEncryptionParams();
	}

	/**
	 * A null or blank prefix is accepted. Anything else must be ASCII letters and digits only, so
	 * "exp01" passes while "exp_01" or "exp 01" raises the invalid prefix error.
	 */
	private void validateFileNamePrefix() {
		String fileNamePrefix = getParameters().getFileNamePrefix();
		if (!StringUtilities.isBlankOrNull(fileNamePrefix)) {
			String pattern = "^[a-zA-Z0-9]*$";
			if (!fileNamePrefix.matches(pattern)) {
				throw new ApplicationError(MessageRepository.invalidFileNamePrefix());
			}
		}
	}

	/**
	 * A null value is accepted. Otherwise the count must be strictly positive: 500 passes, while 0
	 * or -1 raises the invalid records error.
	 */
	private void validateRecordsPerFileParameter() {
		BigInteger recordsInFile = getParameters().getRecordsFile();
		if ((recordsInFile != null) && (recordsInFile.compareTo(BigInteger.ZERO) <= 0)) {
			throw new ApplicationError(MessageRepository.invalidRecordsInFileParameter());
		}
	}

	/**
	 * A blank path skips validation entirely; only a supplied path is checked by the extract file
	 * helper.
	 */
	private void validateFilePath() {
		String filePath = getParameters().getFilePath();
		if (StringUtilities.isBlankOrNull(filePath)) {
			return;
		}
		BatchExtractFileHelper.validateFilePath(filePath);
	}

	/**
	 * Encryption is optional: when both key ring parameters are empty or null nothing is checked.
	 * Once either one is given, both are validated together with the manifest option.
	 */
	private void validateFileEncryptionParams() {
		String externalEncKeyRingCD = getParameters().getEncryptExternalKey();
		String encryptSignKeyRingCD = getParameters().getEncryptSignatureKey();
		if (StringUtilities.isEmptyOrNull(externalEncKeyRingCD) && StringUtilities.isEmptyOrNull(encryptSignKeyRingCD)) {
			return;
		} else {
			FileEncryptionHelper.validateFileEncryptParams(externalEncKeyRingCD, encryptSignKeyRingCD,
					getParameters().getManifestOption());
		}
	}

	/**
	 * Objects that fail the eligibility test are logged as errors and left out rather than failing
	 * the run, so the job continues with the rest.
	 */
	private List<MaintenanceObject_Id> getAllEligibleMOs() {
		List<MaintenanceObject_Id> eligibleMOs = new ArrayList<>();

		String statement = createQueryString();
		PreparedStatement query = SessionHolder.getSession().createPreparedStatement(statement, getClass().getName());

		for (QueryResultRow row : query.list()) {
			// The query returns only the maintenance object code, and the object's options are
			// then read from the metadata cache rather than from the row.
			MaintenanceObject_Id moId = new MaintenanceObject_Id(row.getString("MAINT_OBJ_CD"));
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
			if (isMOEligible(moInfo)) {
				eligibleMOs.add(moId);
			} else {
				logger.error(MessageRepository.MoNotEligibleForGeneralisedExport(moId.getTrimmedValue()).getMessageText());
			}
		}
		return eligibleMOs;
	}

	/**
	 * Eligible only when the export batch control option is non-empty and the data export class
	 * option is blank, or is neither "F1NO" nor "F1SE". For example, a batch control set with a
	 * blank class is eligible, while the same object with class "F1SE" is not.
	 */
	private boolean isMOEligible(MaintenanceObjectInfo moInfo) {
		return StringUtilities.notEmptyOrBlank(moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.EXPORT_BATCH_CONTROL))
				&& (StringUtilities.isBlankOrNull(moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.DATA_EXPORT_CLASS)) ? true
						: !(moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.DATA_EXPORT_CLASS).equals("F1NO")
								|| moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.DATA_EXPORT_CLASS).equals("F1SE")));
	}

	private String createQueryString() {
		StringBuilder queryString = new StringBuilder();
		// Selects only controls whose initial export flag is null after trimming; rows with the
		// flag set are never scheduled by this job.
		queryString.append("select MAINT_OBJ_CD from F1_DATA_EXPORT_CTRL where trim(F1_INIT_EXPORT_FLG) IS NULL");
		return queryString.toString();
	}

	@Override
	public Class<DataExportControlInitiatorBatchProcessWorker> getThreadWorkerClass() {
		return DataExportControlInitiatorBatchProcessWorker.class;
	}

	/**
	 * Processes one maintenance object per work unit, committing each unit under the standard
	 * commit strategy.
	 */
	public static class DataExportControlInitiatorBatchProcessWorker
		extends DataExportControlInitiatorBatchProcess_Gen.DataExportControlInitiatorBatchProcessWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful) {
			// No action needed
		}

		/**
		 * The unit's primary id is the maintenance object id placed there by getJobWork, so the
		 * cast holds for every unit this job creates.
		 */
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
			throws ThreadAbortedException, RunAbortedException {
			MaintenanceObject_Id moId = (MaintenanceObject_Id) unit.getPrimaryId();
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
			String batchControl = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.EXPORT_BATCH_CONTROL);
			Table primaryTable = moInfo.getPrimaryTableId().getEntity();
			// Either admin classification, system or non-system, counts as an admin table.
			boolean isAdminTable = primaryTable.getTableClassification().isAdminNonSystemTable() || primaryTable.getTableClassification().isAdminSystemTable();
			String overrideNumberOfThreads = getParameters().getOverrideNumberOfThreads();
			// The initiator's thread count is used only when the override parameter equals "Y" in
			// any case and the object's primary table is not an admin table. For example, "y" on a
			// non-admin table overrides, while "Y" on an admin table keeps the batch control's own
			// count.
			boolean overrideThreadCountFromInitiator = StringUtilities.notEmptyOrBlank(overrideNumberOfThreads) && overrideNumberOfThreads.equalsIgnoreCase("Y") && !isAdminTable;
			scheduleBatch(batchControl, moId, overrideThreadCountFromInitiator);
			// The unit always reports success; failures while scheduling are recorded through
			// addError instead.
			return new WorkUnitResult(true);
		}

		private void scheduleBatch(String batchControlString, MaintenanceObject_Id moId, boolean overrideThreadCountFromInitiator) {
			// The batch control code comes from the object's export batch control option, so the
			// entity lookup may find nothing when the option names a control that is not in the
			// database.
			BatchControl_Id bcId = new BatchControl_Id(batchControlString);
			BatchControl batchControl = bcId.getEntity();
			if (batchControl == null) {
				logger.error("A General Export Batch Option of " + batchControlString + " was defined on MO " + moId.getTrimmedValue() + " but does not exist in the database");
				addError(MessageRepository.InvalidBatchControlInMoOptions(batchControlString, moId));
			}
			checkBatchControlandSchedule(batchControl, overrideThreadCountFromInitiator);
		}

		/**
		 * A pending job blocks any new run. If the last initial run is in progress and has a
		 * matching job entry, the method only repairs its status and returns. In every other case,
		 * such as no last run, a finished run, or an in-progress run without a job entry, a new
		 * run is scheduled.
		 */
		private void checkBatchControlandSchedule(BatchControl batchControl, boolean overrideThreadCountFromInitiator) {
			if (isJobPending(batchControl)) {
				logger.debug("Not scheduling new run for " + batchControl.getId().getTrimmedValue() + " because there is already a pending job.");
			} else {
				BatchRun lastExistingRun = getLastInitialRun(batchControl.getId());
				if (lastExistingRun == null) {
					logger.debug("Scheduling new run for " + batchControl.getId().getTrimmedValue() + " because last run was not found");
				} else {
					boolean inRunProgress = lastExistingRun.getRunStatus().equals(RunStatusLookup.constants.IN_PROGRESS);
					BatchJobQueue batchJob = getBatchJobQueueInstance(lastExistingRun);
					if ((batchJob != null) && inRunProgress) {
						updateStatusIfNecessary(batchJob, lastExistingRun.getId());
						return;
					}
				}
				scheduleRun(batchControl, overrideThreadCountFromInitiator);
			}
		}

		/**
		 * Matches the job queue entry by batch number and batch control, restricted to rerun
		 * number zero to line up with the initial run.
		 */
		private BatchJobQueue getBatchJobQueueInstance(BatchRun batchRun) {
			Query<BatchJobQueue> query = createQuery("from BatchJobQueue bjq where bjq.batchNumber = :runNumber "
				+ "and bjq.batchRerunNumber = 0 " + "and bjq.batchControl = :batchControl", "get batch job related to batch run");
			BatchRun_Id runId = batchRun.getId();
			query.bindBigInteger("runNumber", runId.getBatchNumber());
			query.bindEntity("batchControl", runId.getBatchControl());
			return query.firstRow();
		}

		/**
		 * Reads the thread pool from the job's DIST-THD-POOL extra parameter and falls back to the
		 * default scheduled job pool when it is blank. The run is closed only when that pool's
		 * service is available and the cluster cache has no submission entry for the job's key. If
		 * the service is unavailable, nothing is changed.
		 */
		private void updateStatusIfNecessary(BatchJobQueue batchJob, BatchRun_Id runId) {
			SubmissionParameters submissionParameters = batchJob.createParameters();
			String poolName = submissionParameters.getExtraParameters().getProperty("DIST-THD-POOL");
			if (StringUtilities.isBlankOrNull(poolName)) {
				poolName = DistributedThreadPoolId.DEFAULT_SCHEDULED_JOB_THREAD_POOL.getValue();
			}
			if (BatchClusterCache.isServiceAvailable(poolName)) {
				if (BatchClusterCache.getJobSubmissionEntry(submissionParameters.getSubmissionKey()) == null) {
					updateStatusInNewSession(runId);
				}
			}
		}

		/**
		 * The repair runs in its own session and commits there, so the status changes persist even
		 * if the worker thread's unit later rolls back.
		 */
		private void updateStatusInNewSession(BatchRun_Id runId) {
			new SessionExecutable<Void>() {
				@Override
				public Void execute() {
					updateRunStatusIfNeeded(runId);
					updateJobQueue(runId);
					getSession().commit();
					return null;
				}

				// The run is reloaded in the new session. Threads that are in progress or pending
				// are set to complete before the run itself is marked complete; runs not in
				// progress are left alone.
				private void updateRunStatusIfNeeded(BatchRun_Id id) {
					logger.debug("Checking status of run: " + id);
					Query<BatchRun> query = createQuery("from BatchRun br where br.id = :id", "Update run status");
					query.bindId("id", id);
					query.addResult("br", "br");
					BatchRun br = query.firstRow();
					if (br.getRunStatus().isInProgress()) {
						logger.debug("  Run: " + id + " in in progress");
						// Update thread status;
						BatchRunThreads threads = br.getThreads();
						for (BatchThread thread : threads) {
							updateThreadStatusIfNeeded(thread.getId());
						}
						logger.warn("  Updating batch run " + id + " to complete");
						BatchRun_DTO dto = br.getDTO();
						dto.setRunStatus(RunStatusLookup.constants.COMPLETE);
						br.setDTO(dto);
					}
				}

				private void updateThreadStatusIfNeeded(BatchThread_Id id) {
					logger.debug("    Checking status of thread: " + id);
					Query<BatchThread> query = createQuery("from BatchThread bt where bt.id = :id", "Update thread status");
					query.bindId("id", id);
					query.addResult("bt", "bt");
					BatchThread bt = query.firstRow();
					if (bt.getThreadStatus().isInProgress() || bt.getThreadStatus().isPending()) {
						logger.warn("    Updating batch thread " + id + " to complete");
						BatchThread_DTO dto = bt.getDTO();
						dto.setThreadStatus(ThreadStatusLookup.constants.COMPLETE);
						bt.setDTO(dto);
					}
				}

				// Each job queue entry matched with started status is moved to ended.
				private void updateJobQueue(BatchRun_Id batchRunId) {
					logger.debug("Checking job statuses of batch control: " + batchRunId.getBatchControlId());
					Query<BatchJobQueue> query = createQuery("from BatchJobQueue bjq where bjq.id = :id "
						+ "and bjq.batchJobStatus = :status", "Update job status");
					query.bindId("id", batchRunId.getBatchControlId());
					query.bindLookup("status", BatchJobStatusLookup.constants.STARTED);
					query.addResult("bjq", "bjq");
					Iterator<BatchJobQueue> iterator = query.iterate();
					while (iterator.hasNext()) {
						BatchJobQueue bjq = iterator.next();
						logger.warn("  Updating batch job " + bjq.getId() + " to ended");
						BatchJobQueue_DTO dto = bjq.getDTO();
						dto.setBatchJobStatus(BatchJobStatusLookup.constants.ENDED);
						bjq.setDTO(dto);
					}
				}

			}.doInNewSession(DataExportControlInitiatorBatchProcessWorker.class.getSimpleName());
		}

		/**
		 * Takes the highest batch number among the control's runs with rerun number zero. It then
		 * loads that run by building its id with rerun number zero.
		 */
		private BatchRun getLastInitialRun(BatchControl_Id batchControlId) {
			Session session = SessionHolder.getSession();
			Query lastRunQuery = createQuery("from BatchRun batchRun "
				+ "where batchRun.id.batchControl.id = :batchControlId " + "and batchRun.id.batchRerunNumber = 0",
				DataExportControlInitiatorBatchProcessWorker.class.getSimpleName());
			lastRunQuery.bindId("batchControlId", batchControlId);
			lastRunQuery.addResult("batchNumber", "MAX(batchRun.id.batchNumber)");
			BigInteger maxBatchNumber = (BigInteger) lastRunQuery.firstRow();
			return session.get(new BatchRun_Id(batchControlId, maxBatchNumber, BigInteger.ZERO));
		}

		/**
		 * Builds a pending job for batch number zero and rerun zero that starts at the current
		 * system time, marked as generated. User, language, email, commit size and tracing flags
		 * are copied from the batch control.
		 */
		private void scheduleRun(BatchControl batchControl, boolean overrideThreadCountFromInitiator) {
			BatchJobQueue_DTO dto = (BatchJobQueue_DTO) createDTO(BatchJobQueue.class);
			dto.setBatchControlId(batchControl.getId());
			dto.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING);
			dto.setBatchNumber(BigInteger.ZERO);
			dto.setBatchRerunNumber(BigInteger.ZERO);
			dto.setBatchStartDateTime(getSystemDateTime());
			if (overrideThreadCountFromInitiator) {
				dto.setThreadCount(getParameters().getThreadCount());
			} else {
				dto.setThreadCount(batchControl.getThreadCount());
			}			
			dto.setUserId(batchControl.getUserId());
			dto.setLanguageId(batchControl.getLanguageId());
			dto.setEmailAddress(batchControl.getEmailAddress());
			dto.setMaximumCommitRecords(batchControl.getMaximumCommitRecords());
			dto.setIsTracingStandardOut(batchControl.getIsTracingStandardOut());
			dto.setIsTracingSQL(batchControl.getIsTracingSQL());
			dto.setIsTracingProgramStart(batchControl.getIsTracingProgramStart());
			dto.setIsTracingProgramEnd(batchControl.getIsTracingProgramEnd());
			dto.setSubmissionMethod(BatchJobSubmissionMethodLookup.constants.GENERATED);
			Map<BigInteger, BatchJobExtraParameter_DTO> jobParms = new HashMap<BigInteger, BatchJobExtraParameter_DTO>();
			// Each batch control parameter becomes one job extra parameter, keyed by the control
			// parameter's id sequence.
			for (BatchControlParameter each : batchControl.getParameters()) {
				BatchJobExtraParameter_DTO parmDTO = (BatchJobExtraParameter_DTO) createDTO(BatchJobExtraParameter.class);
				String paramName = each.getBatchParameterName();
				parmDTO.setBatchParameterName(paramName);
				// Some parameters always take the initiator's value; others
				// only when the batch control leaves them empty.
				if (paramName.equals("DIST-THD-POOL") && each.getBatchParameterValue().trim().isEmpty()) {
					parmDTO.setBatchParameterValue(getParameters().getRawSoftParameterValue("DIST-THD-POOL"));
				} else if (paramName.equals("fileNamePrefix")) {
					parmDTO.setBatchParameterValue(getParameters().getFileNamePrefix());
				} else if (paramName.equals("filePath")) {
					parmDTO.setBatchParameterValue(getParameters().getFilePath());
				} else if (paramName.equals("manifestOption")) {
					parmDTO.setBatchParameterValue(getParameters().getManifestOption());
				} else if (paramName.equals("encryptExternalKey")) {
					parmDTO.setBatchParameterValue(getParameters().getEncryptExternalKey());
				} else if (paramName.equals("encryptSignatureKey")) {
					parmDTO.setBatchParameterValue(getParameters().getEncryptSignatureKey());
				} else if (paramName.equals("copyToOracle")) {
					parmDTO.setBatchParameterValue(getParameters().getCopyToOracle());
				} else if (paramName.equals("recordsFile") && each.getBatchParameterValue().trim().isEmpty() && getParameters().getRecordsFile() != null) {
					parmDTO.setBatchParameterValue(getParameters().getRecordsFile().toString());
				} else if (paramName.equals("doNotApplyRedactRules") && each.getBatchParameterValue().trim().isEmpty()) {
					parmDTO.setBatchParameterValue(getParameters().getRawSoftParameterValue("doNotApplyRedactRules"));
				} else {
					parmDTO.setBatchParameterValue(each.getBatchParameterValue());
				}

				jobParms.put(each.fetchIdSequence(), parmDTO);
			}
			// Only ApplicationException and LoggedException are caught; they are logged and
			// recorded as a scheduling error for this control, while any other exception leaves
			// the method.
			try {
				addRunInNewSession(dto, jobParms);
			} catch (ApplicationException | LoggedException e) {
				logger.error("Unexpected error occured while  scheduling batch " + batchControl.getId().getTrimmedValue(), e);
				addError(StandardMessages.exceptionWhileSchedulingBatch(batchControl));
			}
		}

		/*
		 * Creates the batch job and its extra parameters in a separate session
		 * that is committed on its own.
		 */
		private void addRunInNewSession(final BatchJobQueue_DTO dto, final Map<BigInteger, BatchJobExtraParameter_DTO> jobParmDTOs) {
			new SessionExecutable<Void>() {
				@Override
				public Void execute() {
					startChanges();
					BatchJobQueue batchJob = dto.newEntity();
					BatchJobQueueExtraParameters extraParameters = batchJob.getExtraParameters();
					for (Map.Entry<BigInteger, BatchJobExtraParameter_DTO> each : jobParmDTOs.entrySet()) {
						// Extra parameters are added under the same sequence numbers the batch
						// control parameters carry.
						extraParameters.add(each.getValue(), each.getKey());
					}
					saveChanges();
					// Committing here makes the new job durable independently of the worker's own
					// commit strategy.
					getSession().commit();
					return null;
				}
			}.doInNewSession(DataExportControlInitiatorBatchProcessWorker.class.getSimpleName(), SessionHolder.getSession().getRequestContext());
		}

		/**
		 * True when at least one job queue entry for this control still has pending status, which
		 * includes jobs queued earlier by this same initiator.
		 */
		private boolean isJobPending(BatchControl batchControl) {
			Query<BatchJobQueue> query = createQuery("from BatchJobQueue bjq where bjq.batchControl = :batchControl "
				+ "and bjq.batchJobStatus = :pending ", DataExportControlInitiatorBatchProcessWorker.class.getSimpleName());
			query.bindLookup("pending", BatchJobStatusLookup.constants.PENDING);
			query.bindEntity("batchControl", batchControl);
			return query.listSize() > 0;
		}
	}
}
