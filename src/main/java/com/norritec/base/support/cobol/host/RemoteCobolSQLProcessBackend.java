/*
 * Forwards each SQL operation to a remote side as a command object carrying this backend's process
 * id and a numeric operation code, sends it through CommandRunnerHolder, and checks the reply's
 * type before returning it. SQL text, the dynamic flag, program and SQL names and the logging flag
 * are gathered in sqlSetupValues and attached to statement commands until getSQL marks them as
 * sent. Row-affecting statements clear a cached affected-row count that getNumberEffectedRows
 * refills with one remote call. Every failure is logged and handed to the runner, after which a
 * default of 0, "" or null is returned.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.cobol.CobolSQLActionResult;
import com.norritec.base.support.cobol.CobolSQLProcessBackend;
import com.norritec.base.support.cobol.DBLocalCobolSQLProcessBackend;
import com.norritec.base.support.cobol.helpers.CobolSQLHelper;
import com.norritec.base.support.cobol.host.command.SQLSetupValues;
import com.norritec.base.support.cobol.host.command.SetSQLCodeCommand;
import com.norritec.base.support.cobol.host.command.SetSQLCommand;
import com.norritec.base.support.cobol.host.command.SimpleCobolSQLCommand;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote backend for all CobolSQLProcess data.
 * 
 * 
 */
class RemoteCobolSQLProcessBackend implements CobolSQLProcessBackend {
  private final static Logger logger = LoggerFactory.getLogger(RemoteCobolSQLProcessBackend.class);

  /**
   * Created once per backend instance and passed to every command built here.
   */
  private final String sqlProcessId = DBLocalCobolSQLProcessBackend.createSqlProcessId();

  /**
   * Holds the text returned by the remote side in getSQL, not the text given to setSql, so it
   * stays null until getSQL runs.
   */
  private String sql;

  /**
   * Null means the count has not been fetched since the last row-affecting statement.
   */
  private Long numberOfAffectedRows;

  // only used for update, insert or delete
  private boolean affectedRowNumberRelevant = false;

  /**
   * Local holder for everything describing the statement; it is sent only when attached to a
   * command by prepareCommandWithSQL, earlySqlClose or getSQL.
   */
  private final SQLSetupValues sqlSetupValues = new SQLSetupValues();

  /**
   * Set only by getSQL; while false, each statement command also carries sqlSetupValues.
   */
  private boolean hasSentSQL;

  /**
   * Each command passed to basicInvoke is appended here and the list is never cleared by this
   * class.
   */
  private List<RemoteCommand> commands = new ArrayList<RemoteCommand>();

  private boolean debugOverriddenToTrue;

  /**
   * Read once at construction, so later changes to the logger level are not seen by shouldLog or
   * log.
   */
  private boolean isLoggerDebugEnabled = logger.isDebugEnabled();

  private int fetchSize;

  /**
   * Default constructor.
   */
  public RemoteCobolSQLProcessBackend() {
    // Seeds the per-statement logging flag from the static RemoteCobolSQLProcess setting;
    // disableSQLLogging can later clear it.
    sqlSetupValues.setIsLoggingSQL(Bool.valueOf(RemoteCobolSQLProcess.isLoggingSQL()));
  }

  /**
   * {@inheritDoc}
   */
  public void setSql(String theSQL, boolean isSQLDynamic) {
    // Only stored locally; nothing reaches the remote side until a statement command or getSQL is
    // sent.
    this.sqlSetupValues.setSql(theSQL);
    this.sqlSetupValues.isDynamic(isSQLDynamic);
  }

