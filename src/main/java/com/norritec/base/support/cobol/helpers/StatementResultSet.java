package com.norritec.base.support.cobol.helpers;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * The rows a COBOL SQL statement returned, read column by column (one-based indexes, as in JDBC).
 * {@link #getHelperType(int)} tells which kind of {@link CobolSQLHelper} carries a column's value
 * back to COBOL: "String", "DateTime", "Integer" or "Decimal".
 */
public abstract class StatementResultSet {

  public abstract String getString(int index) throws SQLException;

  public abstract Timestamp getTimestamp(int index) throws SQLException;

  public abstract BigDecimal getBigDecimal(int index) throws SQLException;

  public abstract long getLong(int index) throws SQLException;

  public abstract String getColumnName(int index) throws SQLException;

  public abstract String getColumnTypeName(int index) throws SQLException;

  public abstract int getColumnCount() throws SQLException;

  /**
   * Moves to the next row; false when there is none.
   */
  public abstract boolean next() throws SQLException;

  public abstract void close() throws SQLException;

  /**
   * Whether the column read last was SQL NULL.
   */
  public abstract boolean wasNull() throws SQLException;

  public abstract String getHelperType(int index) throws SQLException;

  /**
   * Reads the column of the current row into the helper of its kind.
   */
  public CobolSQLHelper readHelper(int index) throws SQLException {
    String helperType = getHelperType(index);
    if ("String".equals(helperType)) {
      String value = getString(index);
      return new CobolSQLStringHelper(value, wasNull());
    } else if ("DateTime".equals(helperType)) {
      Timestamp value = getTimestamp(index);
      return CobolSQLDateTimeHelper.fromTimestamp(value);
    } else if ("Integer".equals(helperType)) {
      long value = getLong(index);
      return new CobolSQLIntegerHelper(value, wasNull());
    } else if ("Decimal".equals(helperType)) {
      BigDecimal value = getBigDecimal(index);
      return new CobolSQLDecimalHelper(value == null ? null : new com.ibm.icu.math.BigDecimal(value), value == null);
    }
    throw new SQLException("No helper for column " + getColumnName(index) + " of type " + helperType);
  }
}
