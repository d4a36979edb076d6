/*
 * Runs the COBOL program CIPZMFCL on each call to preload COBOL classes, turning any exception or
 * non-zero return code into a logged exception.
 */
package com.norritec.base.support.cobol.host;

import com.microfocus.cobol.CobolException;
import com.microfocus.cobol.RuntimeSystem;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Preloads COBOL classes by calling the initialization program CIPZMFCL.
 */
public final class CobolThreadClassInitializer {
  
  private static final Logger logger = LoggerFactory.getLogger(CobolThreadClassInitializer.class);

  private CobolThreadClassInitializer() {
  }

  /**
   * Synchronized on the class, so concurrent callers run CIPZMFCL one at a time.
   */
  public synchronized static void initializeClasses() {
    int returnCode = 0;
    try {
      returnCode = RuntimeSystem.cobcall("CIPZMFCL");
    } catch (CobolException e) {
      throw LoggedException.wrap(logger, "Unexpected CobolException", e);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unexpected Exception", e);
    }
    
    // Only a zero return code counts as success.
    if (returnCode != 0) {
      throw LoggedException.raised(logger, "Unexpected non-zero return code ("+ returnCode + ") returned from call to CIPZMFCL");
    }
  }
}
