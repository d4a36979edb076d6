/*
 * Generates keys for a table only on its first run: run counts the key table's rows with the
 * helper's "initialRecordCount" SQL and, only when that count is zero, executes the
 * "initialInsert" SQL with a start row and an optional query timeout. It returns the number of
 * rows inserted, or 0 when keys already exist. An SQLException from either statement is logged and
 * rethrown as a LoggedException naming the table id.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.SQLException;

public class AssignProductionKeysInitialRun {

	public static final Logger logger = LoggerFactory.getLogger(AssignProductionKeysInitialRun.class);

	private static int executeInitialRecordCountSql(String sql) throws SQLException {
		SQLResultRow results = null;

		// Table Population Check
		PreparedStatement statement = null;
		try {
			statement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysInitialRun.class.getName());

			results = statement.firstRow();
			// The count is read from a column labelled "COUNT(*)", so the initialRecordCount SQL
			// must select an unaliased COUNT(*); the first row is used without a null check.
			int count = results.getInteger("COUNT(*)").intValue();
			return count;
		} finally {
			if(statement!=null){
			statement.close();
		}
		}

	}

	private static int executeInitialInsertSql(String sql, BigInteger startFromRow, BigInteger overrideSQLTimeout)
			throws SQLException {
		PreparedStatement statement = null;
		try {
			statement = SessionHolder.getSession().createPreparedStatement(sql,
					AssignProductionKeysInitialRun.class.getName());
			// The timeout is set only when it is positive; null or 0 leaves the statement's
			// default in place.
			if (overrideSQLTimeout != null && overrideSQLTimeout.intValue() > 0) {
				statement.setQueryTimeout(overrideSQLTimeout.intValue());
			}
			// The startFromRowNumber placeholder is bound on every path: a null, zero or negative
			// start row is bound as 0, so -5 becomes 0 while 100 is bound as 100.
			if (startFromRow != null && startFromRow.intValue() > 0) {
				statement.bindBigInteger("startFromRowNumber", startFromRow);
			} else {
				startFromRow = BigInteger.ZERO;
				statement.bindBigInteger("startFromRowNumber", startFromRow);
			}
			int count = statement.executeUpdate();
			logger.debug("Updated " + count + " rows using sql : ");
			return count;
		} finally {
			if(statement!=null){
			statement.close();
			}
		}

	}

	public static int run(AssignProductionKeysSQLHelper sqlHelper, BigInteger startFromRow,
			BigInteger overrideSQLTimeout) {

		int newKeys = 0;
		try {

			// Check if we have already generated keys for this table
			int generatedKeys = executeInitialRecordCountSql(sqlHelper.buildSql("initialRecordCount"));

			// Any existing row skips the insert entirely and leaves newKeys at 0, so a rerun never
			// inserts a second set of keys.
			if (generatedKeys == 0) {

				// First time run
				// No keys have been generated for this table
				// Generate keys for first time population

				newKeys = executeInitialInsertSql(sqlHelper.buildSql("initialInsert"), startFromRow, overrideSQLTimeout);
			}
			return newKeys;
		} catch (SQLException e) {
			logger.debug(e);
			throw LoggedException.raised(logger,
					"SQL Execution failed in " + AssignProductionKeysInitialRun.class.getName()
							+ " for Table with  id <" + sqlHelper.getTableId() + ">. - please notify Support");
		}

	}

}
