package com.norritec.base.api.messageLogging;

import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Writes each message to the server log, at the level its severity calls for: errors as errors,
 * warnings as warnings, anything else as information.
 */
public class DefaultMessageLoggingStrategy implements MessageLoggingStrategy {
  private static final Logger logger = LoggerFactory.getLogger(DefaultMessageLoggingStrategy.class);

  @Override
  public void logMessage(ServerMessage message, MessageSeverityLookup severity) {
    if (MessageSeverityLookup.constants.ERROR.equals(severity)) {
      logger.error(String.valueOf(message));
    } else if (MessageSeverityLookup.constants.WARNING.equals(severity)) {
      logger.warn(String.valueOf(message));
    } else {
      logger.info(String.valueOf(message));
    }
  }
}
