/*
 * Exports queued maintenance-object changes to files, one file stream per batch thread. The
 * process validates the soft parameters, and each worker thread then takes a fixed share of 50
 * buckets, one work unit per bucket. For each bucket the worker reads candidate changes from the
 * backlog table or the update table and passes them to the file helper. It also collects the
 * exported keys into backup records. A shared record budget, where -1 means unlimited, can stop
 * the thread early. At thread end, a partial run moves leftover rows to the backlog, and at job
 * end the job may be resubmitted while backlog rows remain.
 */
package com.norritec.base.domain.dataExport.ongoingExportBatch;

import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueueExtraParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.batch.pluginDriven.BatchExtractFileHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.dataExport.FileEncryptionHelper;
import com.norritec.base.domain.dataExport.FileEncryptionMetaData;
import com.norritec.base.domain.dataExport.MaintenanceObjectChanges;
import com.norritec.base.domain.dataExport.MaintenanceObjectChangesBucket;
import com.norritec.base.domain.dataExport.MaintenanceObjectChangesHelper;
import com.norritec.base.domain.security.redaction.RedactionAPI;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.file.adapter.FileAdapterThreadLocalStorage;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Queue;
import java.util.function.Function;

/**
 * Reads the export queue, and write the relevant information to a JSON format file.
 *
 */
