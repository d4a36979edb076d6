/*
 * Runs the SQL of one COBOL SQL process on the current session's JDBC connection and turns each
 * outcome into a CobolSQLActionResult, whose status also becomes the process's current status
 * through setStatus. At most one prepared statement and one open result set are held at a time:
 * prepare closes the previous ones first, and each SQLException goes through failed, which closes
 * them too. The session's query cache is consulted before single-row selects and cursor opens.
 * Cursor rows are collected during fetches and stored once the cursor runs out, while updates,
 * inserts, deletes, batches and non-query dynamic SQL flush the cache.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.cobol.helpers.CobolSQLHelper;
import com.norritec.base.support.cobol.helpers.SQLResultSet;
import com.norritec.base.support.cobol.helpers.StatementResultSet;
import com.norritec.base.support.cobol.host.command.SQLSetupValues;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The application-side end of the SQL a COBOL program issues: the statements of one SQL process
 * of a program run on the session's database connection. Each process has an id unique in this
 * JVM, by which the COBOL side refers to it.
 * <p>
 * Single row selects and cursors of statements that may be cached (see
 * {@link SQLSetupValues#isCacheEligible()}) are answered from the session's COBOL query cache when
 * the same statement ran with the same bind values before.
 */
public class DBLocalCobolSQLProcessBackend implements CobolSQLProcessBackend {

  private static final Logger logger = LoggerFactory.getLogger(DBLocalCobolSQLProcessBackend.class);

  /**
   * Shared by all instances; incrementAndGet keeps ids distinct even when processes are created
   * from several threads.
   */
  private static final AtomicLong PROCESS_COUNTER = new AtomicLong();

  /**
   * A cursor whose rows are collected for the query cache stops collecting past this many rows.
   */
  private static final int MAX_COLLECTED_CURSOR_ROWS = 1000;

  /**
   * Program name, SQL names, text and logging flag of the statement; the same object is passed to
   * the session to pick the query cache.
   */
  private final SQLSetupValues sqlSetupValues = new SQLSetupValues();

  /**
   * Null when no statement is open; closeStatement resets it.
   */
  private PreparedStatement statement;

  /**
   * Non-null only while a query's rows are open for fetching; fetchRows treats null as no more
   * rows.
   */
  private StatementResultSet resultSet;

  /**
   * The status of the last action, the same object as in the result returned for it; getSqlState,
   * getSqlErrorDescription and getNumberEffectedRows read it.
   */
  private CobolSQLStatus status = new CobolSQLStatus();

  /**
   * Zero until set; a prefetch treats any value below 2 as one row, an array fetch any value below
   * 1.
   */
  private int fetchSize;

  /**
   * Set only by turnDebugOn and never reset; it forces logging at info level.
   */
  private boolean debugOverriddenToTrue;

  /**
   * The bind values of the open cursor and the rows it returned so far, kept while the cursor's
   * rows may still go into the query cache.
   */
  private ArrayList<CobolSQLHelper> cursorBindHelpers;

  /**
   * Null when the current cursor is not being collected: the statement is not cache eligible, the
   * row limit was passed, or a fetch failed.
   */
  private CobolSQLActionResult collectedCursorRows;

  /**
   * Returns a new SQL process id, unique in this JVM.
   */
  public static String createSqlProcessId() {
    // For example, the first call in a JVM returns SQLP1, the next SQLP2.
    return "SQLP" + PROCESS_COUNTER.incrementAndGet();
  }

  public DBLocalCobolSQLProcessBackend() {
    // Starts from the global SQL logging setting; applySetupValues or disableSQLLogging may
    // override it.
    sqlSetupValues.setIsLoggingSQL(Bool.valueOf(LoggerFactory.isLoggingSQL()));
  }

  /**
   * Takes over the description of the statement sent by the COBOL side.
   */
  public void applySetupValues(SQLSetupValues setupValues) {
    // Copies value by value into the final field rather than replacing it.
    sqlSetupValues.setSql(setupValues.getSql());
    sqlSetupValues.isDynamic(setupValues.isDynamic());
    sqlSetupValues.setProgramName(setupValues.getProgramName());
    sqlSetupValues.setSqlName(setupValues.getSqlName());
    sqlSetupValues.setInternalSqlName(setupValues.getInternalSqlName());
    sqlSetupValues.setIsLoggingSQL(setupValues.getIsLoggingSQL());
  }

  private static FrameworkSession getSession() {
    // Looked up anew on each call rather than kept in a field.
    return (FrameworkSession) SessionHolder.getSession();
  }

