package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.helpers.CobolSQLHelper;

import java.util.ArrayList;

/**
 * The side of a COBOL SQL process that talks to the database: in the application JVM itself, or
 * from a COBOL host JVM through remote commands. The actions return the rows and status of the
 * statement; bind values are given as helpers, in the order of the statement's parameters.
 */
public interface CobolSQLProcessBackend {

  /**
   * Sets the statement's text; dynamic SQL is built by the program at run time.
   */
  void setSql(String theSQL, boolean isSQLDynamic);

  /**
   * Ends the process: its statement is closed and the process forgotten.
   */
  void closeSql();

  int getSqlCode();

  void setSqlCode(int sqlCode);

  CobolSQLActionResult doSQLSelect(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);

  /**
   * Closes the statement (and its cursor); the process can run another statement afterwards.
   */
  CobolSQLActionResult doSQLClose();

  CobolSQLActionResult doSQLCursorOpen(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);

  /**
   * Fetches the next row of the open cursor (with prefetch, up to the fetch size of rows).
   */
  CobolSQLActionResult doSQLCursorFetch(boolean prefetch);

  CobolSQLActionResult doSQLUpdate(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);

  CobolSQLActionResult doSQLInsert(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);

  CobolSQLActionResult doSQLDelete(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);

  CobolSQLActionResult doSQLDynamic(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);

  CobolSQLActionResult doCommit();

  CobolSQLActionResult doRollback();

  /**
   * The statement's text as it is sent to the database.
   */
  String getSQL();

  void turnDebugOn();

  String getSqlErrorDescription();

  String getSqlState();

  long getNumberEffectedRows();

  void setProgramSQLName(String theProgramName, String theSqlName);

  void setProgramSQLName(String theProgramName, String theSqlName, String internalSqlName);

  boolean shouldLog();

  void log(String string);

  void disableSQLLogging();

  /**
   * Whether the statement's results may be kept in the session's query cache.
   */
  boolean isCacheEligible();

  /**
   * Closes the statement before the program's own close, keeping the process.
   */
  void earlySqlClose();

  void setFetchSize(int size);

  int getFetchSize();

  /**
   * Fetches up to the fetch size of rows of the open cursor.
   */
  CobolSQLActionResult doSQLCursorArrayFetch();

  CobolSQLActionResult doSQLAddBatch(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);

  CobolSQLActionResult doSQLExecuteBatch(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint);
}
