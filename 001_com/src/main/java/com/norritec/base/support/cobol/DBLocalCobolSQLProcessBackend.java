package com.norritec.base.support.cobol;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The application-side end of the SQL a COBOL program issues: the statements of one SQL process
 * of a program run on the session's database connection. Each process has an id unique in this
 * JVM, by which the COBOL side refers to it.
 */
public class DBLocalCobolSQLProcessBackend {

  private static final AtomicLong PROCESS_COUNTER = new AtomicLong();

  /**
   * Returns a new SQL process id, unique in this JVM.
   */
  public static String createSqlProcessId() {
    return "SQLP" + PROCESS_COUNTER.incrementAndGet();
  }
}
