package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;

import java.io.IOException;
import java.sql.SQLException;

/**
 * The outcome of one COBOL SQL action, as the COBOL program sees it: the SQL code (0 for success,
 * {@link #END_OF_ROWS} when no (more) rows were found, {@link #MORE_THAN_ONE_ROW} when a single
 * row select found several, negative for database errors), the SQL state and error text of a
 * failure, and the number of rows the action changed.
 */
public class CobolSQLStatus implements OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  public static final int OK = 0;

  public static final int END_OF_ROWS = 999999992;

  public static final int MORE_THAN_ONE_ROW = 999999994;

  /**
   * An error on the Java side of the call, not reported by the database.
   */
  public static final int JAVA_ERROR = 99997;

  private int sqlCode;

  private String sqlState;

  private String errorDescription;

  private long numberEffectedRows;

  public CobolSQLStatus() {
  }

  public CobolSQLStatus(int sqlCode) {
    this.sqlCode = sqlCode;
  }

  /**
   * The status of a failed database call: the database's error code, negated (or -1 when the
   * driver gives none), its SQL state and message.
   */
  public static CobolSQLStatus fromException(SQLException exception) {
    int errorCode = exception.getErrorCode();
    CobolSQLStatus status = new CobolSQLStatus(errorCode == 0 ? -1 : -Math.abs(errorCode));
    status.sqlState = exception.getSQLState();
    status.errorDescription = exception.getMessage();
    return status;
  }

  public int getSqlCode() {
    return sqlCode;
  }

  public void setSqlCode(int sqlCode) {
    this.sqlCode = sqlCode;
  }

  public String getSqlState() {
    return sqlState;
  }

  public String getErrorDescription() {
    return errorDescription;
  }

  public long getNumberEffectedRows() {
    return numberEffectedRows;
  }

  public void setNumberEffectedRows(long numberEffectedRows) {
    this.numberEffectedRows = numberEffectedRows;
  }

  public boolean isError() {
    return sqlCode != OK && sqlCode != END_OF_ROWS && sqlCode != MORE_THAN_ONE_ROW;
  }

  public void readOptimized(OptimizedInput input) throws IOException {
    sqlCode = input.readInt();
    sqlState = input.readString();
    errorDescription = input.readString();
    numberEffectedRows = input.readLong();
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeInt(sqlCode);
    output.writeString(sqlState);
    output.writeString(errorDescription);
    output.writeLong(numberEffectedRows);
  }

  public byte getTypeDescriptor() {
    return 14;
  }

  @Override
  public String toString() {
    return "SQL code " + sqlCode + (sqlState == null ? "" : ", state " + sqlState)
        + (errorDescription == null ? "" : ": " + errorDescription) + ", rows " + numberEffectedRows;
  }
}
