package com.norritec.base.support.cobol.host;

/**
 * Raised when a new connection to a COBOL host JVM is requested while the connections are being
 * shut down.
 */
public class ShutdownInProgressException extends Exception {

  private static final long serialVersionUID = 1L;

  public ShutdownInProgressException() {
    super("A shutdown of the remote COBOL JVMs is in progress");
  }
}
