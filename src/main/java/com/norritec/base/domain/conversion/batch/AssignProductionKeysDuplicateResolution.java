package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.SQLException;

/**
 * Resolves duplicate keys left in the key table: finds them, copies them to a temporary table,
 * regenerates keys over several passes, removes resolved rows and writes the new keys back. Every
 * statement is built by name from the SQL helper.
 */
public class AssignProductionKeysDuplicateResolution {

	/**
	 * Number of regeneration passes used when the helper reports no inherited key prefix length
	 * (zero or negative).
	 */
	public static final int MAX_ITERATIONS = 7;

	public static final Logger logger = LoggerFactory.getLogger(AssignProductionKeysDuplicateResolution.class);

	/*
	 * Find all duplicates and copy them into a temporary table for processing.
	 */
	private static int executeInsertDuplicateKeysSql(String sql, BigInteger overrideSQLTimeout) throws SQLException {

		PreparedStatement insertDuplicateKeysStatement = null;
		try {
			insertDuplicateKeysStatement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysDuplicateResolution.class.getName());
			// Only this insert step honours the timeout override; null or zero keeps the statement
			// default.
			if (overrideSQLTimeout != null && overrideSQLTimeout.intValue() > 0) {
				insertDuplicateKeysStatement.setQueryTimeout(overrideSQLTimeout.intValue());
			}
			int insertedRows = insertDuplicateKeysStatement.executeUpdate();
			logger.debug("Found " + insertedRows + "duplicate. Inserted " + insertedRows
					+ " rows in F1_CNV_DUP_KEY table ");
			return insertedRows;
		} finally {
			if (insertDuplicateKeysStatement != null) {
				insertDuplicateKeysStatement.close();
			}
		}
	}

	/*
	 * Copy all duplicate records in a temporary key table.
	 */
	private static int executeCopyDuplicateKeysSql(String sql) throws SQLException {

		PreparedStatement copyDuplicateKeysStatement = null;
		try {
			copyDuplicateKeysStatement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysDuplicateResolution.class.getName());
			int duplicateRows = copyDuplicateKeysStatement.executeUpdate();
			logger.debug("Copied " + duplicateRows + "  duplicate rows into F1_CNV_KEY_TMP table from F1_CNV_DUP_KEY ");
			return duplicateRows;
		} finally {
			if (copyDuplicateKeysStatement != null) {
				copyDuplicateKeysStatement.close();
			}
		}
	}

	/*
	 * Update duplicate keys in temporary key table with new keys.
	 */
	private static int executeUpdateDuplicateKeysSql(String sql, int itr) throws SQLException {
		// Update the duplicate rows (based on parent fields) in temporary
		// key table
		PreparedStatement updateDuplicateKeysStatement = null;
		try {
			updateDuplicateKeysStatement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysDuplicateResolution.class.getName());
			// The SQL receives the 1-based pass number as the named parameter dataIteration.
			BigInteger iterator = BigInteger.valueOf(itr);
			updateDuplicateKeysStatement.bindBigInteger("dataIteration", iterator);
			int updatedRows = updateDuplicateKeysStatement.executeUpdate();
			logger.debug(updatedRows
					+ " duplicate rows updated in F1_CNV_KEY_TMP table using input table with iterartor : " + iterator);
			return updatedRows;
		} finally {
			if (updateDuplicateKeysStatement != null) {
				updateDuplicateKeysStatement.close();
			}
		}
	}

	/*
	 * Delete duplicate keys from F1_CNV_DUP_KEY.
	 */
	private static int executeDeleteDuplicateKeysSql(String sql) throws SQLException {
		// Delete the duplicate rows (based on parent fields) from the duplicates
		// table
		PreparedStatement deleteDuplicateKeysStatement = null;
		try {
			deleteDuplicateKeysStatement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysDuplicateResolution.class.getName());
			int deletedRows = deleteDuplicateKeysStatement.executeUpdate();
			logger.debug(deletedRows + " deleted rows in F1_CNV_DUP_KEY table ");
			return deletedRows;
		} finally {
			if (deleteDuplicateKeysStatement != null) {
				deleteDuplicateKeysStatement.close();
			}
		}
	}

	/*
	 * Replace duplicate keys in CI_CNV_*_KEY with new keys
	 */
	private static void executeReplaceDuplicateKeysSql(String sql) throws SQLException {
		PreparedStatement replaceDuplicateKeyStatement = null;
		try {
			replaceDuplicateKeyStatement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysDuplicateResolution.class.getName());
			int replacedRows = replaceDuplicateKeyStatement.executeUpdate();
			logger.debug(replacedRows + " replaced rows in Key Reference table using CI_CNV_KEY_TMP table ");
		} finally {
			if (replaceDuplicateKeyStatement != null) {
				replaceDuplicateKeyStatement.close();
			}
		}
	}

	/**
	 * Runs only after every pass has left duplicates behind. The affected row count is not
	 * returned.
	 */
	private static void executeUpdateDuplicateKeysWithBlankSql(String sql) throws SQLException {
		// All our retries have failed
		// Replace remaining duplicate keys so that we can manually update them
		PreparedStatement updateDuplicateKeysWithBlankStatement = null;
		try {
			updateDuplicateKeysWithBlankStatement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysDuplicateResolution.class.getName());
			updateDuplicateKeysWithBlankStatement.executeUpdate();
		} finally {
			if (updateDuplicateKeysWithBlankStatement != null) {
				updateDuplicateKeysWithBlankStatement.close();
			}
		}
	}

	/**
	 * Returns the number of duplicate rows found, not the number resolved. Any SQLException is
	 * rethrown as a LoggedException that names the table id.
	 */
	public static int run(AssignProductionKeysSQLHelper sqlHelper, BigInteger overrideSQLTimeout) {
		int tmpRowCount = 0;
		int updRowCount = 0;

		/*
		 * In case it is an inherited duplicate key table and not a continuation of one of our
		 * temporary key tables, then key prefix length is needed
		 */
		int inheritedKeyLength = sqlHelper.getInheritedKeyLengthPrefix().intValue();

		try {
			// Find the duplicate rows (based on parent fields) and insert them into F1_CNV_DUP_KEY table
			int dupRowCount = executeInsertDuplicateKeysSql(sqlHelper.buildSql("insertDuplicateKeys"),
					overrideSQLTimeout);

			// With no duplicates found, nothing else runs, including the final replace.
			if (dupRowCount > 0) {
				boolean duplicatesFlag = true;

				// Copy the duplicate rows (based on parent fields) into a tmp table
				// (F1_CNV_KEY_TMP) for processing
				tmpRowCount = executeCopyDuplicateKeysSql(sqlHelper.buildSql("copyDuplicateKeys"));

				/*
				 * Iterate until we have run out of duplicates or exhausted the maximum number of
				 * iteration based on data
				 */
				int iteration;
				// A positive inherited prefix length sets the pass count directly and may exceed
				// MAX_ITERATIONS. For example, 4 gives passes 1 to 4, while 0 gives passes 1 to 7.
				if (inheritedKeyLength > 0) {
					iteration = inheritedKeyLength;
				} else {
					iteration = MAX_ITERATIONS;
				}

				for (int dataIteration = 1; duplicatesFlag && dataIteration <= iteration; dataIteration++) {

					// Update the duplicate rows (based on parent fields) in temporary
					// key table
					// use this table (F1_CNV_KEY_TMP) to update the key (CI_CNV_X_KEY)
					// table
					updRowCount = executeUpdateDuplicateKeysSql(sqlHelper.buildSql("updateDuplicateKeys"), dataIteration);

					// A pass deletes only when its update touched every row still in the temporary
					// table. Otherwise the next pass retries with tmpRowCount unchanged.
					if (tmpRowCount == updRowCount) {

						// Delete the duplicate rows
						int delRowCount = executeDeleteDuplicateKeysSql(sqlHelper.buildSql("deleteDuplicateKeys"));
						// Keeps tmpRowCount equal to the rows still pending, so the next equality
						// check compares against them. For example, 10 copied rows, all 10 updated
						// and 6 deleted leaves 4 that the next pass must update.
						tmpRowCount -= delRowCount;
						// If we had deleted all the duplicates, this is an indication we have been successful
						// We can now finally replace and exit
						if (delRowCount == updRowCount) {
							duplicatesFlag = false;
						}

					}
				}

				// Reached when every pass has run without clearing all duplicates.
				if (duplicatesFlag) { // Something went wrong here

					// All our retries have failed
					executeUpdateDuplicateKeysWithBlankSql(sqlHelper.buildSql("updateDuplicateKeysWithBlank"));
				}

				// Replace duplicate keys in CI_CNV_*_KEY with new keys
				executeReplaceDuplicateKeysSql(sqlHelper.buildSql("replaceDuplicateKeys"));
			}
			return dupRowCount;
		} catch (SQLException e) {
			logger.debug(e);
			throw LoggedException.raised(logger,
					"SQL Execution failed in " + AssignProductionKeysDuplicateResolution.class.getName()
							+ " for Input Table with id <" + sqlHelper.getTableId() + ">. - please notify Support");
		}

	}

}
