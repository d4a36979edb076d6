package com.norritec.base.domain.bundle;

/**
 * Raised when the values given for a key do not fit it, such as a number of primary key values
 * that differs from the number of the table's key fields. Unchecked, so the lookups that raise it
 * need not declare it; the callers that can report it to the user catch it.
 */
public class InvalidArgumentException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public InvalidArgumentException(String message) {
    super(message);
  }
}
