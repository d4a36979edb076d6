/*
 * Stand-in for the database driver's interface oracle.jdbc.OraclePreparedStatement, which is the
 * maker's own and not taken from a registry. It declares the two driver-specific bindings the
 * framework calls. No driver in this build implements it, so the framework's callers take their
 * path for wrapped or other statements.
 */
package oracle.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.DATE;

/**
 * A prepared statement with the driver's own bindings.
 */
public interface OraclePreparedStatement extends PreparedStatement {

  /**
   * Binds a string compared with blank-padded CHAR semantics.
   */
  void setFixedCHAR(int parameterIndex, String value) throws SQLException;

  /**
   * Binds a DATE value.
   */
  void setDATE(int parameterIndex, DATE value) throws SQLException;
}
