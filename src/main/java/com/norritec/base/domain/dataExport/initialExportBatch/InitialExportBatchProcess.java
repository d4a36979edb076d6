/*
 * Exports every record of a chosen maintenance object into per-thread output files, optionally
 * limited to a date window. At job level, validateSoftParameters checks the submitted parameters;
 * getJobWork then builds a strategy helper, starts export control and lets the helper build the
 * job work. Each thread worker builds its own helper the first time it is needed, builds its file
 * name, stores encryption metadata in thread-local storage when key rings are given, and sizes
 * records per file. It then hands fetching and running of work units to the helper.
 * finalizeJobWork completes export control and clears redaction data.
 */
package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionWorker;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.pluginDriven.BatchExtractFileHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.dataExport.FileEncryptionHelper;
import com.norritec.base.domain.dataExport.FileEncryptionMetaData;
import com.norritec.base.domain.dataExport.RestrictByDate;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.security.redaction.RedactionAPI;
import com.norritec.base.support.file.adapter.FileAdapterThreadLocalStorage;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Properties;

/**
 * Initial Export Batch Process
 * 
 * This batch process is intended to export all the records for the given MO.
 */
public class InitialExportBatchProcess extends InitialExportBatchProcess_Gen {

	@Override
	public JobWork getJobWork() {

		AbstractInitialExportBatchStratergyHelper input = null;
		// A blank restrict-to-date parameter means no date filter, so the helper gets a null
		// RestrictByDate; the worker's initializeHelper repeats this same choice so job and
		// threads agree.
		if (StringUtilities.isBlankOrNull(getParameters().getRestrictToDate())) {
			input = AbstractInitialExportBatchStratergyHelper.createHelper(getParameters(), null);
		} else {
			RestrictByDate restrictByDate = RestrictByDate.newBuilder()
					.batchProcessDate(getParameters().getProcessDate()).fieldAndDays(getParameters().getRestrictToDate())
					.build();
			input = AbstractInitialExportBatchStratergyHelper.createHelper(getParameters(), restrictByDate);
		}
		// Export control starts here before the work list is built; finalizeJobWork later
		// completes it through the worker's own helper instance.
		input.startExportControl();

		// Internally everything is delegated to Helper.
		return input.getJobWork(this);
	}

	@Override
	public void validateSoftParameters(boolean isNewRun) {
		// Each check in this class throws ApplicationError on failure, so the first failing check
		// ends validation and the later ones do not run.
		validateMoIsEligible();
		validateFilePath();
		validateFileNamePrefix();
		validateRecordsPerFileParameter();
		validateRestrictToDate();
		validateFileEncryptionParams();
	}

	/**
	 * Validate key rings and signature required for file encryption.
	 */
	private void validateFileEncryptionParams() {
		String externalEncKeyRingCD = getParameters().getEncryptExternalKey();
		String encryptSignKeyRingCD = getParameters().getEncryptSignatureKey();
		// Validation runs only when at least one of the two key rings is non-empty; with both null
		// or empty the manifest option is not checked and the worker writes .gz files.
		if (!(StringUtilities.isEmptyOrNull(externalEncKeyRingCD))
				|| !(StringUtilities.isEmptyOrNull(encryptSignKeyRingCD))) {
			FileEncryptionHelper.validateFileEncryptParams(externalEncKeyRingCD, encryptSignKeyRingCD,
					getParameters().getManifestOption());
		}
	}

	private void validateMoIsEligible() {
		MaintenanceObject_Id moId = getParameters().getMaintenanceObject().getId();
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
		// The error carries the trimmed MO ID so the rejected object can be identified.
		if (!isMOEligible(moInfo)) {
			throw new ApplicationError(MessageRepository.MoNotEligibleForGeneralisedExport(moId.getTrimmedValue()));
		}
	}

	private void validateRecordsPerFileParameter() {
		BigInteger recordsInFile = getParameters().getRecordsFile();

		// Null means no per-file limit was asked for; zero and negative values are rejected, and a
		// positive value may still be raised by the worker's computeRecordsInFile.
		if ((recordsInFile != null) && (recordsInFile.compareTo(BigInteger.ZERO) <= 0)) {
			throw new ApplicationError(MessageRepository.invalidRecordsInFileParameter());
		}
	}
	
