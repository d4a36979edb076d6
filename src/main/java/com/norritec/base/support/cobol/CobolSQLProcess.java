package com.norritec.base.support.cobol;

/**
 * The SQL process of a COBOL program running in the application JVM itself: its statements run
 * directly on the session's connection.
 */
public class CobolSQLProcess extends AbstractCobolSQLProcess {

  public CobolSQLProcess() {
    super(new DBLocalCobolSQLProcessBackend());
  }
}
