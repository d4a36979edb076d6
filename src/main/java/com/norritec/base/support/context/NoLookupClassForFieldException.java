package com.norritec.base.support.context;

/**
 * Raised when a lookup value is asked for a field that has no registered lookup class.
 */
public class NoLookupClassForFieldException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public NoLookupClassForFieldException(String message) {
    super(message);
  }
}