	private void validateRestrictToDate() {
		String fieldAndDays = getParameters().getRestrictToDate();
		if (StringUtilities.isBlankOrNull(fieldAndDays)) {
			return;
		}
		// The parameter has the form "<field> <days>" and the last space splits it, e.g.
		// "FIELD_NAME 30" gives field "FIELD_NAME" and days "30".
		int index = fieldAndDays.trim().lastIndexOf(" ");
		// No space at all means the days part is missing.
		if (index < 0) {
			throw new ApplicationError(MessageRepository.invalidRestrictToDateParameter(fieldAndDays));
		}
		String fieldName = fieldAndDays.substring(0, index);
		// The field must first be known to the metadata repository, and is then also required on
		// the MO's primary table.
		FieldMetaData fieldMd = FieldMetaDataRepository.getFieldMetaData(fieldName);
		if (null == fieldMd) {
			throw new ApplicationError(MessageRepository.invalidFieldInRestrictToDateParameter(fieldName));
		}
		
		Table primaryTable = getParameters().getMaintenanceObject().fetchPrimaryTable().fetchIdTable();
		boolean fieldIsPresent = false;
		for (TableField field : primaryTable.getFields()) {
			// The parameter's field name is trimmed before comparing with the trimmed table field
			// IDs.
			if (field.fetchIdField().getId().getTrimmedValue().equals(fieldName.trim())) {
				fieldIsPresent = true;
				break;
			}
		}
		if (!fieldIsPresent) {
			throw new ApplicationError(MessageRepository.fieldDoesNotExistOnPrimaryTable(fieldName,
					primaryTable.getId().getTrimmedValue()));
		}	
		
		String days = fieldAndDays.substring(index + 1);
		try {
			// Only checks that the days part parses as an int, e.g. "30" passes and "30d" fails;
			// the parsed value is not kept.
			Integer.parseInt(days);
		} catch (NumberFormatException e) {
			throw new ApplicationError(MessageRepository.invalidDaysInRestrictToDateParameter(days));
		}
		
		// The type check comes last, after existence and days, and accepts only date or date-time
		// fields.
		if (!(fieldMd.isDate() || fieldMd.isDateTime())) {
			throw new ApplicationError(MessageRepository
					.invalidFieldTypeInRestrictToDateParameter(fieldMd.getDataType(), fieldName));
		}
		
	}

