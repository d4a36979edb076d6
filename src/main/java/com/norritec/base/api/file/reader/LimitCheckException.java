package com.norritec.base.api.file.reader;

import java.io.IOException;

/**
 * An internal exception class, thrown within this file reader package when a reading limit is
 * exceeded.
 *
 * This exception must never be allowed to propagate to any API methods. It should be wrapped in a
 * FileReaderException.
 *
 */
public class LimitCheckException extends IOException {

  /**
   * Which limit was exceeded?
   *
   */
  public enum LimitCheckType {
    /**
     * A line had too many fields.
     */
    NUMBER_OF_FIELDS,

    /**
     * A line contained more data than is allowed.
     */
    SIZE_OF_RECORD;
  }

  /**
   * Tells the catcher which limit was hit. FlatFileReader.readLine maps SIZE_OF_RECORD to a
   * message and treats any other type as internal.
   */
  private final LimitCheckType limitExceededType;

  /**
   * Constructs a LimitCheckException for the limit that was exceeded.
   *
   * @param limitExceeded the type of limit that was exceeded.
   */
  public LimitCheckException(final LimitCheckType limitExceeded) {
    // No message text is set, so the type field is the only detail carried.
    super();
    limitExceededType = limitExceeded;
  }

  public LimitCheckType getLimitExceededType() {
    return limitExceededType;
  }
}
