package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The SQL process of a COBOL program running in a COBOL host JVM: its statements run in the
 * application JVM, reached through remote commands. Rows of a cursor come several at a time.
 */
public class RemoteCobolSQLProcess extends AbstractCobolSQLProcess {

  /**
   * Whether the SQL of the COBOL call running on this thread is logged, as the caller asked.
   */
  private static final ThreadLocal<Boolean> LOG_SQL = new ThreadLocal<Boolean>();

  private RemoteCobolSQLProcess() {
    super(new RemoteCobolSQLProcessBackend());
  }

  public static RemoteCobolSQLProcess newInstance() {
    return new RemoteCobolSQLProcess();
  }

  /**
   * Sets whether the SQL of the COBOL call about to run on this thread is logged.
   */
  public static void logSQL(boolean shouldLogSQL) {
    LOG_SQL.set(Boolean.valueOf(shouldLogSQL));
  }

  /**
   * Whether SQL issued on this thread is logged: as the current COBOL call asked, or else as this
   * JVM's SQL logging is set.
   */
  public static boolean isLoggingSQL() {
    Boolean shouldLog = LOG_SQL.get();
    return shouldLog == null ? LoggerFactory.isLoggingSQL() : shouldLog.booleanValue();
  }

  @Override
  protected boolean shouldPrefetch() {
    return true;
  }
}
