package com.norritec.base.support.sql;

/**
 * The database helper for DB2 for z/OS. Its SQL is that of DB2; the COBOL programs and their SQL
 * rewriting rules tell it apart.
 */
public class DB2390FunctionReplacer extends DB2FunctionReplacer {

  @Override
  public String getCobolDBMode() {
    return "Z";
  }

  @Override
  public String cobolDbRegexName() {
    return "db2390";
  }

  /**
   * DB2 for z/OS rounds date-times with ROUND_TIMESTAMP.
   */
  @Override
  public String roundDate(String date, String format) {
    return "ROUND_TIMESTAMP(" + date + "," + format + ")";
  }
}
