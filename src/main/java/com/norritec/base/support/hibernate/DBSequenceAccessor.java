package com.norritec.base.support.hibernate;

import com.norritec.base.support.context.ConnectionWorkWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Numbers from the database sequence of batch scheduler ids, used instead of the CI_SEQ table
 * row when the database sequence is enabled.
 */
public final class DBSequenceAccessor {

  private static final Logger logger = LoggerFactory.getLogger(DBSequenceAccessor.class);

  /** The database sequence read. */
  static final String SEQUENCE_NAME = "F1_SCHEDULER_ID_SEQ";

  private DBSequenceAccessor() {
  }

  /**
   * The sequence's next value, read on the current session's connection.
   */
  public static BigInteger getNewSequenceValue() {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    final String sql = session.getDBDialect().getSequenceNextValString(SEQUENCE_NAME);
    return session.doWorkWithResult(new ConnectionWorkWithResult<BigInteger>() {
      @Override
      public BigInteger execute(Connection connection) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(sql); ResultSet result = statement.executeQuery()) {
          if (!result.next()) {
            throw LoggedException.raised(logger, "Sequence " + SEQUENCE_NAME + " returned no value");
          }
          return result.getBigDecimal(1).toBigIntegerExact();
        }
      }
    });
  }
}