public class OngoingExportBatchProcess extends
		com.norritec.base.domain.dataExport.ongoingExportBatch.OngoingExportBatchProcess_Gen {

	/**
	 * Buckets are numbered 1 to 50. The thread count may not exceed this, and it is also used as
	 * the maximum commit count.
	 */
	protected static final int NUMBER_OF_BUCKETS = 50;

	/**
	 * Lower bound on records per file, applied only when the RecordsFile parameter is given.
	 */
	private static final BigInteger MINIMUM_RECORDS_IN_FILE = BigInteger.valueOf(100);

	/**
	 * Divisor in computeTotalRecordsInFile: each file must hold at least one 500th of the record
	 * budget.
	 */
	private static final BigInteger MAX_NUMBER_OF_FILES = BigInteger.valueOf(500);

	/**
	 * Floor for the record budget when a process limit is set, and the budget's starting value.
	 */
	private static final BigInteger MIN_RECORDS_TO_PROCESS = BigInteger.valueOf(100000);

	/**
	 * 1048576 * 100 = 104857600, which is 100 MiB.
	 */
	private static final int DEFAULT_BACKUP_SIZE = 1048576*100;

	/**
	 * Read once when the class loads. It caps the length of the exportedKeys buffer, and that
	 * length is compared as a StringBuffer length, so it counts characters.
	 */
	private static final BigInteger MAX_SIZE_OF_BACKUP_ENTITIES_RECORD_IN_BYTES = BigInteger.valueOf(ApplicationProperties.getNumericPropertyValue(
			"com.oracle.ouaf.export.backup.size", "Maximum size of a backup record in bytes", DEFAULT_BACKUP_SIZE));
	
	@Override
	public Class<? extends ThreadWorker> getThreadWorkerClass() {
		return OngoingExportBatchProcessWorker.class;
	}
	
	/**
	 * Each check throws ApplicationError on failure, so the first bad parameter stops validation.
	 */
	@Override
	public void validateSoftParameters(boolean isNewRun) {
		validateThreadNumber();
		validateFilePath();
		validateRecordsInFile();
		validateProcessLimit();
		validateAutomaticBacklogClearance();
		validateFileEncryptionParams();
	}

	private void validateThreadNumber() {
		// A thread count of 60 is rejected. A thread count of 50 leaves exactly one bucket per
		// thread.
		if (getParameters().getThreadCount().intValue() > NUMBER_OF_BUCKETS)
			throw new ApplicationError(
					com.norritec.base.domain.dataExport.initialExportBatch.MessageRepository
							.cannotRunWithMoreThreads(NUMBER_OF_BUCKETS));
	}
	
	private void validateFilePath() {
		String filePath = getParameters().getFilePath();
		BatchExtractFileHelper.validateFilePath(filePath);
			}

	private void validateRecordsInFile() {
		BigInteger recordsFile = getParameters().getRecordsFile();
		// Null means the parameter was not supplied. Zero or a negative value is rejected.
		if (recordsFile != null && recordsFile.compareTo(BigInteger.ZERO) <= 0)
			throw new ApplicationError(
					com.norritec.base.domain.dataExport.initialExportBatch.MessageRepository.invalidRecordsInFileParameter());
	}

	private void validateProcessLimit() {
		BigInteger processLimit = getParameters().getProcessLimit();
		if (processLimit != null && processLimit.compareTo(BigInteger.ZERO) <= 0)
			throw new ApplicationError(
					com.norritec.base.domain.dataExport.initialExportBatch.MessageRepository.invalidProcessLimitParameter());
	}
	
	private void validateAutomaticBacklogClearance() {
		String automaticBacklogClearance = getParameters().getAutomaticBacklogClearance();
		// Blank or null is accepted. Otherwise only an exact uppercase "Y" or "N" passes, even
		// though finalizeJobWork compares "Y" ignoring case.
		if (!StringUtilities.isBlankOrNull(automaticBacklogClearance)
				&& !automaticBacklogClearance.contentEquals("Y")
				&& !automaticBacklogClearance.contentEquals("N"))
			throw new ApplicationError(
					com.norritec.base.domain.dataExport.initialExportBatch.MessageRepository
							.invalidAutomaticBacklogClearanceParameter());
	}
	
	private void validateFileEncryptionParams() {
		String externalEncKeyRingCD = getParameters().getEncryptExternalKey();
		String encryptSignKeyRingCD = getParameters().getEncryptSignatureKey();
		// The helper's validation runs only when at least one of the two key ring codes is given.
		if (!(StringUtilities.isEmptyOrNull(externalEncKeyRingCD)
				&& StringUtilities.isEmptyOrNull(encryptSignKeyRingCD))) {
			FileEncryptionHelper.validateFileEncryptParams(externalEncKeyRingCD, encryptSignKeyRingCD,getParameters().getManifestOption());
		}
	}
	
	/**
	 * Thread worker class that reads the changes records for each bucket, and writes them to a file that contains
	 * the relevant data retrieved for those records. 
	 *
	 */
	public static class OngoingExportBatchProcessWorker extends
			com.norritec.base.domain.dataExport.ongoingExportBatch.OngoingExportBatchProcess_Gen.OngoingExportBatchProcessWorker_Gen {

		/**
		 * Created in initializeHelpers. changesBucket is replaced on every work unit.
		 */
		private MaintenanceObjectChangesHelper changesHelper;

		private MaintenanceObjectChangesBucket changesBucket;

		private OngoingExportBatchFileHelper fileHelper;

		/**
		 * Set by populateFileName before fileHelper is constructed.
		 */
		String fileName;

		/**
		 * Buckets not yet handed out; getNextWorkUnit drains this queue.
		 */
		private Queue<Integer> threadBuckets = new LinkedList<>();

		/**
		 * Full copy of this thread's buckets. It is kept intact so finalizeThreadWork can still
		 * visit every bucket after the queue is drained.
		 */
		private Queue<Integer> threadBucketsBackup = new LinkedList<>();

		private static final String MO_CD = "MAIN OBJ";

		private static final String BUCKET_KEY = "BUCKET";

		/**
		 * Fixed at thread start. It chooses both the source table for candidates and the delete
		 * method used after export.
		 */
		private boolean backlog = false;

		/**
		 * True when the update table holds more rows for this thread than the budget allows. The
		 * leftovers are then moved to the backlog at thread end.
		 */
		private boolean partialProcessing = false;
		
		/**
		 * Remaining record budget, decremented after each bucket. The value -1 means unlimited and
		 * is never decremented.
		 */
		BigInteger numberOfRecordsToExport = MIN_RECORDS_TO_PROCESS;
	
		/**
		 * Stays zero unless the RecordsFile parameter is supplied.
		 */
		BigInteger numberOfRecordsPerFile = BigInteger.ZERO;

		/**
		 * Entries of the form "MO,key1,key2" joined by ";". They are flushed as backup records
		 * when the size cap would be exceeded and again at thread end.
		 */
		StringBuffer exportedKeys = new StringBuffer();
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			SubmissionParameters parm = getSubmissionParameters();
			// A thread never gets more than 50 buckets, so a value of 50 lets all its work units
			// fall within one commit interval.
			parm.setMaximumCommitRecords(BigInteger.valueOf(NUMBER_OF_BUCKETS));
			this.setSubmissionParameters(parm);
			return new ThreadIterationStrategy(this);
		}

		@Override
		public void finalizeJobWork() throws Exception {
			String automaticBacklogClearance = getParameters().getAutomaticBacklogClearance();
			BigInteger recordsInMOUpdateBacklog = changesHelper.getTotalRecordsInMOUpdateBacklog();
			// The backlog count is read after all threads have run. The job is resubmitted only
			// when clearance is on and backlog rows remain.
			if ("Y".equalsIgnoreCase(automaticBacklogClearance) && recordsInMOUpdateBacklog.compareTo(BigInteger.ZERO) > 0) {
				resubmitBatch();
			}
			RedactionAPI.clearRedactionFunctionData();
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			// Uses the backup queue, not the drained one, so every bucket of the thread is
			// covered. Each bucket's rows are inserted into the backlog before they are deleted
			// from the update table.
			if(partialProcessing) {
			threadBucketsBackup.forEach(bucketKey -> {
				changesHelper.insertIntoBacklogFromUpdateTable(bucketKey);
				changesHelper.deleteFromMoUpdateForBacklog(bucketKey);
			});
			}
		}

		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful)
				throws ThreadAbortedException, RunAbortedException {
			// Buckets must exist first, because computeRecords sums its counts over threadBuckets.
			initializeThreadBuckets();
			initializeHelpers();
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache
					.getRequiredMaintenanceObjectInfo(new MaintenanceObject_Id(MO_CD));
			@SuppressWarnings("unchecked")
			Class<? extends SingleFieldId> idClass = (Class<? extends SingleFieldId>) moInfo.getMetaInfo()
					.getIdClass();
			startResultRowQueryIteratorForThread(idClass);
			setIsExportDoneWithoutRedaction();
		}

		private void initializeHelpers() {
			populateFileName();
			// The metadata is placed in thread-local storage under a fixed key for the file
			// adapter to find.
			if(!isFileEncryptionParamsEmpty()) {
				FileEncryptionMetaData encryptionMetaData = FileEncryptionHelper
						.getFileEncryptionMetaData(getParameters().getEncryptExternalKey(),getParameters().getEncryptSignatureKey());
				FileAdapterThreadLocalStorage
						.set("fileEncryptionMetadataKey", encryptionMetaData);
			}
			changesHelper = new MaintenanceObjectChangesHelper();
			// computeTotalRecordsInFile reads the budget set by computeRecords, and fileHelper is
			// built last, after the name and counts are known.
			computeRecords();
			computeTotalRecordsInFile();
			fileHelper = new OngoingExportBatchFileHelper(this);
		}

		private void initializeThreadBuckets() {
			int threadNumber = getBatchThreadNumber().intValue();
			int threadCount = getParameters().getThreadCount().intValue();
			// Striped assignment. With 4 threads, thread 2 gets 2, 6, 10, …, 50 and thread 1 gets
			// 1, 5, …, 49.
			for (int i = threadNumber; i <= NUMBER_OF_BUCKETS; i += threadCount)
				threadBuckets.add(i);
			threadBucketsBackup = new LinkedList<>(threadBuckets);
		}

		@Override
		public ThreadWorkUnit getNextWorkUnit(ThreadWorkUnit lastWorkUnit, boolean isNewSession) {
			ThreadWorkUnit unit = new ThreadWorkUnit();
			// Returning null ends the thread. This happens when no buckets remain or the budget
			// has reached zero or below, unless the budget is -1.
			if (threadBuckets.size() > 0 && (numberOfRecordsToExport.intValue() == -1 || numberOfRecordsToExport.compareTo(BigInteger.ZERO) > 0)) {
				unit.addSupplementalData(BUCKET_KEY, threadBuckets.remove());
				return unit;
			}
			return null;
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			int recsProcessed = 0;
			int bucketKey = (Integer) unit.getSupplementallData(BUCKET_KEY);
			try {
				// The remaining budget is passed as the limit; in the unlimited case -1 is passed
				// through.
				changesBucket = changesHelper.getCandidates(bucketKey, backlog, numberOfRecordsToExport.intValue());
				if (changesBucket != null) {
					Iterator<MaintenanceObjectChanges> changesIter = changesBucket.iterator();
					while (changesIter.hasNext()) {
						MaintenanceObjectChanges change = changesIter.next();
						List<List<String>> pksList = new ArrayList<>();
						// The backup keys come from this copy, taken before the file helper is
						// called with the original list.
						pksList.addAll(change.getPks());
						recsProcessed += fileHelper.executeWorkForList(change.getMo(), change.getPks());
						processBackupRecords(change.getMo().trim(), pksList);
					}
				}
			} catch (Exception e) {
				throw new ThreadAbortedException(e);
			}

			// For example, a budget of 100000 and 30000 records in this bucket leave a budget of
			// 70000.
			if(numberOfRecordsToExport.intValue() != -1)
			numberOfRecordsToExport = numberOfRecordsToExport.subtract(BigInteger.valueOf(recsProcessed));

			// Last bucket of the thread, or the export limit has been reached
			if (threadBuckets.size() <= 0
					|| (numberOfRecordsToExport.intValue() != -1 && numberOfRecordsToExport.compareTo(BigInteger.ZERO) == 0)) {
				fileHelper.closeStream();
				int recordsDeleted;

				// Deletes from the same table the candidates were read from.
				if(backlog) {
				recordsDeleted = changesHelper.deleteProcessedRowsFromBacklog();
				} else {
				recordsDeleted = changesHelper.deleteProcessedRows();
				}

				logInfo(MessageRepository.totalRecordsProcessedFromQueue(recordsDeleted));

				// Flushes whatever keys remain after the last overflow flush.
				if (exportedKeys.length() > 0)
					changesHelper.insertBackupRecord(getBatchControlId().getTrimmedValue(), getBatchNumber(),
							getBatchThreadNumber(), exportedKeys.toString());
			}

			WorkUnitResult result = new WorkUnitResult(true);
			result.setUnitsProcessed(recsProcessed);
			return result;
		}

		/**
		 * Each key list becomes "MO,k1,k2". If appending it keeps the buffer within the cap, it is
		 * added after a ";". Otherwise the current buffer is stored as a backup record and a new
		 * buffer starts with this entry.
		 */
		private void processBackupRecords(String maintObj, List<List<String>> entities) {
			for (List<String> entityKeys : entities) {
				StringBuffer entity = new StringBuffer();
				entity.append(maintObj);
				for (String entityKey : entityKeys) {
					entity.append(",");
					entity.append(entityKey.trim());
				}
				// The separator ";" is not counted in this projected length.
				BigInteger finalLength = BigInteger.valueOf(exportedKeys.length())
						.add(BigInteger.valueOf(entity.length()));
				if (finalLength.compareTo(MAX_SIZE_OF_BACKUP_ENTITIES_RECORD_IN_BYTES) <= 0) {
					if (exportedKeys.length() > 0)
						exportedKeys.append(";");
					exportedKeys.append(entity);
				} else {
					changesHelper.insertBackupRecord(getBatchControlId().getTrimmedValue(), getBatchNumber(),
							getBatchThreadNumber(), exportedKeys.toString());
					exportedKeys = new StringBuffer();
					exportedKeys.append(entity);
				}
			}
		}

		/**
		 * True only when both key ring codes are empty or null, the same test used by
		 * validateFileEncryptionParams.
		 */
		private boolean isFileEncryptionParamsEmpty() {
			boolean fileEncryptionParamsEmpty = true;
			String externalEncKeyRingCD = getParameters().getEncryptExternalKey();
			String encryptSignKeyRingCD = getParameters().getEncryptSignatureKey();
			if (!(StringUtilities.isEmptyOrNull(externalEncKeyRingCD)
					&& StringUtilities.isEmptyOrNull(encryptSignKeyRingCD))) {
				fileEncryptionParamsEmpty = false;
			}
			return fileEncryptionParamsEmpty;
		}

		/**
		 * Produces INC_EXPORT_<batchNbr>_<thread>_<threadCount>_<yyyyMMddHHmmss>.json, followed by
		 * .pgp when encryption keys are given or .gz otherwise.
		 */
		private void populateFileName() {
			StringBuilder fileNameBuilder = new StringBuilder();
			fileNameBuilder.append("INC_EXPORT_");
			fileNameBuilder.append(getBatchNumber());
			fileNameBuilder.append("_");
			fileNameBuilder.append(getBatchThreadNumber());
			fileNameBuilder.append("_");
			fileNameBuilder.append(getParameters().getThreadCount());
			fileNameBuilder.append("_");
			fileNameBuilder.append(getProcessDateTime().toString(new DateFormat("yyyyMMddHHmmss")));
			fileNameBuilder.append(".json");
			if(!isFileEncryptionParamsEmpty()) {
				fileNameBuilder.append(".pgp");
			} else {
				fileNameBuilder.append(".gz");
			}
			
			
			fileName = fileNameBuilder.toString();
		}

		private void computeRecords() {
			// The backlog test counts all buckets, not just this thread's. So when any backlog
			// exists, every thread reads only from the backlog during this run.
			backlog = changesHelper.getTotalRecordsInMOUpdateBacklog().compareTo(BigInteger.ZERO) > 0;
			if (backlog) {
				BigInteger recordsInBacklog = getCountPerBucket(bucket -> changesHelper.getTotalRecordsInMOUpdateBacklog(bucket));
				calculateRecordsToExport(recordsInBacklog);
			} else {
				BigInteger recordsInMO = getCountPerBucket(bucket->changesHelper.getTotalRecordsInMOUpdate(bucket));
				calculateRecordsToExport(recordsInMO);
				// For example, 300000 update rows in this thread's buckets against a budget of
				// 200000 mark the run as partial.
				partialProcessing = (numberOfRecordsToExport.intValue() != -1 && recordsInMO.compareTo(numberOfRecordsToExport) > 0);
			}
		}
		
		private BigInteger getCountPerBucket(Function<Integer, BigInteger> method) {
			// Sums a per-bucket count over this thread's buckets, giving zero when there are none.
			return threadBuckets.stream().map(bucket -> method.apply(bucket)).reduce((a,b)->a.add(b)).orElse(BigInteger.ZERO);
		}

		/**
		 * Without a limit, a backlog run exports exactly its backlog count, which is 0 when its
		 * buckets are empty and then yields no work units, and an update run is unlimited (-1).
		 * With a limit, the budget is max(limit, 100000, 20% of records). For 1000000 records and
		 * a limit of 50000, 20% is 200000, so the budget is 200000. The limit therefore acts as a
		 * floor.
		 */
		private void calculateRecordsToExport(BigInteger records) {
			BigInteger processLimit = getParameters().getProcessLimit();
			if(processLimit == null) {
				this.numberOfRecordsToExport = this.backlog ? records : BigInteger.valueOf(-1);
				return;
			}
			BigInteger minRecordToExport = MIN_RECORDS_TO_PROCESS.max(records.multiply(BigInteger.valueOf(20))
					.divide(BigInteger.valueOf(100)));
			this.numberOfRecordsToExport =  processLimit.max(minRecordToExport);
		}

		/**
		 * Records per file becomes max(param, max(budget/500, 100)). A budget of 200000 and a
		 * param of 150 give 400. An unlimited budget of -1 gives -1/500 = 0, so the param is
		 * floored at 100.
		 */
		private void computeTotalRecordsInFile() {
			BigInteger recordsInFileParameter = getParameters().getRecordsFile();
			if (recordsInFileParameter == null) {
					return;
			}
			BigInteger totalRecordsInGTT = this.numberOfRecordsToExport;
			BigInteger minValueForRecords = totalRecordsInGTT.divide(MAX_NUMBER_OF_FILES)
					.max(MINIMUM_RECORDS_IN_FILE);
			this.numberOfRecordsPerFile = recordsInFileParameter.max(minValueForRecords);
		}

		@SuppressWarnings("deprecation")
		private boolean resubmitBatch() {
			BatchThread_Id batchThreadId = getBatchThreadInstance_Id().getBatchThreadId();
			String batchJobId = getbatchJobSubmissionId(batchThreadId);
			if (null == batchJobId) {
				return false;
			}
			BatchJobQueue_Id sourceBqId = new BatchJobQueue_Id(batchJobId);

			BatchJobQueue sourceBq = sourceBqId.getEntity();

			BatchJobQueue_DTO sourceDTO = sourceBq.getDTO();
			BatchJobQueue_DTO targetDTO = (BatchJobQueue_DTO) SessionHolder.getSession().createDTO(BatchJobQueue.class);

			targetDTO.setBatchControlId(sourceDTO.getBatchControlId());
			targetDTO.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING);
			targetDTO.setBatchRerunNumber(sourceDTO.getBatchRerunNumber());
			// The new job starts 30 seconds after the current system time.
			targetDTO.setBatchStartDateTime(DateTime.getSystemDateTime().addSeconds(30));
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
			targetDTO.setBatchThreadNumber(sourceDTO.getBatchThreadNumber());
			targetDTO.setUserId(sourceDTO.getUserId());
			BatchJobQueue bq = targetDTO.newEntity();

			addSubmissionParameters(bq, sourceBq);
			return true;
		}

		private void addSubmissionParameters(BatchJobQueue bq, BatchJobQueue sourceBq) {
			BatchJobQueueExtraParameters params = sourceBq.getExtraParameters();
			Iterator<BatchJobExtraParameter> iter = params.iterator();
			while (iter.hasNext()) {
				BatchJobExtraParameter_DTO sourceParamDTO = iter.next().getDTO();
				BatchJobExtraParameter_DTO targetParamDTO = (BatchJobExtraParameter_DTO) bq.getExtraParameters()
						.newChildDTO();
				targetParamDTO
						.setId(new BatchJobExtraParameter_Id(bq.getId(), sourceParamDTO.getId().getSequence()));
				targetParamDTO.setBatchParameterName(sourceParamDTO.getBatchParameterName());
				targetParamDTO.setBatchParameterValue(sourceParamDTO.getBatchParameterValue());
				BatchJobExtraParameter targetParam = targetParamDTO.newEntity();
				bq.getExtraParameters().add(targetParam);
			}
		}

		private String getbatchJobSubmissionId(BatchThread_Id threadId) {
			BatchRun run = threadId.getBatchRun();
			// First looks for a started or ended job for this exact thread, newest first. If there
			// is none, the second query drops the thread match and excludes the '@@SCHD@@' user.
			String stmt = "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCd "
					+ "and BATCH_NBR= :batchNbr and BATCH_RERUN_NBR = :batchRerunNbr and BATCH_THREAD_NBR = :batchThreadNbr and BATCH_JOB_STAT_FLG IN ('ST','ED') "
					+ " ORDER BY BATCH_START_DTTM DESC";
			PreparedStatement ps = null;
			try {
				ps = SessionHolder.getSession().createPreparedStatement(stmt, "Fetching  Submission Key for Interrupted Thread");
				ps.bindString("batchCd", run.fetchIdBatchControl().getId().getIdValue(), "BATCH_CD");
				ps.bindBigInteger("batchNbr", run.fetchIdBatchNumber());
				ps.bindBigInteger("batchRerunNbr", run.fetchIdBatchRerunNumber());
				ps.bindBigInteger("batchThreadNbr", threadId.getBatchThreadNumber());
				if (ps.list().size()==0) {
					stmt= "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCd "
							+ "and BATCH_NBR= :batchNbr and BATCH_RERUN_NBR = :batchRerunNbr and USER_ID <> '@@SCHD@@' and BATCH_JOB_STAT_FLG IN ('ST','ED') "
							+ " ORDER BY BATCH_START_DTTM DESC";
					// The first statement is closed before it is replaced, and the finally block
					// closes whichever statement is current.
					ps.close();
					ps = null;
					ps = SessionHolder.getSession().createPreparedStatement(stmt, "Fetching  Submission Key for Interrupted Thread");
					ps.bindString("batchCd", run.fetchIdBatchControl().getId().getIdValue(), "BATCH_CD");
					ps.bindBigInteger("batchNbr", run.fetchIdBatchNumber());
					ps.bindBigInteger("batchRerunNbr", run.fetchIdBatchRerunNumber());
				}
				SQLResultRow result = ps.firstRow();
				return null != result ? result.getString("BATCH_JOB_ID") : null;
			} finally {
				if (ps != null) {
					ps.close();
				}
			}
		}
		
		/**
		 * The message is logged only by thread 1, so it appears once per run. This method only
		 * logs and changes no state.
		 */
		private void setIsExportDoneWithoutRedaction() {
			Properties parameters = getSubmissionParameters().getExtraParameters();
			if ("Y".equals(parameters.getProperty("doNotApplyRedactRules")))
				if (getBatchThreadNumber().intValue() == 1) {
					logInfo(BatchMessages.redactionRulesNotAppliedOnUserRequest());
				}
		}

	}

}
