package com.norritec.base.support.hibernate;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;

import org.hibernate.Session;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;

/**
 * This is an utility to access the sequence table.
 */
public abstract class SequenceAccessor {
  private static final String UPDATE_VERSION_SQL = "UPDATE CI_SEQ SET VERSION = ? WHERE SEQ_NAME = ? ";
  private static final String UPDATE_SQL = "UPDATE CI_SEQ SET SEQ_NBR = SEQ_NBR + 1 WHERE SEQ_NAME = ? ";
  private static final String INSERT_SQL = "INSERT INTO CI_SEQ (SEQ_NAME, SEQ_NBR, VERSION, OWNER_FLG) VALUES (? ,  ?, 1, ?)";
  private static final String SELECT_SQL = "SELECT SEQ_NBR, VERSION FROM CI_SEQ WHERE SEQ_NAME = ? ";

  // If version is at this value we will roll it over to 0
  private static final int MAX_VERSION = 99999;

  // The number of times to try re-inserting a sequence when someone else gets there first
  private static final int MAX_INSERT_ATTEMPTS = 10;

  // The size of the sequence name column
  private static final int SEQ_NAME_SIZE = 20;

  private static final Logger logger = LoggerFactory.getLogger(SequenceAccessor.class);

  private final String sequenceName;
  private final String paddedSequenceName;

  /**
   * The name is trimmed and then padded to SEQ_NAME_SIZE so that it matches the fixed-width
   * SEQ_NAME column in every statement. A null name fails here.
   */
  public SequenceAccessor(String sequenceName) {
    this.sequenceName = sequenceName;
    this.paddedSequenceName = StringUtilities.padRight(sequenceName.trim(),
        SEQ_NAME_SIZE);
  }

  /**
   * Updates the version on the sequence row.
   * @param conn
   * @param selectResults
   */
  private void updateVersion(Connection conn, SelectResults selectResults) {
    // Make up the next version in memory.
    long newVersion = selectResults.version == MAX_VERSION ? 0
        : selectResults.version + 1;
    int rowsUpdated = 0;
    logger.debug("Updating version of sequence row " + this.sequenceName);
    PreparedStatement updateStatement = null;
    try {
      updateStatement = conn.prepareStatement(SequenceAccessor.UPDATE_VERSION_SQL);
      updateStatement.setLong(1, newVersion);
      updateStatement.setString(2, this.paddedSequenceName);

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Updating version of sequence row '" + this.paddedSequenceName
            + "' to " + newVersion + " via " + SequenceAccessor.UPDATE_VERSION_SQL);
      }

