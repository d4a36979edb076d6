/*
 * Copies rows from a conversion table into its related table through SQL built by
 * GenericInsertSqlHelper, split across batch threads by ranges of the PK1 threading key. The job
 * class validates parameters and names the worker class. At initialization each worker counts the
 * rows in the job's key range, takes its share of that range and sizes work units so the share
 * splits into about commitCnt pieces. getNextWorkUnit hands out consecutive LOW/HIGH bounds as
 * zero-padded strings, and executeWorkUnitDetailedResult runs the inserts for one range through a
 * characteristic, maintenance-object or plain-table path, adding key rows when a key table exists.
 * Running row and key totals live in the worker and feed the trace log.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : This batch process is used to insert records from a convTable to its corresponding clcTable using
 * SQLs.
 *
 * @Requirements: The threading field of convTable should be a sequential numeric ID.
 *                If there is no threading field (e.g. char, cnvk etc.) 
 *                or The threading field is non-numeric or non-sequential, then it is required to set Thread Count = 1 and Commit Count = 1.
 *
 */
public class GenericInsertProcess extends
		GenericInsertProcess_Gen {

	public static final Logger logger = LoggerFactory
			.getLogger(GenericInsertProcess.class);

	private static final BigInteger ONE = BigInteger.ONE;
	private static final BigInteger ZERO = BigInteger.ZERO;

	/**
	 * Keys under which each work unit carries its lower and upper threading-key bounds, as
	 * strings.
	 */
	private static final String LOW_KEY = "LOW";
	private static final String HIGH_KEY = "HIGH";

	/**
	 * Field whose presence in the table's field list, together with a characteristic entity, marks
	 * the table as a characteristic table in isCharTable.
	 */
	private static final Field_Id CHAR_VAL_FK1 = new Field_Id("CHAR_VAL_FK1");

	@Override
	public JobWork getJobWork() {
		// Work is created for thread iteration, so each worker produces its own work units in
		// getNextWorkUnit.
		JobWork jobWork = createJobWorkForThreadIteration();
		return jobWork;
	}

	/**
	 * Validate the job's parameter values and add errors via the addError API
	 * when invalid values are provided.
	 */
	@Override
	public void validateSoftParameters(boolean isNewRun) {

		Table tbl = this.getParameters().getTableId();
		DataConversionRoleLookup conversionRoleLkup = tbl.getDataConversionRole();
		// The table must have one of the two conversion roles tested here; any other role throws
		// at once rather than being collected with addError.
		if (!conversionRoleLkup.isConversionTableSwithKeyGen()
				&& !conversionRoleLkup.isConversionTables()) {
			throw new ApplicationError(MessageRepository.tableHasUnexpectedDataConversionRole(tbl.getId(), conversionRoleLkup));
		}

		BigInteger commitCount = this.getParameters().getCommitCount();
		// A null commit count passes here and becomes one in the worker; zero or a negative value
		// throws.
		if (commitCount != null
				&& commitCount.compareTo(ONE) < 0) {
			throw new ApplicationError(MessageRepository.commitCountMustBePositiveInteger(commitCount));
		}
		BigInteger overrideSqlTimeout = this.getParameters().getOverrideSqlTimeout();
		// A negative timeout is collected with addError, unlike the checks above, which throw;
		// zero is allowed and the worker then sets no query timeout.
		if(notNull(overrideSqlTimeout) && overrideSqlTimeout.intValue() < 0) {
			addError(MessageRepository.invalidOverrideSqlTimeout(overrideSqlTimeout));
		}
	}

	/**
	 * @see com.norritec.base.api.batch.AbstractBatchJob#getThreadWorkerClass()
	 */
	@Override
	public Class<? extends ThreadWorker> getThreadWorkerClass() {
		return GenericInsertProcessWorker.class;
	}

	/**
	 * This is worker class where the actual work is done.
	 * 
	 */
	public static class GenericInsertProcessWorker extends
			GenericInsertProcess_Gen.GenericInsertProcessWorker_Gen {
		/**
		 * State filled once in initializeThreadWork and read by every work unit of this thread.
		 */
		private Table_Id tblId = null;
		private BigInteger commitCnt = null;
		private BigInteger threadCnt = null;
		private GenericInsertSqlHelper helper = null;
		private ConversionTableMD convTblMD = null;

		/**
		 * Running totals of inserted rows and key rows for this thread, reset to zero at
		 * initialization and used only in trace messages.
		 */
		private BigInteger totalRowCount;
		private BigInteger totalKeyCount;
		/**
		 * Inclusive bounds of this thread's share of the PK1 key range.
		 */
		private BigInteger lowThreadLimit;
		private BigInteger highThreadLimit;
		/**
		 * Offset added to a unit's low bound to get its high bound, so each full unit spans delta
		 * + 1 keys.
		 */
		private BigInteger delta;
		/**
		 * Rows found by the count query; zero or less makes getNextWorkUnit return no work.
		 */
		private BigInteger actualRecordCount = ZERO;
		private BigInteger overrideSqlTimeout = BigInteger.ZERO;
		/**
		 * When false, the statements that check it bind no LOW_ID or HIGH_ID, and thread and
		 * commit counts must both be one.
		 */
		private boolean isPk1Threadable;
		/**
		 * Target number of records per commit used by recomputeCommitCount.
		 */
		private static final BigInteger COMMIT_FACTOR = BigInteger.valueOf(100L);

		private static final String MAINT_OBJ_CD = "MAINT_OBJ_CD";
		//convTable used when the table has no PK1 id class
		private static final String DUMMY_F1_CNVK_TBL_ID = "F1_MKTPROC";

		/**
		 * @see com.norritec.base.api.batch.AbstractThreadWorker#initializeThreadWork(boolean,
		 * com.norritec.base.api.batch.ThreadWorkUnit)
		 */
		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful,
				ThreadWorkUnit lastWorkUnit) throws ThreadAbortedException, RunAbortedException {

			super.initializeThreadWork(initializationPreviouslySuccessful, lastWorkUnit);

			Table tbl = this.getParameters().getTableId();
			this.tblId = tbl.getId();
			this.convTblMD = ConversionTableMDCache.getConversionTableMD(tblId);

			this.helper = new GenericInsertSqlHelper(tblId);

			// commitCnt is the number of units the thread's range is split into, not records per
			// unit; null defaults to one.
			this.commitCnt = this.getParameters().getCommitCount();
			if (this.commitCnt == null) {
				this.commitCnt = ONE;
			}

			this.threadCnt = this.getParameters().getThreadCount();
			// A null, zero or negative thread count is treated as one, so the divisions in
			// recomputeCommitCount never divide by zero.
			if (threadCnt == null || threadCnt.compareTo(ZERO) <= 0) {
				threadCnt = ONE;
			}

			// isPk1Threadable must be set before the count query, because
			// determineActualRecordCount binds key bounds only when it is true; the count must
			// exist before recomputeCommitCount reads it.
			isPk1Threadable = hasThreadablePK1();
			getActualRecordCount();
			if (isPk1Threadable) {
				recomputeCommitCount();
			}
			else {
				if (commitCnt.compareTo(ONE) != 0 || threadCnt.compareTo(ONE) != 0) {
					throw new ApplicationError(MessageRepository.threadAndCommitCountMustBeOne());
				}
			}

			BigInteger overrideMaximumCommitRecs = this.getParameters().getMaximumCommitRecords();
			if (overrideMaximumCommitRecs.compareTo(ONE) != 0) {
				throw new ApplicationError(MessageRepository.overrideRecsToCommitMustBeOne(overrideMaximumCommitRecs));
			}
			overrideSqlTimeout = this.getParameters().getOverrideSqlTimeout();
			if (isNull(overrideSqlTimeout)) {
				overrideSqlTimeout = BigInteger.ZERO;
			}

			// Totals start at zero so each thread initialization begins its own counts.
			this.totalRowCount = ZERO;
			this.totalKeyCount = ZERO;

			this.lowThreadLimit = getLowLimitForThread();
			this.highThreadLimit = getHighLimitForThread();

			// Splits the thread's range into commitCnt units. For 250 keys and commitCnt 3, 250 /
			// 3 is 83 remainder 1, so delta stays 83 and the units are 1-84, 85-168 and 169-250;
			// for commitCnt 5 the remainder is 0, so delta drops to 49 and five units of 50 keys
			// result. A range smaller than commitCnt gives delta 0, one key per unit.
			BigInteger threadRangeCount = this.highThreadLimit.subtract(this.lowThreadLimit).add(ONE);
			BigInteger[] countAndRemainder = threadRangeCount.divideAndRemainder(this.commitCnt);
			this.delta = countAndRemainder[0];
			if (countAndRemainder[1].compareTo(ONE) < 0) {
				this.delta = this.delta.subtract(ONE);
			}

			Class<? extends SingleFieldId> singleFieldIdClass = convTblMD.getPk1IdClass();
			// A threadable PK1 without an id class is reported as an invalid table parameter;
			// otherwise the dummy table's id class is used only to start the entity id iterator.
			if (singleFieldIdClass == null) {
				if (isPk1Threadable) {
					throw new ApplicationError(MessageRepository.tableParameterIsInvalid(tblId.getTrimmedValue()));
				}
				//fall back to the dummy convTable's PK1 id class
				singleFieldIdClass = ConversionTableMDCache.getConversionTableMD(new Table_Id(DUMMY_F1_CNVK_TBL_ID))
						.getPk1IdClass();
			}
			startEntityIdQueryIteratorForThread(singleFieldIdClass);
		}

		/**
		 * @see com.norritec.base.api.batch.AbstractThreadWorker#getNextWorkUnit(com.norritec.base.api.batch.ThreadWorkUnit,
		 * boolean)
		 */
		@Override
		public ThreadWorkUnit getNextWorkUnit(ThreadWorkUnit lastWorkUnit, boolean isNewSession) {

			// An empty count ends the thread before any unit is created.
			if (this.actualRecordCount.compareTo(ZERO) <= 0) {
				return null;
			}

			// When the previous unit carries no LOW value, the new unit starts at lowThreadLimit;
			// otherwise it starts one past the previous HIGH, so a previous HIGH of 0000000084
			// gives a low of 85.
			String lowStr = (String) lastWorkUnit.getSupplementallData(LOW_KEY);

			BigInteger lowSetLimit = this.lowThreadLimit;
			BigInteger highSetLimit = this.highThreadLimit;

			if (lowStr != null) {
				highSetLimit = new BigInteger((String) lastWorkUnit.getSupplementallData(HIGH_KEY));
				lowSetLimit = highSetLimit.add(ONE);
			}

			if (lowSetLimit.compareTo(this.highThreadLimit) > 0) {
				//no more work
				return null;
			}

			// The last unit is cut at highThreadLimit, so it may hold fewer than delta + 1 keys.
			highSetLimit = lowSetLimit.add(this.delta);

			if (highSetLimit.compareTo(this.highThreadLimit) > 0) {
				highSetLimit = this.highThreadLimit;
			}

			ThreadWorkUnit unit = new ThreadWorkUnit();
			// Bounds are stored zero-padded, the same form that is later bound as LOW_ID and
			// HIGH_ID.
			unit.addSupplementalData(LOW_KEY, getFormattedLimit(lowSetLimit));
			unit.addSupplementalData(HIGH_KEY, getFormattedLimit(highSetLimit));

			return unit;
		}

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new ThreadIterationStrategy(this);
		}

		/**
		 * Use the detailed results return variant of this method if you will be more specific about the outcome.
		 */
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			String lowId = (String) unit.getSupplementallData(LOW_KEY);
			String highId = (String) unit.getSupplementallData(HIGH_KEY);

			// The result is constructed as successful, and the row count that doMainWork reports
			// becomes the units processed.
			int recsProcessed = doMainWork(lowId, highId);

			WorkUnitResult result = new WorkUnitResult(true);
			result.setUnitsProcessed(recsProcessed);

			return result;
		}

		private int doMainWork(String lowId, String highId) {

			int rowCount = 0;
			// keyCount stays -1 when there is no key table, which selects the row-only trace
			// message below.
			int keyCount = -1;

			// Characteristic tables insert once per FK-reference characteristic type and then once
			// for the remaining characteristics; those helpers update totalRowCount and log on
			// their own, and this path inserts no key rows.
			if (isCharTable()) {
				List<SQLResultRow> fkRefChars = doGetDistinctChars();

				for (SQLResultRow each : fkRefChars) {
					rowCount = rowCount + doFkRefCharInsert(each, lowId, highId);
				}

				rowCount = rowCount + doOtherCharInsert(lowId, highId);
			}
			else {

				// Tables with an MO and PK1 through PK5 are split by maintenance object: indicator
				// 0 when the range has no non-blank MO code, otherwise indicator 2 and then
				// indicator 1 with the same MO list.
				if (convTblMD.hasMoAndPk1Thru5()) {
					List<SQLResultRow> distinctMos = getDistinctMos(lowId, highId);

					List<String> distinctMoIdList = getDistinctMoList(distinctMos);
					if (distinctMoIdList == null || distinctMoIdList.isEmpty()) {
						rowCount = rowCount + insertMoPk1Thru5(lowId, highId, null, 0);
					}
					else {
						//first insert MO is not null
						rowCount = rowCount + insertMoPk1Thru5(lowId, highId, distinctMoIdList, 2);

						//last insert MO is null
						rowCount = rowCount + insertMoPk1Thru5(lowId, highId, distinctMoIdList, 1);
					}
				}
				else {
					rowCount = doTableInsert(lowId, highId);
				}

				this.totalRowCount = this.totalRowCount.add(BigInteger.valueOf(rowCount));

				if (hasKeyTable()) {
					keyCount = doKeyInsert(lowId, highId);
					this.totalKeyCount = this.totalKeyCount.add(BigInteger.valueOf(keyCount));
				}

				if (this.getSubmissionParameters().getIsTracingStandardOut().isTrue()) {

					if (keyCount < 0) {
						logInfo(MessageRepository.logCountOfRecordsInserted(tblId, lowId, highId, rowCount, this.totalRowCount));
					}
					else {
						logInfo(MessageRepository.logCountOfRecordsAndKeysInserted(tblId, lowId, highId, rowCount, keyCount,
								this.totalRowCount, this.totalKeyCount));
					}
				}
			}
			return rowCount;
		}

		private boolean isCharTable() {

			// True only when a non-blank characteristic entity is set and CHAR_VAL_FK1 is one of
			// the table's fields.
			return !(convTblMD.getCharacteristicEntity() == null ||
				convTblMD.getCharacteristicEntity().isBlankLookupValue()) 
				&& convTblMD.getTblFieldIds().contains(CHAR_VAL_FK1);
		}

		private boolean hasKeyTable() {
			return convTblMD.getKeyTblId() != null;
		}

		/**
		 * PK1 is threadable when its key table has a system generated key made of a single field.
		 */
		private boolean hasThreadablePK1() {
			Table_Id pk1RefTbl = convTblMD.getPk1KeyTblId();
			// Without a PK1 key table, PK1 is not threadable.
			if (pk1RefTbl == null) {
				return false;
			}

			ConversionTableMD oConvTblMD = ConversionTableMDCache.getConversionTableMD(pk1RefTbl);
			return oConvTblMD.getKeyType().isSystemGenerated() && oConvTblMD.getPkFieldIds().size() == 1;
		}

		private BigInteger getEnvId() {
			// Bound as ENV_ID in the key insert.
			return InstallationHelper.getEnvironmentId();
		}

		private String getFormattedLimit(BigInteger limit) {
			int keySize = convTblMD.getPk1FldLength();
			// Pads with leading zeros to the PK1 field length, so with length 10 the value 251
			// becomes 0000000251; a longer value is not truncated.
			return String.format("%0" + keySize + "d", limit);
		}

		private BigInteger getLowLimitForThread() {

			int keySize = convTblMD.getPk1FldLength();

			BigInteger minValue = getLowIdForJob(keySize);
			BigInteger maxValue = getHighIdForJob(keySize);

			BigInteger threadNumber = this.getSubmissionParameters().getBatchThreadNumber();
			BigInteger threadCount = this.getSubmissionParameters().getThreadCount();

			// Thread n of t starts at min + (max - min + 1) * (n - 1) / t with integer division,
			// using the submission thread count rather than threadCnt; for min 1, max 1000 and
			// four threads, thread 2 starts at 1 + 1000 * 1 / 4 = 251.
			BigInteger lowId = maxValue.subtract(minValue).add(ONE).multiply(threadNumber.subtract(ONE)).divide(threadCount).add(
					minValue);

			return lowId;
		}

		private BigInteger getHighLimitForThread() {

			int keySize = convTblMD.getPk1FldLength();

			BigInteger minValue = getLowIdForJob(keySize);
			BigInteger maxValue = getHighIdForJob(keySize);

			BigInteger threadNumber = this.getSubmissionParameters().getBatchThreadNumber();
			BigInteger threadCount = this.getSubmissionParameters().getThreadCount();

			// Thread n ends one key before thread n + 1 starts: for min 1, max 1000 and four
			// threads, thread 2 ends at 1000 * 2 / 4 - 1 + 1 = 500, so the ranges meet with no gap
			// or overlap.
			BigInteger highId = maxValue.subtract(minValue).add(ONE).multiply(threadNumber).divide(threadCount).subtract(ONE).add(
					minValue);

			return highId;
		}

		private String getThreadingFieldId() {
			return convTblMD.getPk1FldId().getTrimmedValue();
		}

		private void getActualRecordCount() {

			String inputSQL = helper.buildSql("getSelectAllRowCnt");

			int keySize = convTblMD.getPk1FldLength();

			BigInteger minID = getLowIdForJob(keySize);
			BigInteger maxID = getHighIdForJob(keySize);

			// The job's lowest and highest ids bound the count when PK1 is threadable.
			actualRecordCount = determineActualRecordCount(inputSQL, minID, maxID);

		}

		// Lowers the commit count when each commit would get fewer than COMMIT_FACTOR records.
		private void recomputeCommitCount() {
			if (this.actualRecordCount.compareTo(ZERO) <= 0) {
				// With no rows, a single commit is enough.
				this.commitCnt = ONE;
				return;
			}

			//aim for around COMMIT_FACTOR records per commit only when 
			//the rows-per-thread is too low w/ required commitCount
			BigInteger recordsPerThread = this.actualRecordCount.divide(this.threadCnt);
			// Example: 10,000 rows over 4 threads is 2,500 per thread; with commitCnt 100 that is
			// 25 per commit, below COMMIT_FACTOR, so commitCnt becomes 2,500 / 100 = 25. When each
			// commit already gets 100 or more rows, commitCnt is kept.
			BigInteger recordsPerCommit = recordsPerThread.divide(commitCnt);

			if (recordsPerCommit.compareTo(COMMIT_FACTOR) < 0) {
				commitCnt = recordsPerThread.divide(COMMIT_FACTOR);
				//recommended recs/commit is lower than 1, write one commit only
				if (commitCnt.compareTo(ZERO) <= 0) { 
					commitCnt = ONE; 
				}
			}			 
		}

		private BigInteger determineActualRecordCount(String sqlText, BigInteger minID, BigInteger maxID) {

			BigInteger recordCount = BigInteger.valueOf(-1L);
			PreparedStatement prepStmt = this.createPreparedStatement(sqlText, this.getClass().getName());

			// The statement is closed in finally even when the query throws.
			try {
				// A timeout is set only when positive, so zero or null sets none.
				if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
					prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
				}

				if (isPk1Threadable) {
					// Bounds are formatted the same way as work-unit limits.
					prepStmt.bindString("LOW_ID", getFormattedLimit(minID), this.getThreadingFieldId());
					prepStmt.bindString("HIGH_ID", getFormattedLimit(maxID), this.getThreadingFieldId());
				}

				prepStmt.execute();

				SQLResultRow row = prepStmt.firstRow();
				recordCount = row.getInteger("ROWCOUNT");
			}
			finally {
				prepStmt.close();
			}

			return recordCount;
		}

		private int doTableInsert(String lowId, String highId) {

			String sql = helper.buildSql("insertTable");
			PreparedStatement prepStmt = createPreparedStatement(sql, getClass().getSimpleName() + "-" + "insertTable");
			if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
				prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
			}

			// Bounds are bound only for threadable PK1, as in the count query.
			if (isPk1Threadable) {
				prepStmt.bindString("LOW_ID", lowId, this.getThreadingFieldId());
				prepStmt.bindString("HIGH_ID", highId, this.getThreadingFieldId());
			}

			int insertCount = prepStmt.executeUpdate();
			return insertCount;
		}

		private int doKeyInsert(String lowId, String highId) {

			String sql = helper.buildSql("insertKey");
			PreparedStatement prepStmt = createPreparedStatement(sql, getClass().getSimpleName() + "-" + "insertKey");
			if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
				prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
			}
			// Unlike the table insert, the key insert always binds both bounds, plus the
			// environment id.
			prepStmt.bindString("LOW_ID", lowId, this.getThreadingFieldId());
			prepStmt.bindString("HIGH_ID", highId, this.getThreadingFieldId());
			prepStmt.bindBigInteger("ENV_ID", this.getEnvId());

			int keyCount = prepStmt.executeUpdate();
			return keyCount;

		}

		private List<SQLResultRow> doGetDistinctChars() {

			String sql = helper.buildSql("getFkrefChars");
			PreparedStatement prepStmt = createPreparedStatement(sql, getClass().getSimpleName() + "-" + "getFkrefChars");
			if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
				prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
			}

			// Selects the FK-reference characteristic types for this table's characteristic
			// entity; each row supplies a CHAR_TYPE_CD and a TBL_NAME.
			prepStmt.bindLookup("CHAR_ENTITY", convTblMD.getCharacteristicEntity());
			prepStmt.execute();
			return prepStmt.list();
		}

		private int doFkRefCharInsert(SQLResultRow row, String lowId, String highId) {

			CharacteristicType_Id charTypeId = (CharacteristicType_Id) row.getId("CHAR_TYPE_CD", CharacteristicType.class);
			String tblName = row.getString("TBL_NAME");
			// The SQL is built per characteristic row with that row's table name, and the type is
			// bound as CHAR_TYPE_ID together with the range.
			String sql = helper.buildSql("insertFkrefChar", tblName);

			PreparedStatement prepStmt = createPreparedStatement(sql, getClass().getSimpleName() + "-" + "insertFkrefChar");
			if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
				prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
			}

			prepStmt.bindString("LOW_ID", lowId, this.getThreadingFieldId());
			prepStmt.bindString("HIGH_ID", highId, this.getThreadingFieldId());
			prepStmt.bindId("CHAR_TYPE_ID", charTypeId);

			int insertCount = prepStmt.executeUpdate();

			// The total is updated here because the characteristic path in doMainWork adds nothing
			// to it.
			this.totalRowCount = this.totalRowCount.add(BigInteger.valueOf(insertCount));

			if (this.getSubmissionParameters().getIsTracingStandardOut().isTrue()) {
				logInfo(MessageRepository.logCountOfFkRefCharsInserted(tblId, charTypeId, tblName, lowId, highId, insertCount,
						this.totalRowCount));
			}

			return insertCount;
		}

		private int doOtherCharInsert(String lowId, String highId) {

			String sql = helper.buildSql("insertOtherChar");
			PreparedStatement prepStmt = createPreparedStatement(sql, getClass().getSimpleName() + "-" + "insertOtherChar");
			if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
				prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
			}

			prepStmt.bindString("LOW_ID", lowId, this.getThreadingFieldId());
			prepStmt.bindString("HIGH_ID", highId, this.getThreadingFieldId());

			int insertCount = prepStmt.executeUpdate();
			this.totalRowCount = this.totalRowCount.add(BigInteger.valueOf(insertCount));

			if (this.getSubmissionParameters().getIsTracingStandardOut().isTrue()) {
				logInfo(MessageRepository.logCountOfOtherCharsInserted(tblId, lowId, highId, insertCount, this.totalRowCount));
			}

			return insertCount;
		}

		private List<String> getDistinctMoList(List<SQLResultRow> list) {
			List<String> moList = null;
			// Returns null for a null or empty input and drops null or blank MO codes, so the
			// result may also be an empty list; doMainWork treats both cases the same.
			if (list != null && !list.isEmpty()) {
				moList = new ArrayList<String>();
				for (SQLResultRow row : list) {
					String value = row.getString(MAINT_OBJ_CD);
					if (value != null && !value.trim().isEmpty()) {
						moList.add(value);
					}
				}
			}
			return moList;
		}

		private List<SQLResultRow> getDistinctMos(String lowId, String highId) {

			// Reads the distinct MO codes in the range, which getDistinctMoList then takes from
			// MAINT_OBJ_CD.
			String sql = helper.buildSql("getDistinctMOs", tblId.getTrimmedValue());
			PreparedStatement prepStmt = createPreparedStatement(sql, getClass().getSimpleName() + "-" + "getDistinctMOs");
			if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
				prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
			}

			if (isPk1Threadable) {
				prepStmt.bindString("LOW_ID", lowId, this.getThreadingFieldId());
				prepStmt.bindString("HIGH_ID", highId, this.getThreadingFieldId());
			}

			prepStmt.execute();
			return prepStmt.list();
		}

		// group by1: MO is null
		// group by2: MO is not null
		private int insertMoPk1Thru5(String lowId, String highId, List<String> distinctMoIdList, int insertTblIndicator) {

			// Uses the same insertTable statement name as doTableInsert, built with the MO list
			// and the indicator; the list is null when the indicator is 0.
			String sql = helper.buildSql("insertTable", null, distinctMoIdList, insertTblIndicator);
			PreparedStatement prepStmt = createPreparedStatement(sql, getClass().getSimpleName() + "-" + "insertTable");
			if (this.overrideSqlTimeout != null && this.overrideSqlTimeout.intValue() > 0) {
				prepStmt.setQueryTimeout(this.overrideSqlTimeout.intValue());
			}

			if (isPk1Threadable) {
				prepStmt.bindString("LOW_ID", lowId, this.getThreadingFieldId());
				prepStmt.bindString("HIGH_ID", highId, this.getThreadingFieldId());
			}

			int insertCount = prepStmt.executeUpdate();
			return insertCount;
		}
	}

}
