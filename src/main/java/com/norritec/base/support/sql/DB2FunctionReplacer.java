package com.norritec.base.support.sql;

/**
 * The database helper for DB2 (Linux, UNIX and Windows).
 */
public class DB2FunctionReplacer extends DatabaseHelper {

  @Override
  public String toCharacter(String argument) {
    return "TRIM(CHAR(" + argument + "))";
  }

  /**
   * DB2 reads the supported formats (YYYY, MM, DD, HH24, MI, SS and their separators) as they are.
   */
  @Override
  public String dateToCharacter(String argument, String format) {
    return "VARCHAR_FORMAT(" + argument + "," + format + ")";
  }

  @Override
  public String toDate(String argument) {
    return "DATE(" + argument + ")";
  }

  @Override
  public String characterToDate(String argument, String format) {
    return "TIMESTAMP_FORMAT(" + argument + "," + format + ")";
  }

  @Override
  public String toNumber(String argument) {
    return "DECIMAL(" + argument + ",31,8)";
  }

  @Override
  public String roundDate(String date, String format) {
    return "ROUND(" + date + "," + format + ")";
  }

  @Override
  public String currentDate() {
    return "CURRENT TIMESTAMP(0)";
  }

  @Override
  public String currentTimestamp() {
    return "CURRENT TIMESTAMP";
  }

  /**
   * DB2 keeps no time zone with a timestamp; the session's current timestamp stands for both.
   */
  @Override
  public String systemTimestampTz() {
    return "CURRENT TIMESTAMP";
  }

  @Override
  public String sessionTimestampTz() {
    return "CURRENT TIMESTAMP";
  }

  @Override
  public String sqlDummyTable() {
    return "SYSIBM.SYSDUMMY1";
  }

  @Override
  public String highValues() {
    return "X'FF'";
  }

  /**
   * DB2 trims an all-blank string to an empty string, not to null.
   */
  @Override
  public String bindStringIsBlank(String bindVariable) {
    return "(" + bindVariable + " IS NULL OR TRIM(" + bindVariable + ") = '')";
  }

  @Override
  public String getCobolDBMode() {
    return "D";
  }

  @Override
  public String cobolDbRegexName() {
    return "db2";
  }

  /**
   * SQL0900N: no connection; SQL1224N: the server ended the connection; SQL30081N: communication
   * error.
   */
  @Override
  protected boolean isSQLNoConnection(int originalSQLCode, String sqlState) {
    return originalSQLCode == -900 || originalSQLCode == -1224 || originalSQLCode == -30081;
  }

  /**
   * SQL0811N: a single-row select found more than one row.
   */
  @Override
  protected boolean isSQLMoreRows(int originalSQLCode, String sqlState) {
    return originalSQLCode == -811;
  }

  @Override
  protected boolean isSQLEndOfRows(int originalSQLCode, String sqlState) {
    return originalSQLCode == 100;
  }

  /**
   * SQL0803N: a unique index or constraint was violated.
   */
  @Override
  protected boolean isSQLDuplicate(int originalSQLCode, String sqlState) {
    return originalSQLCode == -803;
  }

  /**
   * SQL0911N with SQLSTATE 40001: rolled back because of a deadlock.
   */
  @Override
  protected boolean isSQLDeadlock(int originalSQLCode, String sqlState) {
    return originalSQLCode == -911 && "40001".equals(sqlState);
  }

  /**
   * Positive codes other than end of rows are warnings.
   */
  @Override
  protected boolean isSQLWarning(int originalSQLCode, String sqlState) {
    return originalSQLCode > 0 && originalSQLCode != 100;
  }

  /**
   * SQL0952N: the statement was interrupted, as by its time-out.
   */
  @Override
  public boolean isSQLQueryTimeout(int originalSQLCode, String sqlState) {
    return originalSQLCode == -952;
  }

  /**
   * SQL0911N with SQLSTATE 40001 reason 68, or SQL0913N: the lock could not be had in time.
   */
  @Override
  public boolean isResourceBusyTimeout(int originalSQLCode, String sqlState) {
    return originalSQLCode == -913 || (originalSQLCode == -911 && "57033".equals(sqlState));
  }
}
