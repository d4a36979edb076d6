package com.norritec.base.support.cobol;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Writes what COBOL programs DISPLAY into the application log, marked with the program name.
 */
public final class CobolLogger {

  private static final Logger logger = LoggerFactory.getLogger(CobolLogger.class);

  private CobolLogger() {
  }

  public static void display(String programName, String message) {
    logger.info(programName + ": " + message);
  }
}