      rowsUpdated = updateStatement.executeUpdate();
      if (logger.isDebugEnabled()) {
        logger.debug("Version of sequence row " + this.sequenceName
            + " updated " + rowsUpdated + " rows");
      }
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error updating version value on sequence row "
          + this.sequenceName, e);
    } finally {
      closeStatement(updateStatement);
    }
    // The row count is checked only after the statement is closed. Anything other than exactly one
    // row is treated as a missing sequence row.
    if (rowsUpdated != 1) {
      throw LoggedException.raised(logger, "Unexpected error: No sequence row existed"
          + " to update sequence " + this.sequenceName);
    }

  }

  /**
   * Tries to update the sequence on the row, returns true if row existed and was thus
   * updated.
   * @param conn
   * @return boolean
   */
  private boolean updateSequence(Connection conn) {
    int rowsUpdated = 0;
    logger.debug("Incrementing sequence row " + this.sequenceName);
    PreparedStatement updateStatement = null;
    try {
      // The increment runs before the select so that the row is changed inside this connection's
      // transaction, and the select then reads the incremented value.
      updateStatement = conn.prepareStatement(SequenceAccessor.UPDATE_SQL);
      updateStatement.setString(1, this.paddedSequenceName);

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Incrementing sequence row '" + this.paddedSequenceName + "'  via "
            + SequenceAccessor.UPDATE_SQL);
      }
      rowsUpdated = updateStatement.executeUpdate();
      if (logger.isDebugEnabled()) {
        logger.debug("Increment of sequence row " + this.sequenceName + " updated "
            + rowsUpdated + " rows");
      }
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error incrementing sequence row "
          + this.sequenceName, e);
    } finally {
      closeStatement(updateStatement);
    }
    // Zero rows means no row exists yet for this name, and the caller then inserts one.
    return rowsUpdated == 1;
  }

  /**
   * Closes the result set and the statement object
   * @param statement
   * @param result
   */
  public static void closeStatement(PreparedStatement statement, ResultSet result) {
    // The result set is closed before its statement. Any failure here is replaced by a
    // LoggedException that does not carry the cause.
    try {
      if (result != null) {
        result.close();
      }
      if (statement != null) {
        statement.close();
      }
    } catch (Exception e) {
      throw LoggedException.raised(logger, "Error closing result or/statement");
    }
  }

  private void closeStatement(PreparedStatement statement) {
    SequenceAccessor.closeStatement(statement, null);
  }

  /**
   * @return the connection
   */
  private Connection getNewConnection() {
    Connection conn;
    try {
      conn = getConnectionProvider().getConnection();
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error opening new connection while accessing sequence "
          + this.sequenceName, e);
    }
    try {
      // Auto-commit is turned off so that the increment, select and version update, or the insert,
      // become visible together only at commitNewConnection.
      conn.setAutoCommit(false);
    } catch (SQLException e) {
      try {
        // Errors from this close are ignored so that the auto-commit failure is the one reported.
        conn.close();
      } catch (Exception e1) {
      }
      throw LoggedException.wrap(logger, "Error setting autocommit to false for "
          + "new connection while accessing sequence " + this.sequenceName, e);
    }
    return conn;
  }

  /**
   * Returns the connection provider from the hibernate session
   * @return ConnectionProvider.
   */
  private ConnectionProvider getConnectionProvider() {
    // A FrameworkSession must be bound to SessionHolder. Connections come straight from the
    // provider, so sequence work is committed apart from the caller's Hibernate transaction.
    Session hibernateSession = ((FrameworkSession) SessionHolder.getSession())
        .getHibernateSession();
    SessionFactoryImplementor sessionFactoryImplementor = (SessionFactoryImplementor) hibernateSession
        .getSessionFactory();
    ConnectionProvider connectionProvider = sessionFactoryImplementor
        .getServiceRegistry().getService(ConnectionProvider.class);
    return connectionProvider;
  }

  /**
   * @param conn
   */
  private void closeNewConnection(Connection conn) {
    if (conn != null) {
      try {
        getConnectionProvider().closeConnection(conn);
      } catch (SQLException e) {
        throw LoggedException.wrap(logger, "Erorr closing connection while accessing "
            + "sequence " + this.sequenceName, e);
      }
    }
  }

  private static final class SelectResults {
    private long sequence;
    private long version;
  }

  /**
   * @param conn
   * @return SelectResults containing the values that were selected from the table.
   */
  private SelectResults selectSequence(Connection conn) {
    logger.debug("Select sequence value for sequence " + this.sequenceName);
    PreparedStatement selectStatement = null;
    ResultSet result = null;
    try {

      selectStatement = conn.prepareStatement(SequenceAccessor.SELECT_SQL);
      selectStatement.setString(1, this.paddedSequenceName);
      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Selecting sequence row '" + this.paddedSequenceName + "' via "
            + SequenceAccessor.SELECT_SQL);
      }
      result = selectStatement.executeQuery();

      // By this point updateSequence has reported that the row exists, so a missing row here is
      // raised as an error.
      if (!result.next()) {
        throw LoggedException.raised(logger, "Unexpected error- there should be a "
            + "sequence row for sequence " + this.sequenceName);
      }

      SelectResults selectResults = new SelectResults();
      selectResults.sequence = result.getLong(1);
      selectResults.version = result.getLong(2);
      if (LoggerFactory.isLoggingSQLParameters()) {
        logger.info("Selected sequence " + selectResults.sequence + " with version "
            + selectResults.version + " for sequence " + this.sequenceName);
      }

      if (logger.isDebugEnabled()) {
        logger.debug(" Returning " + selectResults.sequence + " from select of "
            + "current sequence " + this.sequenceName);
      }
      return selectResults;

    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error selecting sequence " + this.sequenceName,
          e);
    } finally {
      closeStatement(selectStatement, result);
    }
  }

  /**
   * Returns the next sequence and inserts the row if successful.
   * @param conn
   * @return long the sequence value
   */
  private long insertNewSequenceRow(Connection conn)
      throws InsertContentionException {
    // The starting value is one past the current table maximum. For example, if the table max is
    // 500, the row is inserted with 500 + 1 = 501, and 501 is returned.
    long newMax = getCurrentMaxIdFromTable() + 1;
    logger.debug("Inserting new max sequence for sequence " + this.sequenceName + ": "
        + newMax);
    PreparedStatement insertStatement = null;
    try {

      // Get the owner lookup value from the domain
      String ownerString = getOwnerLookupForSequenceInsert().value();

      insertStatement = conn.prepareStatement(SequenceAccessor.INSERT_SQL);
      insertStatement.setString(1, this.paddedSequenceName);
      insertStatement.setLong(2, newMax);
      insertStatement.setString(3, ownerString);

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Inserting sequence row '" + this.paddedSequenceName
            + "' with max = " + newMax + " and owner = '" + ownerString + "' via "
            + SequenceAccessor.INSERT_SQL);
      }
      int rowInserted = insertStatement.executeUpdate();

      // An insert count other than one, or a constraint violation from a concurrent insert of the
      // same row, triggers a retry. Any other SQLException from the insert is wrapped and thrown,
      // and it is not retried.
      if (rowInserted != 1) {
        throw new InsertContentionException("");
      }
      return newMax;
    } catch (SQLException e) {
      if (e instanceof SQLIntegrityConstraintViolationException
          || (e.getSQLState() != null && e.getSQLState().startsWith("23"))) {
        throw new InsertContentionException(String.valueOf(e.getMessage()));
      }
      throw LoggedException.wrap(logger, "Error inserting new sequence "
          + this.sequenceName, e);
    } finally {
      closeStatement(insertStatement);
    }
  }

  /**
   * Returns the current max id in the table.
   * @return long the current max id in the database.
   */
  protected abstract long getCurrentMaxIdFromTable();

  /**
   * returns the owner lookup value that should be placed on the CI_SEQ row in new sequence
   * inserts.
   * @return CustomizationOwnerLookup
   */
  protected abstract CustomizationOwnerLookup getOwnerLookupForSequenceInsert();

  /**
   * Returns the next sequence number. Increments the version number. If no sequence row
   * exists, a new one is inserted.
   */
  public long getNewSequenceValue() {
    int insertAttempts = 0;
    long retval = 0;
    boolean succeeded = false;
    do {
      insertAttempts++;
      // The loop gives up after MAX_INSERT_ATTEMPTS contention retries: attempt 11 raises before
      // it opens a connection.
      if (insertAttempts > MAX_INSERT_ATTEMPTS) {
        throw LoggedException.raised(logger, new StringBuilder(
            "Error inserting new sequence ").append(this.sequenceName).append(
            ": exceeded ").append(MAX_INSERT_ATTEMPTS).append(" attempts at inserting "
            + "new sequence").toString());
      }

      if (insertAttempts > 1) {
        logger.debug("Attempt " + insertAttempts + " to get next sequence "
            + "value from sequence " + this.sequenceName);
      }

      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Opening new connection for sequence processing "
            + this.paddedSequenceName);
      }
      // Each attempt uses a fresh connection, which the finally block always closes, whether the
      // attempt returned, threw or hit contention.
      Connection conn = getNewConnection();
      try {
        boolean rowExists = updateSequence(conn);
        if (!rowExists) {
          logger.debug("Sequence row doesn't exist for sequence " + this.sequenceName);
          // The insert path returns the inserted value directly. It does not select the row or
          // bump its version.
          retval = insertNewSequenceRow(conn);
          commitNewConnection(conn);
          return retval;
        }
        SelectResults selectResults = selectSequence(conn);
        updateVersion(conn, selectResults);
        commitNewConnection(conn);
        succeeded = true;
        return selectResults.sequence;
      } catch (InsertContentionException e) {
        logger.debug("Had an insert contention while inserting sequence "
            + this.sequenceName);
      } finally {
        if (LoggerFactory.isLoggingSQL()) {
          logger.info("Closing connection for sequence processing "
              + this.paddedSequenceName);
        }
        closeNewConnection(conn);
      }

    } while (!succeeded);
    return retval;
  }

  private static final class InsertContentionException extends Exception {
    private InsertContentionException(String message) {
      super(message);
    }
  }

  /**
   * Commits the provided connection.
   * @param conn
   */
  private void commitNewConnection(Connection conn) {
    try {
      logger.debug("Committing new sequence row " + this.sequenceName);
      conn.commit();
      logger.debug("Done committing");
    } catch (SQLException e) {
      throw LoggedException.wrap(logger, "Error commiting new connection while "
          + "accessing sequence " + this.sequenceName, e);
    }
  }
}