  /**
   * {@inheritDoc}
   */
  public void closeSql() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 0);
    invokeInt(command);
  }

  /**
   * {@inheritDoc}
   */
  public int getSqlCode() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 6);
    // Yields 0 when the remote reply is null or the call fails and handleThrowable returns.
    return invokeInt(command);
  }

  /**
   * {@inheritDoc}
   */
  public void setSqlCode(int sqlCode) {
    RemoteCommand command = new SetSQLCodeCommand(this.sqlProcessId, sqlCode);
    // The remote reply is ignored.
    invokeInt(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLSelect(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    // Only logs an error on a mismatch; the select is still sent.
    assertNotDynamic();
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 18, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

  /**
   * Attaches the setup values only until getSQL has sent them, so after getSQL the remote side
   * receives just the id, code and bind parameters.
   */
  private void prepareCommandWithSQL(SimpleCobolSQLCommand command) {
    if (!hasSentSQL) {
      command.setSQL(this.sqlSetupValues);
    }
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLClose() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 5);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLCursorOpen(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    // SQL has to be set.
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 13, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLCursorFetch(boolean prefetch) {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 12);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLUpdate(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    // Marks the count as relevant and drops any cached value so the next getNumberEffectedRows
    // asks the remote side again.
    this.affectedRowNumberRelevant = true;
    this.numberOfAffectedRows = null;
    assertNotDynamic();
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 14, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLInsert(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    this.affectedRowNumberRelevant = true;
    this.numberOfAffectedRows = null;
    assertNotDynamic();
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 15, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLDelete(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    this.affectedRowNumberRelevant = true;
    this.numberOfAffectedRows = null;
    assertNotDynamic();
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 16, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLDynamic(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    this.affectedRowNumberRelevant = true;
    this.numberOfAffectedRows = null;
    // The reverse check of assertNotDynamic: it logs when the SQL was not flagged as dynamic, then
    // runs anyway.
    assertDynamic();
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 17, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doCommit() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 3);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doRollback() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 4);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public String getSQL() {
    if (!hasSentSQL) {
      RemoteCommand command = new SetSQLCommand(this.sqlProcessId, this.sqlSetupValues);
      try {
        // invokeString catches its own failures and never returns null, so this.sql stays null
        // only if handleThrowable threw and the exception was caught below.
        this.sql = invokeString(command);
      } catch (Throwable ret) {
        handleThrowable(ret);
      }
      // Set even after a failure, so later statement commands no longer carry the setup values.
      this.hasSentSQL = true;
    }
    if (this.sql != null) {
      return this.sql;
    }
    // this could happen if the first did not invoke (some how)
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 19);
    this.sql = invokeString(command);
    return this.sql;
  }

  /**
   * {@inheritDoc}
   */
  public void turnDebugOn() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 1);
    invokeInt(command);
    // Set only after the remote call, and makes log write at info level from then on.
    this.debugOverriddenToTrue = true;
  }

  /**
   * {@inheritDoc}
   */
  public String getSqlErrorDescription() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 11);
    return invokeString(command);
  }

  /**
   * {@inheritDoc}
   */
  public String getSqlState() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 10);
    return invokeString(command);
  }

  /**
   * {@inheritDoc}
   */
  public long getNumberEffectedRows() {
    // The count is fetched from the remote side at most once per row-affecting statement. Each
    // such statement clears the cached value.
    if (this.numberOfAffectedRows != null) {
      // Cached value is returned without a remote call, including a 0 cached after a failed fetch.
      return this.numberOfAffectedRows.longValue();
    }
    // Before the first row-affecting statement this returns 0 without a remote call; the flag is
    // never reset to false afterwards.
    if (!affectedRowNumberRelevant) {
      return 0;
    }
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 9);
    long result = invokeLong(command);
    this.numberOfAffectedRows = new Long(result);
    return result;
  }

  /**
   * A reply of the wrong type raises a LoggedException inside the try, so it reaches the same
   * catch as a transport failure and, if handleThrowable returns, ends as 0.
   */
  private int invokeInt(RemoteCommand remoteCommand) {
    try {
      Object ret = basicInvoke(remoteCommand);
      if (ret == null) {
        return 0;
      }
      if (!(ret instanceof Integer)) {
        throw LoggedException.raised(logger, "Expected Integer from class " + remoteCommand.getClass().getName()
            + " but returned instance of " + ret.getClass().getName());
      }
      return ((Integer) ret).intValue();
    } catch (Throwable t) {
      handleThrowable(t);
    }
    // treat as no rows - next call should fail if error was serious
    return 0;
  }

  private Object basicInvoke(RemoteCommand remoteCommand) {
    // Recorded before invoking, so commands whose invocation fails are still in the list.
    this.commands.add(remoteCommand);
    Object result = CommandRunnerHolder.invoke(remoteCommand);
    return result;
  }

  /**
   * Same pattern as invokeInt but expects a Long; null or a handled failure yields 0L.
   */
  private long invokeLong(RemoteCommand remoteCommand) {
    try {
      Object ret = basicInvoke(remoteCommand);
      if (ret == null) {
        return 0L;
      }
      if (!(ret instanceof Long)) {
        throw LoggedException.raised(logger, "Expected Long from class " + remoteCommand.getClass().getName()
            + " but returned instance of " + ret.getClass().getName());
      }
      return ((Long) ret).longValue();
    } catch (Throwable t) {
      handleThrowable(t);
    }
    // treat as no rows - next call should fail if error was serious
    return 0L;
  }

  /**
   * Same pattern but expects a String; null or a handled failure yields an empty string.
   */
  private String invokeString(RemoteCommand remoteCommand) {
    try {
      Object ret = basicInvoke(remoteCommand);
      if (ret == null) {
        return "";
      }
      if (!(ret instanceof String)) {
        throw LoggedException.raised(logger, "Expected String from class " + remoteCommand.getClass().getName()
            + " but returned instance of " + ret.getClass().getName());
      }
      return (String) ret;
    } catch (Throwable t) {
      handleThrowable(t);
    }
    // treat as blank - next call should fail if error was serious
    return "";
  }

  /**
   * Same pattern but expects a CobolSQLActionResult; null or a handled failure yields null, so
   * callers of the statement methods must accept a null result.
   */
  private CobolSQLActionResult invokeRowFetchResults(RemoteCommand remoteCommand) {
    try {
      Object ret = basicInvoke(remoteCommand);
      if (ret == null) {
        return null;
      }
      if (!(ret instanceof CobolSQLActionResult)) {
        throw LoggedException.raised(logger, "Expected RowFetchResults from class "
            + remoteCommand.getClass().getName() + " but returned instance of " + ret.getClass().getName());
      }
      return (CobolSQLActionResult) ret;
    } catch (Throwable t) {
      handleThrowable(t);
    }
    // treat as empty row set - next call should fail if error was serious
    return null;
  }

  private void handleThrowable(Throwable t) {
    // basic invocation error will not be dumping much to the screen, so this dumps out the error
    logger.error("Error thrown during Cobol-side SQL processing", t);
    // Whether the failure propagates is decided by the runner; if it returns normally, the calling
    // invoke method falls through to its default.
    CommandRunnerHolder.getRunner().handleInvocationException(t);
  }

  private void assertNotDynamic() {
    if (this.sqlSetupValues.isDynamic()) {
      // this.sql is the remote copy and may still be null here, in which case the message ends
      // with "null".
      logger.error("SQL is dynamic, but executed for not dynamic " + this.sql);
    }
  }

  private void assertDynamic() {
    if (!this.sqlSetupValues.isDynamic()) {
      logger.error("SQL is not dynamic, but executed for dynamic " + this.sql);
    }
  }

  /**
   * Gets the commands.
   * 
   * @return Returns the commands.
   */
  protected List<RemoteCommand> getCommands() {
    return commands;
  }

  /**
   * {@inheritDoc}
   */
  public void setProgramSQLName(String theProgramName, String theSqlName) {
    // The two-argument form reuses the SQL name as the internal SQL name.
    this.sqlSetupValues.setProgramName(theProgramName);
    this.sqlSetupValues.setSqlName(theSqlName);
    this.sqlSetupValues.setInternalSqlName(theSqlName);

  }
  
  /**
   * {@inheritDoc}
   */
  public void setProgramSQLName(String theProgramName, String theSqlName, String internalSqlName) {
    this.sqlSetupValues.setProgramName(theProgramName);
    this.sqlSetupValues.setSqlName(theSqlName);
    this.sqlSetupValues.setInternalSqlName(internalSqlName);

  }

  /**
   * {@inheritDoc}
   */
  public boolean shouldLog() {
    // True if any one of the three switches is on, so callers can skip building log text
    // otherwise.
    return this.isLoggerDebugEnabled || this.debugOverriddenToTrue || this.sqlSetupValues.getIsLoggingSQL().value();
  }

  /**
   * {@inheritDoc}
   */
  public void log(String string) {
    // The explicit switches log at info level; debug level is used only when the logger alone
    // enables logging.
    if (this.debugOverriddenToTrue || this.sqlSetupValues.getIsLoggingSQL().value()) {
      logger.info(string);
    } else if (this.isLoggerDebugEnabled) {
      logger.debug(string);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void disableSQLLogging() {
    // Also turns off the third condition in shouldLog, and the cleared flag is carried in any
    // setup values sent afterwards.
    this.sqlSetupValues.setIsLoggingSQL(Bool.FALSE);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isCacheEligible() {
    return this.sqlSetupValues.isCacheEligible();
  }

  /**
   * {@inheritDoc}
   */
  public void earlySqlClose() {
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 20);
    // Unlike the statement methods, this always attaches the setup values, whether or not getSQL
    // has already sent them.
    command.setSQL(this.sqlSetupValues);
    invokeInt(command);
  }

  /**
   * {@inheritDoc}
   */
  public void setFetchSize(int size) {
    // Only stored locally; none of the commands built here carry it.
    this.fetchSize = size;
  }

  /**
   * {@inheritDoc}
   */
  public int getFetchSize() {
    return this.fetchSize;
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLCursorArrayFetch() {
    RemoteCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 21);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLAddBatch(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    // Batch additions count as row-affecting, clearing the cached count like update, insert and
    // delete.
    this.affectedRowNumberRelevant = true;
    this.numberOfAffectedRows = null;
    assertNotDynamic();
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 22, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

  /**
   * {@inheritDoc}
   */
  public CobolSQLActionResult doSQLExecuteBatch(ArrayList<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
    this.affectedRowNumberRelevant = true;
    this.numberOfAffectedRows = null;
    assertNotDynamic();
    SimpleCobolSQLCommand command = new SimpleCobolSQLCommand(this.sqlProcessId, 23, bindParameterHelpers);
    prepareCommandWithSQL(command);
    return invokeRowFetchResults(command);
  }

}
