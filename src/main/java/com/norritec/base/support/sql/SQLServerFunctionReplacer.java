/*
 * Translates generic SQL building blocks into SQL Server syntax: each method takes SQL fragments
 * as strings and returns a new fragment wrapped around them, without running anything. Date
 * formats are matched as quoted literals and mapped to CONVERT style numbers, and any format
 * outside the fixed list fails with a logged exception. The error-classification methods map a
 * vendor error code or SQLSTATE onto the categories the base helper asks about.
 */
package com.norritec.base.support.sql;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The database helper for SQL Server. Date formats are translated to CONVERT styles.
 */
public class SQLServerFunctionReplacer extends DatabaseHelper {

  private static final Logger logger = LoggerFactory.getLogger(SQLServerFunctionReplacer.class);

  @Override
  public String toCharacter(String argument) {
    return "CAST(" + argument + " AS VARCHAR(MAX))";
  }

  @Override
  public String dateToCharacter(String argument, String format) {
    // The format arrives as a quoted SQL literal, quotes included, so the case labels carry the
    // quotes too; a null format makes the switch throw NullPointerException.
    switch (format) {
      case "'YYYY-MM-DD'":
        return "CONVERT(VARCHAR(10)," + argument + ",23)";
      case "'YYYY-MM-DD HH24:MI:SS'":
        return "CONVERT(VARCHAR(19)," + argument + ",120)";
      case "'YYYY-MM-DD-HH24.MI.SS'":
        // Style 120 yields 'yyyy-mm-dd hh:mi:ss'; the colons become dots, then STUFF swaps
        // character 11, the space between date and time, for '-', giving 'yyyy-mm-dd-hh.mi.ss'.
        return "STUFF(REPLACE(CONVERT(VARCHAR(19)," + argument + ",120),':','.'),11,1,'-')";
      case "'YYYYMMDD'":
        return "CONVERT(VARCHAR(8)," + argument + ",112)";
      case "'HH24:MI:SS'":
        return "CONVERT(VARCHAR(8)," + argument + ",108)";
      case "'HH24.MI.SS'":
        // Style 108 yields 'hh:mi:ss', so only the separators need changing.
        return "REPLACE(CONVERT(VARCHAR(8)," + argument + ",108),':','.')";
      default:
        throw unsupportedFormat(format);
    }
  }

  @Override
  public String toDate(String argument) {
    return "CAST(" + argument + " AS DATETIME)";
  }

  @Override
  public String characterToDate(String argument, String format) {
    switch (format) {
      case "'YYYY-MM-DD'":
        return "CONVERT(DATETIME," + argument + ",23)";
      case "'YYYY-MM-DD HH24:MI:SS'":
        return "CONVERT(DATETIME," + argument + ",120)";
      case "'YYYY-MM-DD-HH24.MI.SS'":
        // Reverses the output of the matching dateToCharacter case: dots back to colons, the '-'
        // at position 11 back to a space, and then style 120 can parse it.
        return "CONVERT(DATETIME,STUFF(REPLACE(" + argument + ",'.',':'),11,1,' '),120)";
      case "'YYYYMMDD'":
        return "CONVERT(DATETIME," + argument + ",112)";
      case "'HH24:MI:SS'":
        return "CONVERT(DATETIME," + argument + ",108)";
      case "'HH24.MI.SS'":
        return "CONVERT(DATETIME,REPLACE(" + argument + ",'.',':'),108)";
      default:
        throw unsupportedFormat(format);
    }
  }

  /**
   * Returns rather than throws, so each caller writes 'throw unsupportedFormat(format)' and the
   * compiler sees the default branch end there.
   */
  private RuntimeException unsupportedFormat(String format) {
    return LoggedException.raised(logger, "Date format not supported on SQL Server: " + format);
  }

  @Override
  public String toNumber(String argument) {
    return "CAST(" + argument + " AS DECIMAL(38,10))";
  }

