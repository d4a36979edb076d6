package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.StringUtilities;

/**
 * The SQL common area a COBOL program shares with Java for its statements: after each statement
 * Java writes the SQL code, the SQL state and error text of a failure, and the number of rows the
 * statement changed. Before a batch of inserts the program puts the number of its rows in the
 * affected rows field.
 * <p>
 * Layout (characters): SQL code, 10 digits signed; SQL state, 5; number of affected rows, 10
 * digits signed; error message, 256.
 */
public class CobolSQLCommonArea {

  private static final int SQL_CODE_OFFSET = 0;

  private static final int SQL_CODE_SIZE = 10;

  private static final int SQL_STATE_OFFSET = SQL_CODE_OFFSET + SQL_CODE_SIZE;

  private static final int SQL_STATE_SIZE = 5;

  private static final int AFFECTED_ROWS_OFFSET = SQL_STATE_OFFSET + SQL_STATE_SIZE;

  private static final int AFFECTED_ROWS_SIZE = 10;

  private static final int ERROR_MESSAGE_OFFSET = AFFECTED_ROWS_OFFSET + AFFECTED_ROWS_SIZE;

  private static final int ERROR_MESSAGE_SIZE = 256;

  /**
   * The number of characters of the area.
   */
  public static final int SIZE = ERROR_MESSAGE_OFFSET + ERROR_MESSAGE_SIZE;

  private final CobolByteBuffer buffer;

  public CobolSQLCommonArea(CobolByteBuffer buffer) {
    this.buffer = buffer;
  }

  public long getSQLCode() {
    buffer.position(SQL_CODE_OFFSET);
    return buffer.readS9Integer("SQL-CODE", SQL_CODE_SIZE);
  }

  public void setSQLCode(long sqlCode) {
    buffer.position(SQL_CODE_OFFSET);
    buffer.writeS9Integer(sqlCode, SQL_CODE_SIZE);
  }

  public String getSQLState() {
    buffer.position(SQL_STATE_OFFSET);
    return buffer.readTrimmedASCIIString(SQL_STATE_SIZE);
  }

  /**
   * A null state writes blanks.
   */
  public void setSQLState(String sqlState) {
    buffer.position(SQL_STATE_OFFSET);
    buffer.writeTruncatableString(sqlState, SQL_STATE_SIZE);
  }

  public long getNumberAffectedRows() {
    buffer.position(AFFECTED_ROWS_OFFSET);
    return buffer.readS9Integer("ROWS-AFFECTED", AFFECTED_ROWS_SIZE);
  }

  public void setNumberAffectedRows(long numberAffectedRows) {
    buffer.position(AFFECTED_ROWS_OFFSET);
    buffer.writeS9Integer(numberAffectedRows, AFFECTED_ROWS_SIZE);
  }

  public String getErrorMessage() {
    buffer.position(ERROR_MESSAGE_OFFSET);
    return buffer.readTrimmedString(ERROR_MESSAGE_SIZE);
  }

  /**
   * A null message writes blanks; a longer one is cut to the field.
   */
  public void setErrorMessage(String errorMessage) {
    buffer.position(ERROR_MESSAGE_OFFSET);
    buffer.writeTruncatableString(errorMessage, ERROR_MESSAGE_SIZE);
  }

  @Override
  public String toString() {
    return "CobolSQLCommonArea {code=" + getSQLCode() + ", state='" + getSQLState() + "', rows="
        + getNumberAffectedRows() + ", message='" + StringUtilities.rightTrim(getErrorMessage()) + "'}";
  }
}