  private Connection getConnection() {
    return getSession().getConnection();
  }

  /**
   * Only records the text and the dynamic flag; an open statement stays until the next prepare or
   * close.
   */
  public void setSql(String theSQL, boolean isSQLDynamic) {
    sqlSetupValues.setSql(theSQL);
    sqlSetupValues.isDynamic(isSQLDynamic);
  }

  public void closeSql() {
    closeStatement();
  }

  public int getSqlCode() {
    return status.getSqlCode();
  }

  public void setSqlCode(int sqlCode) {
    // The status may be shared with a cached result, so it is replaced rather than changed.
    CobolSQLStatus newStatus = new CobolSQLStatus(sqlCode);
    // Keeps the affected-row count of the previous status, so getNumberEffectedRows still reports
    // it.
    newStatus.setNumberEffectedRows(status.getNumberEffectedRows());
    status = newStatus;
  }

  /**
   * Serves a single-row select from the cache when possible; otherwise it runs the query, reads at
   * most one row and checks for a second.
   */
  public CobolSQLActionResult doSQLSelect(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    if (isCacheEligible()) {
      CobolSQLActionResult cached =
          getSession().getCobolSQLProcessCache(sqlSetupValues).getSelectResult(bindParameterHelpers, prefetchHint);
      if (cached != null) {
        logResult("Cached single row select", cached);
        return setStatus(cached);
      }
    }
    CobolSQLActionResult result;
    try {
      prepare(bindParameterHelpers);
      resultSet = new SQLResultSet(statement.executeQuery());
      // No row yields END_OF_ROWS with an empty row list.
      if (!resultSet.next()) {
        result = new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.END_OF_ROWS));
      } else {
        List<CobolSQLHelper> row = readRow();
        // Reading one more row only detects duplicates and the second row is discarded: two
        // matches return the first row with MORE_THAN_ONE_ROW.
        boolean hasMore = resultSet.next();
        result = new CobolSQLActionResult(new CobolSQLStatus(hasMore ? CobolSQLStatus.MORE_THAN_ONE_ROW
            : CobolSQLStatus.OK));
        result.addRow(row);
      }
      // A select never leaves rows open, so the result is marked closed and the statement released
      // at once.
      result.setClosed(true);
      closeStatement();
    } catch (SQLException e) {
      // Nothing is cached on failure.
      return failed("select", e);
    }
    // Results with several matches are not cached, so each repeat reaches the database again; OK
    // and END_OF_ROWS results are stored.
    if (isCacheEligible() && result.getSqlCode() != CobolSQLStatus.MORE_THAN_ONE_ROW) {
      getSession().getCobolSQLProcessCache(sqlSetupValues).putSingleSelect(bindParameterHelpers, prefetchHint,
          result);
    }
    logResult("Single row select", result);
    return setStatus(result);
  }

  /**
   * Returns OK even when nothing was open.
   */
  public CobolSQLActionResult doSQLClose() {
    closeStatement();
    return setStatus(new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK)));
  }

  public CobolSQLActionResult doSQLCursorOpen(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    // Drops any collection left by an earlier cursor of this process whose rows were not all
    // fetched.
    cursorBindHelpers = null;
    collectedCursorRows = null;
    if (isCacheEligible()) {
      CobolSQLActionResult cached =
          getSession().getCobolSQLProcessCache(sqlSetupValues).getSelectResult(bindParameterHelpers, prefetchHint);
      // A cached result is used only when marked closed, meaning it holds every row; otherwise the
      // query runs against the database.
      if (cached != null && cached.wasClosed()) {
        // With resultSet null, later fetches report END_OF_ROWS at once; the cached rows all
        // travel in this open's result instead.
        closeStatement();
        logResult("Cached cursor", cached);
        // The copy gets row lists of its own, so changes the caller makes to them do not reach the
        // cache.
        CobolSQLActionResult opened = cached.cacheCopy();
        opened.getStatus().setSqlCode(CobolSQLStatus.OK);
        return setStatus(opened);
      }
    }
    try {
      prepare(bindParameterHelpers);
      resultSet = new SQLResultSet(statement.executeQuery());
    } catch (SQLException e) {
      return failed("open cursor", e);
    }
    // Collection starts only after the query ran, so a failed open collects nothing.
    if (isCacheEligible()) {
      // The caller's list is kept by reference until the cursor ends.
      cursorBindHelpers = bindParameterHelpers;
      collectedCursorRows = new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK));
    }
    return setStatus(new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK)));
  }

  public CobolSQLActionResult doSQLCursorFetch(boolean prefetch) {
    // For example, a prefetch with fetchSize 50 reads up to 50 rows; without prefetch, or with
    // fetchSize 0 or 1, it reads one row.
    int maxRows = prefetch && fetchSize > 1 ? fetchSize : 1;
    CobolSQLActionResult result = fetchRows(maxRows);
    // Only an empty OK result becomes END_OF_ROWS; a partial batch whose rows ran out stays OK, so
    // the program receives those rows first.
    if (result.getSqlCode() == CobolSQLStatus.OK && result.getReturnedRowCount() == 0) {
      result.getStatus().setSqlCode(CobolSQLStatus.END_OF_ROWS);
    }
    return setStatus(result);
  }

  public CobolSQLActionResult doSQLCursorArrayFetch() {
    // For example, fetchSize 0 gives 1.
    int maxRows = Math.max(fetchSize, 1);
    CobolSQLActionResult result = fetchRows(maxRows);
    // Unlike single fetches, a short batch already reports END_OF_ROWS: with fetchSize 20 and 7
    // rows left, those 7 come back with END_OF_ROWS.
    if (result.getSqlCode() == CobolSQLStatus.OK && result.getReturnedRowCount() < maxRows) {
      result.getStatus().setSqlCode(CobolSQLStatus.END_OF_ROWS);
    }
    return setStatus(result);
  }

  /**
   * Reads up to maxRows rows of the open cursor. When the rows run out, the cursor is closed and
   * the result marked closed; a cursor whose rows were all collected then goes into the query
   * cache.
   */
  private CobolSQLActionResult fetchRows(int maxRows) {
    CobolSQLActionResult result = new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK));
    // No open rows, as after a cached open, a select or a close, is reported as the end of the
    // rows.
    if (resultSet == null) {
      result.getStatus().setSqlCode(CobolSQLStatus.END_OF_ROWS);
      result.setClosed(true);
      return result;
    }
    try {
      while (result.getReturnedRowCount() < maxRows) {
        // Running out of rows marks the result closed before the loop stops.
        if (!resultSet.next()) {
          result.setClosed(true);
          break;
        }
        List<CobolSQLHelper> row = readRow();
        result.addRow(row);
        // Each fetched row also goes to the collection, which drops itself at the limit.
        collectCursorRow(row);
      }
    } catch (SQLException e) {
      // A failed fetch drops the collection, so a partial row list is never cached.
      collectedCursorRows = null;
      return failed("fetch", e);
    }
    // The statement is closed as soon as the rows run out, so the next fetch takes the resultSet
    // null path.
    if (result.wasClosed()) {
      closeStatement();
      cacheCollectedCursor();
    }
    logResult("Fetch", result);
    return result;
  }

  private void collectCursorRow(List<CobolSQLHelper> row) {
    if (collectedCursorRows == null) {
      return;
    }
    // The check comes before adding, so at most 1000 rows are held; the 1001st row drops the whole
    // collection and that cursor is not cached.
    if (collectedCursorRows.getReturnedRowCount() >= MAX_COLLECTED_CURSOR_ROWS) {
      collectedCursorRows = null;
      return;
    }
    collectedCursorRows.addRow(row);
  }

  private void cacheCollectedCursor() {
    // Both are needed; a collection dropped at the limit, or never started, stores nothing.
    if (collectedCursorRows != null && cursorBindHelpers != null) {
      collectedCursorRows.setClosed(true);
      getSession().getCobolSQLProcessCache(sqlSetupValues).putCursoredSelect(cursorBindHelpers, false,
          collectedCursorRows);
    }
    // Cleared in every case, so the next cursor starts afresh.
    collectedCursorRows = null;
    cursorBindHelpers = null;
  }

  public CobolSQLActionResult doSQLUpdate(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    // The data-changing actions do not use prefetchHint.
    return executeUpdate("update", bindParameterHelpers);
  }

  public CobolSQLActionResult doSQLInsert(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    return executeUpdate("insert", bindParameterHelpers);
  }

  public CobolSQLActionResult doSQLDelete(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    return executeUpdate("delete", bindParameterHelpers);
  }

  private CobolSQLActionResult executeUpdate(String action, ArrayList<CobolSQLHelper> bindParameterHelpers) {
    try {
      prepare(bindParameterHelpers);
      int count = statement.executeUpdate();
      // Zero changed rows means END_OF_ROWS for update and delete but stays OK for insert, so a
      // delete matching nothing reports END_OF_ROWS with 0 rows.
      CobolSQLStatus updateStatus = new CobolSQLStatus(count == 0 && !"insert".equals(action)
          ? CobolSQLStatus.END_OF_ROWS : CobolSQLStatus.OK);
      updateStatus.setNumberEffectedRows(count);
      closeStatement();
      // the program changed data: cached query results may no longer hold
      getSession().flushCobolQueryCache("COBOL " + action + " of " + sqlSetupValues.getStatementKey());
      CobolSQLActionResult result = new CobolSQLActionResult(updateStatus);
      logResult(action, result);
      return setStatus(result);
    } catch (SQLException e) {
      return failed(action, e);
    }
  }

  /**
   * Runs SQL the program built at run time. A query leaves its rows open for fetching, like a
   * cursor; any other statement reports the rows it changed.
   */
  public CobolSQLActionResult doSQLDynamic(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    try {
      prepare(bindParameterHelpers);
      CobolSQLStatus dynamicStatus = new CobolSQLStatus(CobolSQLStatus.OK);
      // execute returns true when the statement produced rows.
      if (statement.execute()) {
        // The statement and rows stay open, so later fetches read them like a cursor; they are not
        // collected for the cache.
        resultSet = new SQLResultSet(statement.getResultSet());
      } else {
        // getUpdateCount returns -1 when there is no count, which is clamped to 0.
        dynamicStatus.setNumberEffectedRows(Math.max(statement.getUpdateCount(), 0));
        // Only non-query dynamic SQL flushes the cache.
        getSession().flushCobolQueryCache("COBOL dynamic SQL of " + sqlSetupValues.getStatementKey());
      }
      return setStatus(new CobolSQLActionResult(dynamicStatus));
    } catch (SQLException e) {
      return failed("dynamic SQL", e);
    }
  }

  public CobolSQLActionResult doCommit() {
    try {
      getSession().commit();
      return setStatus(new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK)));
    } catch (ApplicationWarning e) {
      logger.error("Commit requested by COBOL program " + sqlSetupValues.getProgramName() + " failed", e);
      CobolSQLStatus failure = new CobolSQLStatus(CobolSQLStatus.JAVA_ERROR);
      return setStatus(new CobolSQLActionResult(failure));
    }
  }

  public CobolSQLActionResult doRollback() {
    // Rollback always reports OK when it returns; an unchecked exception from the session passes
    // through.
    getSession().rollback();
    return setStatus(new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK)));
  }

  public String getSQL() {
    return sqlSetupValues.getSql();
  }

  public void turnDebugOn() {
    debugOverriddenToTrue = true;
  }

  public String getSqlErrorDescription() {
    return status.getErrorDescription();
  }

  public String getSqlState() {
    return status.getSqlState();
  }

  public long getNumberEffectedRows() {
    return status.getNumberEffectedRows();
  }

  public void setProgramSQLName(String theProgramName, String theSqlName) {
    // The internal name defaults to the SQL name.
    setProgramSQLName(theProgramName, theSqlName, theSqlName);
  }

  public void setProgramSQLName(String theProgramName, String theSqlName, String internalSqlName) {
    sqlSetupValues.setProgramName(theProgramName);
    sqlSetupValues.setSqlName(theSqlName);
    sqlSetupValues.setInternalSqlName(internalSqlName);
  }

  public boolean shouldLog() {
    // Debug level, turnDebugOn or the statement's own flag each turn logging on.
    return logger.isDebugEnabled() || debugOverriddenToTrue || sqlSetupValues.getIsLoggingSQL().value();
  }

  public void log(String string) {
    // Explicit logging goes out at info level; otherwise lines go out at debug level only when
    // that level is enabled.
    if (debugOverriddenToTrue || sqlSetupValues.getIsLoggingSQL().value()) {
      logger.info(string);
    } else if (logger.isDebugEnabled()) {
      logger.debug(string);
    }
  }

  public void disableSQLLogging() {
    sqlSetupValues.setIsLoggingSQL(Bool.FALSE);
  }

  public boolean isCacheEligible() {
    return sqlSetupValues.isCacheEligible();
  }

  public void earlySqlClose() {
    // Same effect as closeSql; the process stays usable.
    closeStatement();
  }

  public void setFetchSize(int size) {
    this.fetchSize = size;
  }

  public int getFetchSize() {
    return fetchSize;
  }

  /**
   * Adds one set of bind values to the statement's batch; the statement is prepared by the first.
   */
  public CobolSQLActionResult doSQLAddBatch(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    try {
      // The first add prepares directly instead of through prepare, which would close the
      // statement and lose the rows batched so far; the statement text is not logged here.
      if (statement == null) {
        statement = getConnection().prepareStatement(sqlSetupValues.getSql());
      }
      bind(bindParameterHelpers);
      statement.addBatch();
      return setStatus(new CobolSQLActionResult(new CobolSQLStatus(CobolSQLStatus.OK)));
    } catch (SQLException e) {
      return failed("add batch", e);
    }
  }

  public CobolSQLActionResult doSQLExecuteBatch(ArrayList<CobolSQLHelper> bindParameterHelpers,
      boolean prefetchHint) {
    CobolSQLStatus batchStatus = new CobolSQLStatus(CobolSQLStatus.OK);
    // An execute with no rows added succeeds with 0 rows.
    if (statement == null) {
      return setStatus(new CobolSQLActionResult(batchStatus));
    }
    try {
      long rows = 0;
      for (int each : statement.executeBatch()) {
        // SUCCESS_NO_INFO counts as one row and EXECUTE_FAILED as none: counts 1, SUCCESS_NO_INFO
        // and 3 add up to 5.
        rows += each == java.sql.Statement.SUCCESS_NO_INFO ? 1 : Math.max(each, 0);
      }
      batchStatus.setNumberEffectedRows(rows);
      closeStatement();
      getSession().flushCobolQueryCache("COBOL batch of " + sqlSetupValues.getStatementKey());
      return setStatus(new CobolSQLActionResult(batchStatus));
    } catch (SQLException e) {
      return failed("execute batch", e);
    }
  }

  private void prepare(ArrayList<CobolSQLHelper> bindParameterHelpers) throws SQLException {
    // Closing first keeps a single statement open per process and discards any unread rows of the
    // last one.
    closeStatement();
    if (shouldLog()) {
      log("Preparing SQL " + sqlSetupValues + " with " + bindParameterHelpers);
    }
    statement = getConnection().prepareStatement(sqlSetupValues.getSql());
    bind(bindParameterHelpers);
  }

  private void bind(ArrayList<CobolSQLHelper> bindParameterHelpers) throws SQLException {
    // Null means the statement has no parameters.
    if (bindParameterHelpers == null) {
      return;
    }
    for (int i = 0; i < bindParameterHelpers.size(); i++) {
      // JDBC parameters are 1-based, so the first helper binds parameter 1.
      bindParameterHelpers.get(i).bindTo(statement, i + 1);
    }
  }

  private List<CobolSQLHelper> readRow() throws SQLException {
    // Each column from 1 to the column count becomes one helper, in select list order.
    int columnCount = resultSet.getColumnCount();
    List<CobolSQLHelper> row = new ArrayList<CobolSQLHelper>(columnCount);
    for (int i = 1; i <= columnCount; i++) {
      row.add(resultSet.readHelper(i));
    }
    return row;
  }

  private void closeStatement() {
    try {
      // Each close is tried separately, so a failure closing the rows still closes the statement,
      // and both fields are nulled even on failure.
      if (resultSet != null) {
        resultSet.close();
      }
    } catch (SQLException e) {
      logger.warn("Error closing the rows of " + sqlSetupValues.getStatementKey(), e);
    }
    resultSet = null;
    try {
      if (statement != null) {
        statement.close();
      }
    } catch (SQLException e) {
      logger.warn("Error closing the statement of " + sqlSetupValues.getStatementKey(), e);
    }
    statement = null;
  }

  /**
   * Each SQL error is logged, closes the open statement and reports the database code negated
   * through fromException, so error code 904 becomes -904.
   */
  private CobolSQLActionResult failed(String action, SQLException e) {
    logger.error("SQL error in " + action + " of " + sqlSetupValues, e);
    closeStatement();
    return setStatus(new CobolSQLActionResult(CobolSQLStatus.fromException(e)));
  }

  private CobolSQLActionResult setStatus(CobolSQLActionResult result) {
    // Each do action returns through here, so the process status matches the last result it
    // returned.
    this.status = result.getStatus();
    return result;
  }

  private void logResult(String action, CobolSQLActionResult result) {
    // Guarded so the result's toString runs only when logging is on.
    if (shouldLog()) {
      log(action + " of " + sqlSetupValues.getStatementKey() + ": " + result);
    }
  }
}
