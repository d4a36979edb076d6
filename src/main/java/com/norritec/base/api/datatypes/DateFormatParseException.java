package com.norritec.base.api.datatypes;

/**
 * Raised when text does not match the date, time or date-time format it is parsed with.
 */
public class DateFormatParseException extends Exception {

  private static final long serialVersionUID = 1L;

  public DateFormatParseException(String message) {
    super(message);
  }

  public DateFormatParseException(String message, Throwable cause) {
    super(message, cause);
  }
}
