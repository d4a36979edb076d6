package com.norritec.base.api.logging.data;

/**
 * The wrapper under which an error is attached to a log node.
 */
public class DynamicExceptionLogData {

  private ExceptionLogData exception;

  public ExceptionLogData getException() {
    return exception;
  }

  public void setException(ExceptionLogData exception) {
    this.exception = exception;
  }
}