	/**
	 * Return true if MO is eligible for export else return false.
	 * MO is not eligible if its data export class option is F1NO
	 * or F1SE.
	 */
	private boolean isMOEligible(MaintenanceObjectInfo moInfo) {
		// A blank option makes the MO eligible; otherwise any value except the two excluded codes
		// does.
		return StringUtilities.isBlankOrNull(
				moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.DATA_EXPORT_CLASS))
				|| (!moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.DATA_EXPORT_CLASS).equals("F1NO")
						&& !moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.DATA_EXPORT_CLASS)
								.equals("F1SE"));
	}

	private void validateFilePath() {
		String filePath = getParameters().getFilePath();
		if (StringUtilities.isBlankOrNull(filePath)) {
			return;
		}

		// Blank paths return early; the getFilePath accessor reports only a null value as a
		// missing required parameter.
		BatchExtractFileHelper.validateFilePath(filePath);
	}

	private void validateFileNamePrefix() {
		String fileNamePrefix = getParameters().getFileNamePrefix();
		if (StringUtilities.isBlankOrNull(fileNamePrefix)) {
			return;
		}

		// Only letters and digits may appear, because the prefix goes into the output file name,
		// e.g. "DAILY01" passes and "daily-01" fails.
		String pattern = "^[a-zA-Z0-9]*$";
		if (!fileNamePrefix.matches(pattern)) {
			throw new ApplicationError(MessageRepository.invalidFileNamePrefix());
		}
	}
	
	/**
	 * Lets helpers reach the base getJobWork, which this class overrides.
	 */
	protected JobWork superGetJobWork() {
		return super.getJobWork();
	}
	
	@Override
	public Class<InitialExportBatchProcessWorker> getThreadWorkerClass() {
		return InitialExportBatchProcessWorker.class;
	}

	/**
	 * Per-thread worker that keeps thread state (file name, records per file, file helper) and
	 * hands each lifecycle step to the strategy helper.
	 */
	public static class InitialExportBatchProcessWorker
			extends InitialExportBatchProcess_Gen.InitialExportBatchProcessWorker_Gen
			implements SingleTransactionWorker {

		/**
		 * When a records-per-file limit is given, computeRecordsInFile uses these two values to
		 * raise it so that a file holds at least 100 records and the MO splits into about 500
		 * files at most.
		 */
		private static final BigInteger MINIMUM_RECORDS_IN_FILE = BigInteger.valueOf(100);
		private static final BigInteger MAX_NUMBER_OF_FILE = BigInteger.valueOf(500);
		private AbstractInitialExportBatchStratergyHelper batchHelper;
		/**
		 * Only stored and returned here, through setLastWorkUnit and isLastWorkUnit.
		 */
		boolean lastWorkUnit;

		BigInteger lowThreadLimit;
		BigInteger highThreadLimit;
		BigInteger keySize;

	
		String fileName;
		/**
		 * Zero means no per-file limit; computeRecordsInFile sets the value during thread
		 * initialization.
		 */
		BigInteger numberOfRecordsPerFile = BigInteger.ZERO;
		/**
		 * Set by the strategy helper during initializeThreadWork; finalizeThreadWork closes its
		 * stream.
		 */
		private InitialExportBatchHelper batchFileHelper;
	
	
		public InitialExportBatchHelper getBatchFileHelper() {
			return batchFileHelper;
		}
	
		public void setBatchFileHelper(InitialExportBatchHelper batchFileHelper) {
			this.batchFileHelper = batchFileHelper;
		}
	
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// The helper must exist before strategy creation, and initializeHelper builds it only
			// once.
			initializeHelper();
			return batchHelper.createExecutionStrategy(this);
		}

		@Override
		public void finalizeJobWork() throws Exception {
			batchHelper.completeExportControl();
			RedactionAPI.clearRedactionFunctionData();
		}

		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful)
				throws ThreadAbortedException, RunAbortedException {
			// The helper is built first because computeRecordsInFile reads the MO's record total
			// from it.
			initializeHelper();
			// fileName is set before the helper's initializeThreadWork, which creates the batch
			// file helper for this worker.
			populateFileName();
			if (!isFileEncryptionParamsEmpty()) {
				FileEncryptionMetaData encryptionMetaData = FileEncryptionHelper.getFileEncryptionMetaData(
						getParameters().getEncryptExternalKey(), getParameters().getEncryptSignatureKey());
				// The metadata is stored under a fixed key in this thread's storage for file
				// writing on the same thread; nothing is stored when both key rings are empty.
				FileAdapterThreadLocalStorage.set("fileEncryptionMetadataKey", encryptionMetaData);
			}

			computeRecordsInFile();
			batchHelper.initializeThreadWork(this, initializationPreviouslySuccessful);
			setIsExportDoneWithoutRedaction();
		}

		@Override
		public ThreadWorkUnit getNextWorkUnit(ThreadWorkUnit lastWorkUnit, boolean isNewSession) {
			return batchHelper.getNextWorkUnit(this, lastWorkUnit, isNewSession);
		}

		
		@Override
		public void finalizeThreadWork() {
			batchFileHelper.closeStream();
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			try {
				// Every exception is wrapped, so even a RunAbortedException or
				// ThreadAbortedException thrown by the helper comes out as a new
				// ThreadAbortedException.
				return batchHelper.executeWorkUnitDetailedResult(this, unit, getBatchNumber());
			} catch (Exception e) {
				throw new ThreadAbortedException(e);
			}
		}
			
		@Override
		public void startResultRowQueryIteratorForThread(Class<? extends SingleFieldId> singleFieldIdClass) {
			super.startResultRowQueryIteratorForThread(singleFieldIdClass);
		}	
		
		/**
		 * Exposes the base job's low key bound for a given key length to the helpers.
		 */
		protected BigInteger superGetLowIdForJob(int keyLength) {
			return super.getLowIdForJob(keyLength);
		}

		/**
		 * Exposes the base job's high key bound for a given key length to the helpers.
		 */
		protected BigInteger superGetHighIdForJob(int keyLength) {
			return super.getHighIdForJob(keyLength);
		}
	
		private void initializeHelper() {
			// Both createExecutionStrategy and initializeThreadWork call this method, so the first
			// call builds the helper and later calls keep it.
			if (batchHelper != null) {
				return;
			}

			if (StringUtilities.isBlankOrNull(getParameters().getRestrictToDate())) {
				batchHelper = AbstractInitialExportBatchStratergyHelper.createHelper(getParameters(), null);
			} else {
				RestrictByDate restrictByDate = RestrictByDate.newBuilder()
						.batchProcessDate(getParameters().getProcessDate())
						.fieldAndDays(getParameters().getRestrictToDate()).build();
				batchHelper = AbstractInitialExportBatchStratergyHelper.createHelper(getParameters(), restrictByDate);
			}
		}
		
		private boolean isFileEncryptionParamsEmpty() {
			// Stays true only when both key rings are null or empty, the same test the job's
			// validateFileEncryptionParams uses.
			boolean fileEncryptionParamsEmpty = true;
			String externalEncKeyRingCD = getParameters().getEncryptExternalKey();
			String encryptSignKeyRingCD = getParameters().getEncryptSignatureKey();
			if (!(StringUtilities.isEmptyOrNull(externalEncKeyRingCD))
					|| !(StringUtilities.isEmptyOrNull(encryptSignKeyRingCD))) {
				fileEncryptionParamsEmpty = false;
			}
			return fileEncryptionParamsEmpty;

		}
	
		private void populateFileName() {
			StringBuilder fileNameBuilder = new StringBuilder();
			// Example: prefix "ABC", MO "MY-MO", batch 12, thread 2 of 4 gives
			// "INIT_EXPORT_ABC_MY_MO_12_2_4_<yyyyMMddHHmmss>.json.gz".
			fileNameBuilder.append("INIT_EXPORT_");
			if (StringUtilities.notEmptyOrBlank(getParameters().getFileNamePrefix())) {
				fileNameBuilder.append(getParameters().getFileNamePrefix().trim());
				fileNameBuilder.append("_");
			}
			fileNameBuilder.append(getParameters().getMaintenanceObject().getId().getTrimmedValue()
					.replaceAll("[^a-zA-Z0-9]", "_"));
			fileNameBuilder.append("_");
			fileNameBuilder.append(getBatchNumber());
			fileNameBuilder.append("_");
			fileNameBuilder.append(getBatchThreadNumber());
			fileNameBuilder.append("_");
			fileNameBuilder.append(getParameters().getThreadCount());
			fileNameBuilder.append("_");
			fileNameBuilder.append(getProcessDateTime().toString(new DateFormat("yyyyMMddHHmmss")));
			fileNameBuilder.append(".json");
			// Encrypted output gets .json.pgp; unencrypted output gets .json.gz.
			if (!(isFileEncryptionParamsEmpty())) {
				fileNameBuilder.append(".pgp");
			} else {
				fileNameBuilder.append(".gz");
			}
			fileName = fileNameBuilder.toString();
		}
	
		private void computeRecordsInFile() {

			BigInteger recordsInFileParameter = getParameters().getRecordsFile();

			// If adjustment not required
			if (recordsInFileParameter == null) {
				// Zero means no limit, so no per-file adjustment is made.
				numberOfRecordsPerFile = BigInteger.ZERO;
				return;
			}

			BigInteger totalRecordsInMO = batchHelper.getTotalRecordsInMO();
			// Example: 120000 records gives 120000/500 = 240, max with 100 is 240, so a parameter
			// of 150 is raised to 240; 10000 records gives 20, raised to 100, and 150 stays 150.
			BigInteger minValueForRecords = totalRecordsInMO.divide(MAX_NUMBER_OF_FILE).max(MINIMUM_RECORDS_IN_FILE);
			numberOfRecordsPerFile = recordsInFileParameter.max(minValueForRecords);
		}

		private void setIsExportDoneWithoutRedaction() {
						
			Properties parameters = getSubmissionParameters().getExtraParameters();
			
			// Reads the extra submission parameter "doNotApplyRedactRules"; only thread 1 logs, so
			// the message appears once per run.
			if ("Y".equals(parameters.getProperty("doNotApplyRedactRules")) && getBatchThreadNumber().intValue() == 1) {
				logInfo(BatchMessages.redactionRulesNotAppliedOnUserRequest());
			}			
		}		
		
		
		@Override
		public void setLastWorkUnit(boolean lastWorkUnit) {
			this.lastWorkUnit = lastWorkUnit;
		}

		@Override
		public boolean isLastWorkUnit() {
			return lastWorkUnit;
		}

	}
}
