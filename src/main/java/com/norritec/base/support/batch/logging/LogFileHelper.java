package com.norritec.base.support.batch.logging;

import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.BatchAppender;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.ThreadContext;
import org.apache.logging.log4j.core.LogEvent;

/**
 * Class that manages adding entries into the correct Batch logs that are active.
 */
public class LogFileHelper {
  /**
   * These ThreadContext keys carry writer ids as strings, and append parses them back to look up
   * the writer.
   */
  public static final String MDC_KEY = "batchLogger";
  public static final String MDC_KEY_FOR_RUN = "batchRunLogger";
  private static final long WAIT_FOR_ONLINE_LOG_ENTRIES = 5000;
  private static final long WAIT_FOR_STANDALONE_LOG_ENTRIES = 1000;

  /**
   * Concurrent maps are used because registration, removal and append can run on different
   * threads.
   */
  private final Map<Integer, BatchLogWriter> batchLogFiles = new ConcurrentHashMap<Integer, BatchLogWriter>();
  private final Map<Integer, BatchRunLogWriter> batchRunLogFiles = new ConcurrentHashMap<Integer, BatchRunLogWriter>();

  private final BatchAppender owningAppender;

  /**
   * Creates a new file helper
   */
  public LogFileHelper(final BatchAppender owningAppender) {
    this.owningAppender = owningAppender;
  }

  /**
   * Adds the specified batch log file to this appender
   * 
   * @param newBatchLogFile the new file to add.
   */
  public void addBatchLogFile(final BatchLogWriter newBatchLogFile) {
    // ThreadContext is per-thread, so only events logged from the registering thread carry this
    // id.
    ThreadContext.put(MDC_KEY, newBatchLogFile.getBatchLogFileId() + "");
    batchLogFiles.put(Integer.valueOf(newBatchLogFile.getBatchLogFileId()), newBatchLogFile);

  }

  /**
   * Adds the specified batch run log file to this appender
   * 
   * @param newBatchRunLogFile the new file to add.
   */

  public void addBatchRunLogFile(final BatchRunLogWriter newBatchRunLogFile) {

    ThreadContext.put(MDC_KEY_FOR_RUN, newBatchRunLogFile.getBatchRunLogFileId() + "");
    batchRunLogFiles.put(Integer.valueOf(newBatchRunLogFile.getBatchRunLogFileId()),
        newBatchRunLogFile);

  }

  /**
   * Removes the specified batch log file after waiting for pending log entries.
   * 
   * @param batchLogFileToRemove the file to remove.
   */

  public void removeBatchLogFile(final BatchLogWriter batchLogFileToRemove) {

    // The wait lets entries already in flight reach the file before the writer is unregistered.
    // Events that arrive after removal find no writer and are dropped.
    long timeToWaitForLogsToCatchUp;

    if (ApplicationMode.isStandalone()) {

      timeToWaitForLogsToCatchUp = WAIT_FOR_STANDALONE_LOG_ENTRIES;

    } else {

      timeToWaitForLogsToCatchUp = WAIT_FOR_ONLINE_LOG_ENTRIES;

    }

    try {

      TimeUnit.MILLISECONDS.sleep(timeToWaitForLogsToCatchUp);

    } catch (InterruptedException e) {

      Thread.interrupted();

    }

    ThreadContext.remove(MDC_KEY);
    batchLogFiles.remove(Integer.valueOf(batchLogFileToRemove.getBatchLogFileId()));

  }

  /**
   * Removes the specified batch run log file after waiting for pending log entries.
   * 
   * @param batchRunLogFileToRemove the file to remove.
   */
  public void removeBatchRunLogFile(final BatchRunLogWriter batchRunLogFileToRemove) {

    long timeToWaitForLogsToCatchUp;

    if (ApplicationMode.isStandalone()) {

      timeToWaitForLogsToCatchUp = WAIT_FOR_STANDALONE_LOG_ENTRIES;

    } else {

      timeToWaitForLogsToCatchUp = WAIT_FOR_ONLINE_LOG_ENTRIES;

    }
    try {

      TimeUnit.MILLISECONDS.sleep(timeToWaitForLogsToCatchUp);

    } catch (InterruptedException e) {

      Thread.interrupted();

    }

    // This clears the key only in the calling thread's context.
    ThreadContext.remove(MDC_KEY_FOR_RUN);
    batchRunLogFiles.remove(Integer.valueOf(batchRunLogFileToRemove.getBatchRunLogFileId()));

  }

  public void append(final LogEvent event) {

    Object batchLogFileIdObject = event.getContextMap().get(MDC_KEY);
    Object batchRunLogFileIdObject = event.getContextMap().get(MDC_KEY_FOR_RUN);

    boolean appendInBatchLogFile = true;
    boolean appendInBatchRunLogFile = true;

    if (batchLogFileIdObject == null) {
      appendInBatchLogFile = false;
    }

    if (batchRunLogFileIdObject == null) {
      appendInBatchRunLogFile = false;
    }

    // An event carrying neither key is not written by this helper.
    if (appendInBatchLogFile) {

      // A non-numeric context value makes parseInt throw NumberFormatException.
      Integer batchLogFileId = Integer.parseInt(batchLogFileIdObject.toString());
      BatchLogWriter batchLogFile = batchLogFiles.get(batchLogFileId);

      if (batchLogFile != null) {

        this.owningAppender.appendToLog(event);

        batchLogFile.addToOnlineBuffer(event,
            new String(this.owningAppender.getLayout().toByteArray(event)));

      }

    }

    if (appendInBatchRunLogFile) {

      Integer batchRunLogFileId = Integer.parseInt(batchRunLogFileIdObject.toString());
      BatchRunLogWriter batchRunLogFile = batchRunLogFiles.get(batchRunLogFileId);

      if (batchRunLogFile != null) {

        // An event that carries both keys, with both writers registered, is appended to the log
        // twice.
        this.owningAppender.appendToLog(event);

        // The layout renders the event again for the online copy, decoded with the platform
        // default charset.
        batchRunLogFile.addToOnlineBuffer(event,
            new String(this.owningAppender.getLayout().toByteArray(event)));

      }

    }

  }

  /**
   * @return the batchLogFiles
   */
  public Map<Integer, BatchLogWriter> getBatchLogFiles() {

    return this.batchLogFiles;

  }

  public Map<Integer, BatchRunLogWriter> getBatchRunLogFiles() {

    return this.batchRunLogFiles;

  }

}
