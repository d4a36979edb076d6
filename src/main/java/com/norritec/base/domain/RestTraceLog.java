/*
 * Holds one public static logger, created once when the class loads.
 */
package com.norritec.base.domain;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class RestTraceLog {
  public final static Logger logger = LoggerFactory.getLogger(RestTraceLog.class);
}
