package com.norritec.base.domain.migration;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;

/**
 * Raised when the text of a migration file or of its table blueprints can't be read: a width,
 * number or flag that is not what the format expects. The readers of the format catch it to add
 * the context of what was being read.
 */
public class MigrationParsingException extends LoggedException {

  private static final long serialVersionUID = 1L;

  protected MigrationParsingException(Logger aLogger, String message, Throwable cause) {
    super(aLogger, message, cause);
  }

  public static MigrationParsingException raised(Logger aLogger, String message) {
    return new MigrationParsingException(aLogger, message, null);
  }

  public static MigrationParsingException wrap(Logger aLogger, String message, Throwable cause) {
    return new MigrationParsingException(aLogger, message, cause);
  }
}