  /**
   * Rounds to the day ('DD') or the hour ('HH24'): the unit's half is added and the rest cut off.
   */
  @Override
  public String roundDate(String date, String format) {
    // Only surrounding whitespace is removed; the quotes must still be there for the match.
    String trimmed = format.trim();
    if ("'DD'".equals(trimmed)) {
      // DATEDIFF from base date 0 counts whole days, and adding them back to 0 gives midnight; the
      // extra 12 hours first pushes times from noon onward into the next day, so 13:00 becomes the
      // next midnight and 11:00 stays on the same day.
      return "DATEADD(DAY,DATEDIFF(DAY,0,DATEADD(HOUR,12," + date + ")),0)";
    }
    if ("'HH24'".equals(trimmed)) {
      // Same technique in hours: adding 30 minutes before truncation makes 10:30 round to 11:00
      // and 10:29 round to 10:00.
      return "DATEADD(HOUR,DATEDIFF(HOUR,0,DATEADD(MINUTE,30," + date + ")),0)";
    }
    throw LoggedException.raised(logger, "Rounding dates to " + format + " is not supported on SQL Server");
  }

  @Override
  public String currentDate() {
    // DATETIME2(0) has no fractional seconds, so the value is cut to the whole second.
    return "CAST(GETDATE() AS DATETIME2(0))";
  }

  @Override
  public String currentTimestamp() {
    return "SYSDATETIME()";
  }

  @Override
  public String systemTimestampTz() {
    return "SYSDATETIMEOFFSET()";
  }

  @Override
  public String sessionTimestampTz() {
    return "SYSDATETIMEOFFSET()";
  }

  /**
   * SQL Server has no one-row system table; a derived table of one row stands for it.
   */
  @Override
  public String sqlDummyTable() {
    return "(SELECT 1 AS DUMMY) DUAL";
  }

  @Override
  public String highValues() {
    return "CHAR(255)";
  }

  @Override
  public String concat() {
    return "+";
  }

  @Override
  public String length(String argument) {
    return "LEN(" + argument + ")";
  }

  @Override
  public String mod(String argument1, String argument2) {
    return "(" + argument1 + " % " + argument2 + ")";
  }

  @Override
  public String substr(String string, String start, String length) {
    return "SUBSTRING(" + string + "," + start + "," + length + ")";
  }

  @Override
  public String substr(String string, String start) {
    // SQL Server's SUBSTRING needs a length, so the string's own length is passed, which is always
    // long enough to reach the end from any start of 1 or more.
    return "SUBSTRING(" + string + "," + start + ",LEN(" + string + "))";
  }

  @Override
  public String trim(String argument) {
    return "LTRIM(RTRIM(" + argument + "))";
  }

  @Override
  public String bindStringIsBlank(String bindVariable) {
    // Trimming both sides makes a value of only spaces count as blank, the same as NULL or ''.
    return "(" + bindVariable + " IS NULL OR LTRIM(RTRIM(" + bindVariable + ")) = '')";
  }

  @Override
  public String getCobolDBMode() {
    return "M";
  }

  @Override
  public String cobolDbRegexName() {
    return "mssql";
  }

  /**
   * SQLSTATE class 08: connection exceptions.
   */
  @Override
  protected boolean isSQLNoConnection(int originalSQLCode, String sqlState) {
    // The null check is needed because a driver may report an error without a SQLSTATE.
    return sqlState != null && sqlState.startsWith("08");
  }

  /**
   * Error 512: a sub-query returned more than one value.
   */
  @Override
  protected boolean isSQLMoreRows(int originalSQLCode, String sqlState) {
    return originalSQLCode == 512;
  }

  /**
   * SQLSTATE 02000: no data.
   */
  @Override
  protected boolean isSQLEndOfRows(int originalSQLCode, String sqlState) {
    return "02000".equals(sqlState);
  }

  /**
   * Error 2627: unique constraint violated; 2601: duplicate key in a unique index.
   */
  @Override
  protected boolean isSQLDuplicate(int originalSQLCode, String sqlState) {
    return originalSQLCode == 2627 || originalSQLCode == 2601;
  }

  /**
   * Error 1205: chosen as the deadlock victim.
   */
  @Override
  protected boolean isSQLDeadlock(int originalSQLCode, String sqlState) {
    return originalSQLCode == 1205;
  }

  /**
   * SQLSTATE class 01: warnings.
   */
  @Override
  protected boolean isSQLWarning(int originalSQLCode, String sqlState) {
    return sqlState != null && sqlState.startsWith("01");
  }

  /**
   * SQLSTATE HY008: the operation was cancelled, as by the query time-out.
   */
  @Override
  public boolean isSQLQueryTimeout(int originalSQLCode, String sqlState) {
    return "HY008".equals(sqlState);
  }

  /**
   * Error 1222: the lock request time-out period was exceeded.
   */
  @Override
  public boolean isResourceBusyTimeout(int originalSQLCode, String sqlState) {
    return originalSQLCode == 1222;
  }
}
