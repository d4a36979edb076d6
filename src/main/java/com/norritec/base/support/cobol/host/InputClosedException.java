package com.norritec.base.support.cobol.host;

/**
 * Raised when the other side closed the stream being read.
 */
public class InputClosedException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public InputClosedException(String message, Throwable cause) {
    super(message, cause);
  }
}
