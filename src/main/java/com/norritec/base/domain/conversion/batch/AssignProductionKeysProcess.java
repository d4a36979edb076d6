package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Batch job that assigns production keys for one table. It creates one work unit per thread
 * iteration, and each unit runs through SingleTransactionStrategy.
 */
public class AssignProductionKeysProcess extends AssignProductionKeysProcess_Gen {

	/**
	 * Maximum number of comma-separated parent field ids.
	 */
	public final int MAX_PARENT_FIELDS_ID = 3;

	private static final Logger logger = LoggerFactory.getLogger(AssignProductionKeysProcess.class);

	@Override
	public JobWork getJobWork() {
		return createJobWorkForThreadIteration();
	}

	@Override
	public Class<? extends ThreadWorker> getThreadWorkerClass() {
		return AssignProductionKeysProcessWorker.class;
	}

	/**
	 * A key type that is not system generated throws at once. The remaining checks only add
	 * errors, so they can all be reported together.
	 */
	@Override
	public void validateSoftParameters(boolean isNewRun) {
		// Must have a table that uses system generated keys
		Table tbl = getParameters().getTableId();
		KeyTypeLookup keyType = tbl.getKeyType();
		if (!keyType.isSystemGenerated()) {
			throw new ApplicationError(MessageRepository.tableHasUnexpectedKeyType(tbl.getId()));
		}

		// Run type can only be B, I or D. Default is B
		String runType = getParameters().getRunType();
		// The run type is compared after trimming but is case-sensitive here. A null value passes,
		// and the worker treats it as B.
		if (runType != null && !runType.trim().equals("B") && !runType.trim().equals("I") && !runType.trim().equals("D")) {
			throw new ApplicationError(MessageRepository.unexpectedRunTypeInBatch(runType));
		}

		// Can only use a maximum of 3(MAX_PARENT_FIELDS_ID)
		String parentFieldList = getParameters().getParentFieldIds();
		if (StringUtilities.notEmptyOrBlank(parentFieldList)) {
			validateParentFields(parentFieldList);
		}

		// Default value for parent fields must be at least as long as the prefix length of the key table
		String fieldDefault = getParameters().getParentFieldDefault();
		if (StringUtilities.notEmptyOrBlank(fieldDefault)) {
			// Measured after trimming. With a prefix length of 3, the default "AB" is rejected.
			if (fieldDefault.trim().length() < tbl.getKeyPrefixLength().intValue()) {
				addError(MessageRepository.parentFldDefaultMinimumLength(tbl.getKeyPrefixLength()));
			}
		}

		BigInteger overrideSqlTimeout = getParameters().getOverrideSqlTimeout();
		if (notNull(overrideSqlTimeout)) {
			// Zero is accepted and means no override.
			if (overrideSqlTimeout.intValue() < 0) {
				addError(MessageRepository.invalidOverrideSqlTimeout(overrideSqlTimeout));
			}
		}

	}

	private void validateParentFields(String parentFieldList) {

		boolean isValid = false;

		String[] parentFields = parentFieldList.split(",");

		// Exceeding the limit adds an error, but every entry is still checked so all bad ids are
		// reported.
		if (parentFields.length > MAX_PARENT_FIELDS_ID) {
			addError(MessageRepository.max3ParentFldAllowed());
		}

		for (String parentField : parentFields) {

			// Each entry is trimmed and uppercased before lookup. The error message shows it
			// trimmed only.
			isValid = isValidParentField(parentField.toUpperCase().trim());
			if (!isValid) {
				addError(MessageRepository.parentFldNotValid(parentField.trim()));
			}
		}

	}

	/**
	 * Any exception while loading the field is logged and counted as invalid rather than thrown.
	 */
	private boolean isValidParentField(String parentField) {
		Field_Id parentFieldId = new Field_Id(parentField);
		try {
			return parentFieldId.getEntity() != null;
		} catch (Exception ex) {

			logger.error("Exception occurred while getting Parent Field entity " + parentFieldId.getIdValue() + " "
					+ ex);
			return false;
		}
	}

