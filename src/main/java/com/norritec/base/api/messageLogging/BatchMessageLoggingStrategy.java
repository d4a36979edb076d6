package com.norritec.base.api.messageLogging;

import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Logs the messages of a batch thread against the thread instance it runs as. Whether the messages
 * are committed with the thread's work, or even when the work fails, is up to the commit strategy,
 * which sets shouldCommit.
 */
public class BatchMessageLoggingStrategy implements MessageLoggingStrategy {
  private static final Logger logger = LoggerFactory.getLogger(BatchMessageLoggingStrategy.class);

  private BatchThreadInstance_Id batchThreadInstanceId;
  private boolean shouldCommit;
  private final List<ServerMessage> loggedMessages = new ArrayList<>();

  public BatchThreadInstance_Id getBatchThreadInstanceId() {
    return batchThreadInstanceId;
  }

  public void setBatchThreadInstanceId(BatchThreadInstance_Id batchThreadInstanceId) {
    this.batchThreadInstanceId = batchThreadInstanceId;
  }

  public boolean getShouldCommit() {
    return shouldCommit;
  }

  public void setShouldCommit(boolean shouldCommit) {
    this.shouldCommit = shouldCommit;
  }

  /**
   * @return the messages logged so far, oldest first
   */
  public List<ServerMessage> getLoggedMessages() {
    return Collections.unmodifiableList(loggedMessages);
  }

  @Override
  public void logMessage(ServerMessage message, MessageSeverityLookup severity) {
    loggedMessages.add(message);
    String text = "[" + batchThreadInstanceId + "] " + message;
    if (MessageSeverityLookup.constants.ERROR.equals(severity)) {
      logger.error(text);
    } else if (MessageSeverityLookup.constants.WARNING.equals(severity)) {
      logger.warn(text);
    } else {
      logger.info(text);
    }
  }
}
