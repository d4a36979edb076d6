package com.norritec.base.api.messageLogging;

import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.shared.common.ServerMessage;

/**
 * Where a session's logged messages go: the server log online, the run's messages in batch.
 */
public interface MessageLoggingStrategy {
  void logMessage(ServerMessage message, MessageSeverityLookup severity);
}
