/*
 * Stages changed records for export and manages the tables around them; each public method runs
 * its SQL on the current session's connection. getCandidates copies one partition's rows into a
 * temporary table, optionally capped by a row count and taken from the backlog. It then reads
 * those rows back and groups them per MO. Other methods delete processed rows, move rows between
 * the update table and the backlog, count pending records, store a backup of exported keys and
 * insert single update records. The backlog choice made in getCandidates is kept in a field that
 * the statement builders read.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.support.context.ConnectionWorkWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class MaintenanceObjectChangesHelper {
	private static final Logger logger = LoggerFactory.getLogger(MaintenanceObjectChangesHelper.class);
	/**
	 * Overwritten by every getCandidates call, so it always reflects the most recent caller's
	 * choice.
	 */
	private boolean useBacklogTable = false;

	public MaintenanceObjectChangesBucket getCandidates(final int partition, boolean useBacklogTable, final int numRows) {
		// Must be set before insertGttRows runs, because that method picks its statement from this
		// field.
		this.useBacklogTable = useBacklogTable;
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<MaintenanceObjectChangesBucket>() {
			@Override
			public MaintenanceObjectChangesBucket execute(Connection connection) throws SQLException {

				int inserted = insertGttRows(partition, connection, numRows);
				logger.debug("inserted candidate rows = " + inserted);
				// Returns null, not an empty bucket, when no rows were staged, so callers have to
				// check for null.
				if (inserted > 0) {
					return selectGttRows(partition, connection);
				}
				return null;
			}

		});
	}

	private MaintenanceObjectChangesBucket selectGttRows(int partition, Connection connection) throws SQLException {
		MaintenanceObjectChangesBucket candidates = new MaintenanceObjectChangesBucket();
		PreparedStatement selectStatement = null;
		ResultSet resultSet = null;
		try {
			// Scrollable result set: the loop steps back one row when the MO changes
			selectStatement = connection.prepareStatement(SqlHelper.getGttSelect(), ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			selectStatement.setInt(1, partition);
			resultSet = selectStatement.executeQuery();
			List<List<String>> pKeys = new ArrayList<List<String>>();
			String lastMo = "";
			// The first row sets the current MO. If the query returns nothing, one group with an
			// empty MO code and no keys is still added after the loop.
			if (resultSet.next()) {
				lastMo = resultSet.getString(1);
				pKeys.add(addRow(resultSet));
			}

			while (resultSet.next()) {
				String mo = resultSet.getString(1);
				// When the MO changes, the finished group is stored and the cursor steps back one
				// row, so the next iteration reads this row again; lastMo then matches and the row
				// opens the new group. Rows for one MO must arrive together, or that MO shows up
				// as several groups.
				if (!lastMo.equals(mo)) {
					candidates.add(new MaintenanceObjectChanges(lastMo, pKeys));
					resultSet.previous();
					pKeys = new ArrayList<List<String>>();
				} else {
					pKeys.add(addRow(resultSet));
				}
				lastMo = mo;
			}

			// Stores the last open group, which the loop itself never closes.
			candidates.add(new MaintenanceObjectChanges(lastMo, pKeys));
		} finally {
			SqlHelper.closeResultSet(resultSet);
			SqlHelper.closeStatement(selectStatement);
			selectStatement = null;
			resultSet = null;
		}
		return candidates;
	}

	/**
	 * Counts key values, taking the first row's width for all rows: three rows of two keys give 6.
	 */
	int checkSize(List<List<String>> pKeys) {
		int count = pKeys.size();

		if (count > 0) {
			return count * pKeys.get(0).size();

		} else {
			return count;
		}
	}

	/**
	 * Takes columns 2 to 6 as key values and skips nulls, so a two-column key gives a two-element
	 * row.
	 */
	List<String> addRow(ResultSet resultSet) throws SQLException {
		List<String> row = new ArrayList<>();
		for (int i = 2; i < 7; i++) {
			if (resultSet.getString(i) != null) {
				row.add(resultSet.getString(i));
			}
		}
		return row;

	}

	@SuppressWarnings("unused")
	private void deleteDuplicateRows(int partition, Connection connection) throws SQLException {
		PreparedStatement deleteDuplicateStatement = null;
		try {
			deleteDuplicateStatement = useBacklogTable
					? connection.prepareStatement(SqlHelper.getDuplicateDeleteForBacklog())
					: connection.prepareStatement(SqlHelper.getDuplicateDelete());
			deleteDuplicateStatement.setInt(1, partition);
			deleteDuplicateStatement.executeUpdate();
		} finally {
			SqlHelper.closeStatement(deleteDuplicateStatement);
			deleteDuplicateStatement = null;
		}
	}

	private int insertGttRows(int partition, Connection connection, int numRows) throws SQLException {
		PreparedStatement insertStatement = null;
		try {
			// A value of -1 means no row limit, and only the partition is bound. Any other value
			// is bound as a second parameter, and useBacklogTable picks the backlog variant.
			if (numRows == -1) {
				insertStatement = connection.prepareStatement(SqlHelper.getGttInsert());
				insertStatement.setInt(1, partition);
			} else {
				if (useBacklogTable) {
					insertStatement = connection.prepareStatement(SqlHelper.getGttInsertForBacklog());

				} else {
					insertStatement = connection.prepareStatement(SqlHelper.getGttInsertWithRowNum());
				}
				insertStatement.setInt(1, partition);
				insertStatement.setInt(2, numRows);

			}
			// Returns the number of staged rows; getCandidates uses it to decide whether to run
			// the select.
			return insertStatement.executeUpdate();
		} finally {
			SqlHelper.closeStatement(insertStatement);
			insertStatement = null;
		}
	}

	public int deleteProcessedRows() {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<Integer>() {
			@Override
			public Integer execute(Connection connection) throws SQLException {
				PreparedStatement deleteStatement = null;
				try {
					// No parameters are bound here; the method returns the number of deleted rows.
					deleteStatement = connection.prepareStatement(SqlHelper.getGttDelete());
					return deleteStatement.executeUpdate();

				} finally {
					SqlHelper.closeStatement(deleteStatement);
					deleteStatement = null;
				}

			}
		}).intValue();
	}

	public int deleteProcessedRowsFromBacklog() {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<Integer>() {
			@Override
			public Integer execute(Connection connection) throws SQLException {
				PreparedStatement deleteStatement = null;
				try {
					deleteStatement = connection.prepareStatement(SqlHelper.getGttDeleteForBacklog());
					return deleteStatement.executeUpdate();

				} finally {
					SqlHelper.closeStatement(deleteStatement);
					deleteStatement = null;
				}

			}
		}).intValue();
	}

	public int insertIntoBacklogFromUpdateTable(final int partition) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<Integer>() {
			@Override
			public Integer execute(Connection connection) throws SQLException {
				PreparedStatement insertStatement = null;

				try {
					// Binds only the partition and returns the number of rows copied into the
					// backlog.
					insertStatement = connection.prepareStatement(SqlHelper.getInsertIntoBacklogFromMoUpdate());
					insertStatement.setInt(1, partition);
					return insertStatement.executeUpdate();

				} finally {
					SqlHelper.closeStatement(insertStatement);
					insertStatement = null;
				}
			}
		}).intValue();
	}

	public int deleteFromMoUpdateForBacklog(final int partition) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<Integer>() {
			@Override
			public Integer execute(Connection connection) throws SQLException {
				PreparedStatement deleteStatement = null;

				try {
					deleteStatement = connection.prepareStatement(SqlHelper.getMoUpdateDeleteFromBacklog());
					deleteStatement.setInt(1, partition);
					return deleteStatement.executeUpdate();

				} finally {
					SqlHelper.closeStatement(deleteStatement);
					deleteStatement = null;
				}
			}

		}).intValue();
	}

	public BigInteger getTotalRecordsInMOUpdateBacklog() {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<BigInteger>() {
			@Override
			public BigInteger execute(Connection connection) throws SQLException {
				PreparedStatement selectStatement = null;
				try {
					selectStatement = connection.prepareStatement(SqlHelper.getTotalCountFromBacklog());
					ResultSet resultSet = selectStatement.executeQuery();
					if (resultSet.next()) {
						// The count is read as an int and widened to BigInteger; when no row comes
						// back the result is zero.
						return BigInteger.valueOf(resultSet.getInt("TOTAL_RECORDS"));
					}
					return BigInteger.ZERO;
				} finally {
					SqlHelper.closeStatement(selectStatement);
					selectStatement = null;
				}
			}
		});
	}

	public BigInteger getTotalRecordsInMOUpdateBacklog(final int partition) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<BigInteger>() {
			@Override
			public BigInteger execute(Connection connection) throws SQLException {
				PreparedStatement selectStatement = null;
				try {
					// Same count, limited to the given partition.
					selectStatement = connection.prepareStatement(SqlHelper.getTotalCountFromBacklogByKey());
					selectStatement.setInt(1, partition);
					ResultSet resultSet = selectStatement.executeQuery();
					if (resultSet.next()) {
						return BigInteger.valueOf(resultSet.getInt("TOTAL_RECORDS"));
					}
					return BigInteger.ZERO;
				} finally {
					SqlHelper.closeStatement(selectStatement);
					selectStatement = null;
				}
			}
		});
	}

	public BigInteger getTotalRecordsInMOUpdate(final int partition) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<BigInteger>() {
			@Override
			public BigInteger execute(Connection connection) throws SQLException {
				PreparedStatement selectStatement = null;
				try {
					// Counts the partition's rows in the update table rather than in the backlog.
					selectStatement = connection.prepareStatement(SqlHelper.getTotalCountFromMoUpdByKey());
					selectStatement.setInt(1, partition);
					ResultSet resultSet = selectStatement.executeQuery();
					if (resultSet.next()) {
						return BigInteger.valueOf(resultSet.getInt("TOTAL_RECORDS"));
					}
					return BigInteger.ZERO;
				} finally {
					SqlHelper.closeStatement(selectStatement);
					selectStatement = null;
				}
			}
		});
	}

	public int insertBackupRecord(final String batchCd, final BigInteger batchNbr, final BigInteger threadNbr,
			final String exportedKeys) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<Integer>() {
			@Override
			public Integer execute(Connection connection) throws SQLException {
				PreparedStatement insertStatement = null;

				try {
					insertStatement = connection.prepareStatement(SqlHelper.getInsertBackup());

					// The exported keys are stored as a CLOB created on this connection, and the
					// insert time comes from the application clock, not from the database.
					Clob clob = connection.createClob();
					clob.setString(1, exportedKeys);

					insertStatement.setString(1, batchCd);
					// Batch and thread numbers are converted to BigDecimal before binding.
					insertStatement.setBigDecimal(2, new BigDecimal(batchNbr));
					insertStatement.setBigDecimal(3, new BigDecimal(threadNbr));
					insertStatement.setClob(4, clob);
					insertStatement.setTimestamp(5, new Timestamp(System.currentTimeMillis()));

					return insertStatement.executeUpdate();

				} finally {
					SqlHelper.closeStatement(insertStatement);
					insertStatement = null;
				}
			}
		}).intValue();
	}

	public int insertMoUpdateRecord(final String maintObj, final List<String> pkValues, final int entityKeyHash) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.doWorkWithResult(new ConnectionWorkWithResult<Integer>() {
			@Override
			public Integer execute(Connection connection) throws SQLException {
				PreparedStatement insertStatement = null;

				try {
					insertStatement = connection.prepareStatement(SqlHelper.getInsertMoUpdate());
					// Parameters run MO code, then each key value, then the hash right after the
					// last key. With two keys the hash is parameter 4, so the length of the list
					// decides where the hash lands.
					int index = 1;
					insertStatement.setString(index++, maintObj);
					for (String pkVal : pkValues) {
						// A null key value is bound as SQL NULL instead of being passed to
						// setString.
						if (null == pkVal) 
							insertStatement.setNull(index++, Types.NULL);
						else
							insertStatement.setString(index++, pkVal);
					}
					insertStatement.setInt(index, entityKeyHash);

					return insertStatement.executeUpdate();

				} finally {
					SqlHelper.closeStatement(insertStatement);
					insertStatement = null;
				}
			}
		}).intValue();
	}

}