	/**
	 * Rereads all parameters for each work unit before issuing any SQL.
	 */
	public static class AssignProductionKeysProcessWorker extends
			AssignProductionKeysProcess_Gen.AssignProductionKeysProcessWorker_Gen {

		//This is the table candidate ID
		private Table_Id tblId = null;

		private AssignProductionKeysSQLHelper helper = null;

		private String runType = null;

		private BigInteger startFromRow = BigInteger.ZERO;

		private String fieldDefault = null;

		private String parentFieldList = null;

		private BigInteger overrideSqlTimeout = BigInteger.ZERO;

		@Override
		public void initializeThreadWork(final boolean firstTime, final ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			super.initializeThreadWork(firstTime, unit);

		}

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new SingleTransactionStrategy(this);
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(final ThreadWorkUnit unit) throws ThreadAbortedException,
				RunAbortedException {

			// Starts as success. The processed and error counts are filled in at the end.
			final WorkUnitResult result = new WorkUnitResult(true);

			// Target table name and associated SQL initialization
			assignProductionKeys(result);

			return result;
		}

		/**
		 * Order matters: the temporary tables are cleared before the initial count, null handling
		 * precedes key generation, and duplicate resolution follows the initial run so newly
		 * generated keys are checked in the same unit.
		 */
		private void assignProductionKeys(WorkUnitResult result) {

			Table tbl = getParameters().getTableId();
			parentFieldList = getParameters().getParentFieldIds();
			fieldDefault = getParameters().getParentFieldDefault();
			// Defaults to B. Later comparisons trim and uppercase the value.
			runType = getParameters().getRunType() != null ? getParameters().getRunType() : "B";
			startFromRow = getParameters().getStartRowNumber() != null ? getParameters().getStartRowNumber() : BigInteger.ZERO;
			tblId = tbl.getId();

			helper = new AssignProductionKeysSQLHelper(tblId, parentFieldList, fieldDefault);

			/*
			 * override timeout
			 */
			overrideSqlTimeout = getParameters().getOverrideSqlTimeout();
			// A null timeout becomes zero, which setStatementOverrideTimeout treats as no
			// override.
			if (isNull(overrideSqlTimeout)) {
				overrideSqlTimeout = BigInteger.ZERO;
			}

			/*
			 * Clear tables F1_CNV_KEY_TMP and F1_CNV_DUP_KEY before processing
			 */
			executeClearTempAndDuplicateTableSql();

			// Table Population Check
			int count = execInitialRecordCountQuery();

			// Check if we have generated any keys for this table previously
			// If there was a previous run, then we have already generated keys
			// for this table
			int recordCount = 0; // Initial assumption
			// The count is only logged here. Its zero value is what gates the initial run below.
			if (count > 0) {
				logInfo(MessageRepository.keyTableAlreadyContainsKey(tblId, count));
			}

			/*
			 * Check the source/input table for NULL key columns and run the null insert if none are found
			 */
			executeNullCheckAndInsertSql();

			/*
			 * Run the first time if we have found no keys generated previously for table
			 * and run type is BOTH or INITIAL
			 */

			if (count == 0 && (runType.trim().toUpperCase().equals("B") || runType.trim().toUpperCase().equals("I"))) {
				/* Initial Call */
				// ==================================//
				// Generate Keys for initial run //
				// =================================//
				recordCount = AssignProductionKeysInitialRun.run(helper, startFromRow, overrideSqlTimeout);
			}

			// For B, this runs after initial generation, so keys created in this unit are checked
			// as well.
			if (runType.trim().toUpperCase().equals("B") || runType.trim().toUpperCase().equals("D")) {
				/* Duplicate Call */
				// ==================================================//
				// Generate Keys for duplicate resolution //
				// replacing keys in key mapping table //
				// if there are duplicates //
				// ------------------------------------------------- //
				// Leaves remaining BLANK if failed to resolve. //
				// =================================================
				recordCount += AssignProductionKeysDuplicateResolution.run(helper, overrideSqlTimeout);
			}

			/*
			 * Count the remaining blank keys and log the final counts for audits.
			 */
			int errorCount = validateAndFinalizeRun();

			// Units processed are the new keys from the initial run plus the duplicates found.
			// Units in error are the keys still blank.
			result.setUnitsProcessed(recordCount);

			result.setUnitsInError(errorCount);

		}

		/**
		 * Empties both temporary tables so rows from an earlier run cannot affect counts or
		 * resolution.
		 */
		private void executeClearTempAndDuplicateTableSql() {
			PreparedStatement statement = null;
			try {
				// Clear the temporary key table before we start
				statement = SessionHolder.getSession().createPreparedStatement(
						helper.buildSql("clearTempKeyTable"), AssignProductionKeysProcessWorker.class.getName());
				statement = setStatementOverrideTimeout(statement);
				statement.execute();
	
				// Delete any old duplicates before we start
				statement = SessionHolder.getSession().createPreparedStatement(
						helper.buildSql("clearTempDuplicateKetTable"), AssignProductionKeysProcessWorker.class.getName());
				statement = setStatementOverrideTimeout(statement);
				statement.execute();
			}
			finally
			{
				if(statement!=null)
				{
					statement.close();
				}
			}
		}

		private int execInitialRecordCountQuery() {
			PreparedStatement statement = null;
			try {
				statement = SessionHolder.getSession().createPreparedStatement(helper.buildSql("initialRecordCount"),
						AssignProductionKeysProcessWorker.class.getName());
				statement = setStatementOverrideTimeout(statement);			
				SQLResultRow result = statement.firstRow();

				int count = result.getInteger("COUNT(*)").intValue();
				return count;
			}
			finally
			{
				if(statement!=null)
				{
					statement.close();
				}
			}
		}

		private void executeNullCheckAndInsertSql() {
			PreparedStatement statement = null;
			try {
				statement = SessionHolder.getSession()
						.createPreparedStatement(helper.buildSql("nullCheck"), AssignProductionKeysProcessWorker.class.getName());
				statement = setStatementOverrideTimeout(statement);	

				// nullInsert runs only when nullCheck returns no rows. That insert statement gets
				// no timeout override.
				if (statement.list().isEmpty()) {
					// No issues here as there are no NULL key columns found
					statement = SessionHolder.getSession().createPreparedStatement(
							helper.buildSql("nullInsert"), AssignProductionKeysProcessWorker.class.getName());
					statement.execute();
				}
			}
			finally
			{
				if(statement!=null)
				{
					statement.close();
				}
			}
		}

		/**
		 * Returns the blank-key count. A row count mismatch between the two audit queries is only
		 * logged and is not counted as an error.
		 */
		private int validateAndFinalizeRun() {
			PreparedStatement statement = null;
			int blankCount = 0;
			try {
				statement = SessionHolder.getSession().createPreparedStatement(
						helper.buildSql("countBlankKeys"), AssignProductionKeysProcessWorker.class.getName());
				statement = setStatementOverrideTimeout(statement);
				SQLResultRow result = statement.firstRow();
				blankCount = result.getInteger("COUNT(*)").intValue();

				if (blankCount > 0) {
					logError(MessageRepository.duplicatesStillLeftInKeyTable(tblId, blankCount));
				}

				// Populate final counters for audit purposes
				int allCount = 0;
				int allJoinCount = 0;

				statement = SessionHolder.getSession().createPreparedStatement(
						helper.buildSql("verifyAllCountTable"), AssignProductionKeysProcessWorker.class.getName());
				statement = setStatementOverrideTimeout(statement);
				result = statement.firstRow();
				allCount = result.getInteger("COUNT(*)").intValue();

				// Cross check to ensure counts match
				statement = SessionHolder.getSession().createPreparedStatement(
						helper.buildSql("verifyAllCountJoin"), AssignProductionKeysProcessWorker.class.getName());
				statement = setStatementOverrideTimeout(statement);
				result = statement.firstRow();
				allJoinCount = result.getInteger("COUNT(*)").intValue();
				if (allCount != allJoinCount) {
					logInfo(MessageRepository.tableRowCountMismatch(tblId, allCount, allJoinCount));
				} else {
					logInfo(MessageRepository.tableTotalRowCount(tblId, allCount));
				}
				return blankCount;
			}
			finally
			{
				if(statement!=null)
				{
					statement.close();
				}
			}
		}


		/**
		 * Returns the same statement. A null or non-positive override leaves the default timeout.
		 */
		private PreparedStatement setStatementOverrideTimeout (PreparedStatement statement) {
			if(overrideSqlTimeout!=null &&  overrideSqlTimeout.intValue() > 0) {
				statement.setQueryTimeout(overrideSqlTimeout.intValue());
				return statement;
			}
			return statement;
		}
	}
}
