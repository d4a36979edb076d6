/*
 * Creates the stdout and stderr log files for one batch run in the batch output directory and
 * attaches Log4j appenders for them to every configured logger, output at INFO and errors at
 * ERROR. open builds the writer, stores the output file name without its extension on the batch
 * run record in a separate session, and then starts each appender and registers this writer with
 * it. LogFileHelper.append passes each routed event to addToOnlineBuffer. When an online log
 * directory exists, each message is also appended at once to a gzip copy in that directory. close
 * detaches and stops the appenders only once, under a lock shared by all writers, and then prunes
 * old files according to the retention properties.
 */
package com.norritec.base.support.batch.logging;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.BatchAppender;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;

/**
 * Holds Information about the files we write log data into
 */
public final class BatchRunLogWriter {

  /**
   * Suffixes that getFileName appends; the gzip suffix goes after the full file name, so an online
   * copy is named like ABC.1.0.X.stdout.gz.
   */
  public static final String STDERR_EXT = ".stderr";
  public static final String STDOUT_EXT = ".stdout";
  public static final String GZIP_EXT = ".gz";

  private static final Logger logger = LoggerFactory.getLogger(BatchRunLogWriter.class);

  /**
   * Shared by all instances, so each writer gets its own id starting at 1; LogFileHelper uses that
   * id as the key in its map and as the thread context value.
   */
  private static final AtomicInteger FILE_COUNTER = new AtomicInteger(0);

  private final int batchRunLogFileId = FILE_COUNTER.incrementAndGet();

  /**
   * Set by the first close so that later calls return before touching the appenders again.
   */
  private volatile boolean stop = false;
  /**
   * Static, so close calls from different writers run one at a time while they change the shared
   * Log4j configuration.
   */
  private static final Object MUTEX = new Object();

  /* Online Log File Support */
  private final static int MAX_BUFFER_SIZE = 10240; // 10 KB

  final private File outputFile;
  final private File errorFile;
  private BatchLogAppender outputAppender;
  private BatchLogAppender errorAppender;
  /**
   * -1 means the retain property is unset, and close then skips file pruning.
   */
  private final int retentionNumber;
  private final boolean useDailyLogs;

  /* Online Log File Support */
  private boolean onlineEnabled = false;

  /**
   * Both buffers are allocated only when online logging is enabled and stay null otherwise.
   */
  private ByteArrayOutputStream stdBuffer;
  private ByteArrayOutputStream errBuffer;

  private String onlineDir;

  /**
   * Flips on each error event and is cleared by any non-error event, which decides which buffer
   * the next error goes to.
   */
  private boolean wasWrittenToErrBuffer = false;

  private BatchRunLogWriter(final BatchControl_Id batchControlId, final DateTime systemDateTime,
      final BatchRun_Id batchRunId) throws Exception {

    // Must be set before getFileName runs, because getFileName reads this field to choose the name
    // format.
    this.useDailyLogs = useDailyLogs(batchControlId);
    String sploutput = getOutputDirectory();

    String retentionString = ApplicationProperties
        .getNullableProperty("ouaf.batchThreadLogs.retain");

    if (StringUtilities.isEmptyOrNull(retentionString)) {
      this.retentionNumber = -1;
    } else {
      // A non-numeric value throws NumberFormatException here, so no writer is built.
      this.retentionNumber = Integer.parseInt(retentionString);
    }

    boolean isErrorFile = false;

    this.outputFile = new File(sploutput, this.getFileName(batchControlId, batchRunId,
        systemDateTime, isErrorFile));

    isErrorFile = true;

    this.errorFile = new File(sploutput, this.getFileName(batchControlId, batchRunId,
        systemDateTime, isErrorFile));

    String dirName = ApplicationProperties.getNullableProperty("ouaf.batch.onlineLogDir");

    // Online logging needs the property and an existing directory; otherwise onlineEnabled stays
    // false and addToOnlineBuffer returns at once.
    if (dirName != null) {

      File onlineDirFile = new File(dirName);

      if (onlineDirFile.exists()) {
        this.onlineEnabled = true;
        this.onlineDir = dirName;
        this.errBuffer = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
        this.stdBuffer = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
      } else {
        logger.warn(
            "The specified online log directory " + dirName + " does not exist");
      }
    }

  }

  public static BatchRunLogWriter open(final SubmissionParameters submissionParameters,
      final BatchRun_Id batchRunId, final DateTime systemDateTime) throws Exception {

    BatchRunLogWriter newMe = null;
    final BatchControl_Id batchControlId = submissionParameters.getBatchControlId();
    Appender configuredAppender;
    BatchLogAppender outAppender;
    BatchLogAppender errorAppender;

    newMe = new BatchRunLogWriter(batchControlId, systemDateTime, batchRunId);

    // Runs before any appender is attached, so the run record gets its log name even if the
    // appender setup fails later.
    updateFileName(batchRunId, newMe.getOutputFile().getName());

    String outputFilePath = newMe.getOutputFile().getAbsolutePath();
    String errorFilePath = newMe.getErrorFile().getAbsolutePath();

    // false asks for the current context rather than a new one, so the appenders join the
    // configuration already in use.
    LoggerContext ctx = (LoggerContext) LogManager.getContext(false);

    Configuration config = ctx.getConfiguration();

    configuredAppender = config.getAppender("batchStdOut");

    if (configuredAppender != null) {

      outAppender = createAppender(configuredAppender, outputFilePath);
      // Registers this writer so the appender can route events tagged with its id back to it.
      outAppender.addBatchRunLogFile(newMe);
      newMe.setOutputAppender(outAppender);
      outAppender.start();

      // Attached to every logger config; the INFO threshold here and the ERROR threshold below
      // mean errors reach both files.
      for (LoggerConfig loggerConfig : config.getLoggers().values()) {
        loggerConfig.addAppender(outAppender, Level.INFO, null);
      }

      // Loggers only see appender changes after updateLoggers.
      ctx.updateLoggers();

      logger.info("Sending standard output to " + outputFilePath);

    }

    configuredAppender = config.getAppender("batchStdErr");

    if (configuredAppender != null) {

      errorAppender = createAppender(configuredAppender, errorFilePath);
      errorAppender.addBatchRunLogFile(newMe);
      newMe.setErrorAppender(errorAppender);
      errorAppender.start();

      for (LoggerConfig loggerConfig : config.getLoggers().values()) {
        loggerConfig.addAppender(errorAppender, Level.ERROR, null);
      }

      ctx.updateLoggers();

      logger.info("Sending error output to " + errorFilePath);

    }

    return newMe;

  }

  private static void updateFileName(final BatchRun_Id batchRunId, final String name) {

    SessionExecutable sessionExecutable = new SessionExecutable() {

      public Object execute() throws Exception {

        Session session = SessionHolder.getSession();

        // A null id or a missing run record leaves the record unchanged, and nothing is written.
        if (batchRunId == null) {
          return null;
        }

        BatchRun batchRun = (BatchRun) batchRunId.getEntity();

        if (batchRun == null) {
          return null;
        }

        BatchRun_DTO dto = batchRun.getDTO();

        // Drops the last extension: for ABC.12.3.X.stdout the stored value is ABC.12.3.X.
        dto.setLogFileName(name.substring(0, name.lastIndexOf('.')));

        batchRun.setDTO(dto);

        // The commit belongs to the new session opened by doInNewSession, so it is independent of
        // any transaction the caller has open.
        session.commit();

        return null;

      }
    };

    sessionExecutable.doInNewSession(BatchRunLogWriter.class.getSimpleName());

  }

  private static boolean useDailyLogs(final BatchControl_Id batchControlId) {

    boolean disableDailyLogs =
        ApplicationProperties
            .getNullableBooleanProperty("ouaf.batchThreadLogs.timed.dailyLogsDisabled");
    BatchControl bc = batchControlId.getEntity();
    BatchControlTypeLookup type = bc.getBatchControlType();

    // Daily names apply only to timed batch controls, and only when the disabling property is not
    // true.
    return type.isTimed() && !disableDailyLogs;

  }

  private static BatchLogAppender createAppender(final Appender configuredAppender,
      final String outputFilePath) {

    BatchLogAppender appender = null;

    // A null input returns null; open only calls this after its own null check.
    if (configuredAppender != null) {

      if (configuredAppender instanceof BatchAppender) {

        BatchAppender batchAppender = (BatchAppender) configuredAppender;
        appender = new BatchLogAppender(batchAppender, outputFilePath);

      } else {

        logger.warn("Unsupprted batch appender " + configuredAppender.getClass().getName()
            + ". Defaulting to use BatchLogFileAppender");

        // Any appender that is not a BatchAppender still gets a default BatchLogAppender writing
        // to the same path.
        appender = BatchLogAppender.createDefault(outputFilePath);

      }

    }

    return appender;

  }

  private String getFileName(final BatchControl_Id batchControlId, final BatchRun_Id batchRunId,
      final DateTime systemDateTime, final boolean isErrorFile) {

    String fileName;
    String suffix = isErrorFile ? BatchRunLogWriter.STDERR_EXT : BatchRunLogWriter.STDOUT_EXT;
    String batchRunNbrStr = batchRunId.getBatchNumber().toString();
    String batchReRunNbrStr = batchRunId.getBatchRerunNumber().toString();

    if (!this.useDailyLogs) {

      // Removes '-' and '.' from the DateTime text, so each run gets a timestamped name.
      String dateTimeString = systemDateTime.toString().replace("-", "").replace(".", "");

      fileName =
          batchControlId.getIdValue().trim() + "." + batchRunNbrStr + "." + batchReRunNbrStr + "."
              + dateTimeString;

    } else {

      // A date-only name, so writers opened on the same day for the same control, run and rerun
      // numbers share one file.
      String dateTimeString = systemDateTime.getDate().toString(new DateFormat("yyyyMMdd"));

      fileName =
          batchControlId.getIdValue().trim() + "." + batchRunNbrStr + "." + batchReRunNbrStr + "."
              + dateTimeString;

    }

    return fileName + suffix;

  }

  public synchronized void close() {

    // Locks both this instance and MUTEX, so a close never overlaps an open's listener changes
    // from another writer's close.
    synchronized (MUTEX) {

      LoggerContext ctx = (LoggerContext) LogManager.getContext(false);

      Configuration config = ctx.getConfiguration();

      // This return leaves the whole method, so on repeat calls the retention cleanup below is
      // also skipped.
      if (this.stop) {
        return;
      }

      this.stop = true;

      if (this.outputAppender != null) {

        for (LoggerConfig loggerConfig : config.getLoggers().values()) {
          // Removal is by appender name, across all logger configs.
          loggerConfig.removeAppender(this.outputAppender.getName());
        }

        ctx.updateLoggers();

        // The writer is deregistered before the appender stops, so no events are routed to a
        // writer whose appender has stopped.
        this.outputAppender.removeBatchRunLogFile(this);
        this.outputAppender.stop();

        // Writes any bytes still held in the buffer to the gzip copy before the online directory
        // is pruned.
        if (this.stdBuffer != null && this.stdBuffer.size() > 0) {
          writeToGZip(this.stdBuffer, false);
        }

        cleanOnlineDirIfNecessary(false);

      }

      if (this.errorAppender != null) {

        for (LoggerConfig loggerConfig : config.getLoggers().values()) {
          loggerConfig.removeAppender(this.errorAppender.getName());
        }

        ctx.updateLoggers();

        this.errorAppender.removeBatchRunLogFile(this);
        this.errorAppender.stop();

        if (this.errBuffer != null && this.errBuffer.size() > 0) {
          writeToGZip(this.errBuffer, true);
        }

        cleanOnlineDirIfNecessary(true);

      }

    }

    // Runs after the MUTEX block, so pruning on disk does not hold the lock that all writers
    // share.
    if ((this.outputAppender != null) && (this.retentionNumber != -1)) {

      BatchLogFileCleaner cleaner = new BatchLogFileCleaner(this.outputFile, this.retentionNumber);
      cleaner.cleanup();

    }

    if ((this.errorAppender != null) && (this.retentionNumber != -1)) {

      BatchLogFileCleaner cleaner = new BatchLogFileCleaner(this.errorFile, this.retentionNumber);
      cleaner.cleanup();

    }

  }

  private void cleanOnlineDirIfNecessary(boolean isError) {

    String gzipFileName = getGzipFileName(isError);

    File file = new File(gzipFileName);

    String onlineDirRetention =
        ApplicationProperties.getNullableProperty("ouaf.batch.onlineLogDir.retain");

    // With no online retain property set, the online directory is not pruned.
    if (StringUtilities.isEmptyOrNull(onlineDirRetention)) {

      return;

    }

    // Passed to BatchLogFileCleaner as its retention value; a non-numeric value throws
    // NumberFormatException out of close.
    int daysToRetain = Integer.parseInt(onlineDirRetention);

    BatchLogFileCleaner cleaner = new BatchLogFileCleaner(file, daysToRetain);
    cleaner.cleanup();

  }

  /**
   * The key used for this writer in LogFileHelper's map and thread context.
   */
  public int getBatchRunLogFileId() {

    return batchRunLogFileId;

  }

  public File getErrorFile() {

    return this.errorFile;

  }

  public File getOutputFile() {

    return this.outputFile;

  }

  private void setErrorAppender(BatchLogAppender appender) {

    this.errorAppender = appender;

  }

  private void setOutputAppender(BatchLogAppender appender) {

    this.outputAppender = appender;

  }

  public static String getOutputDirectory() {

    // Falls back to java.io.tmpdir when SPLOUTPUT is unset or empty.
    String sploutput = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLOUTPUT");

    if (StringUtilities.isEmptyOrNull(sploutput)) {

      sploutput = ApplicationProperties.getSystemProperty(("java.io.tmpdir"));

      logger.warn("Could not determine SPLOUTPUT property. Sending output to " + sploutput);

    }

    return sploutput;

  }

  /* Online Log File Support */

  /**
   * This routine writes information to the online log buffer.
   */

  public void addToOnlineBuffer(LogEvent loggingEvent, String message) {

    // Returns when online logging is disabled, since the buffers are then null.
    if (!this.onlineEnabled) {
      return;
    }

    // In Log4j a lower intLevel is more severe, so ERROR (200) and FATAL (100) count as errors and
    // WARN (300) does not.
    boolean isError = loggingEvent.getLevel().intLevel() <= Level.ERROR.intLevel();

    if (isError) {

      // Consecutive errors alternate: for ERROR, ERROR, ERROR the messages go to err, std, err,
      // and any non-error event resets the flag so the next error goes to err.
      if (!this.wasWrittenToErrBuffer) {
        writeToBuffer(message, true, this.errBuffer);
        this.wasWrittenToErrBuffer = true;
      } else {
        writeToBuffer(message, false, this.stdBuffer);
        this.wasWrittenToErrBuffer = false;
      }

    } else {
      writeToBuffer(message, false, this.stdBuffer);
      this.wasWrittenToErrBuffer = false;
    }

  }

  private void writeToBuffer(String message, boolean isError, ByteArrayOutputStream buffer) {

    try {

      // Encodes with the platform default charset and writes to gzip at once, so the buffer holds
      // at most one message between calls.
      buffer.write(message.getBytes());
      writeToGZip(buffer, isError);

    } catch (IOException e) {
      // Rethrows the failure as an unchecked exception after logging it.
      throw LoggedException.wrap(logger, "Unexpected IOException", e);
    }
  }

  private void writeToGZip(ByteArrayOutputStream buffer, boolean isError) {

    BufferedOutputStream bos;
    String gzipFileName = getGzipFileName(isError);

    GZIPOutputStream zipStream = null;
    try {

      // Append mode: each call adds a separate gzip member to the end of the file, and gzip
      // readers decompress consecutive members as one stream.
      bos = new BufferedOutputStream(new FileOutputStream(gzipFileName, true));

      zipStream = new GZIPOutputStream(bos);
      buffer.writeTo(zipStream);
      // Reset only after a successful write; if the write fails, the bytes stay in the buffer for
      // a later attempt.
      buffer.reset();

    } catch (Exception e) {

      throw LoggedException.wrap(logger, "Unexpected exception wrting to gzip file", e);

    } finally {

      if (zipStream != null) {
        try {
          // Closing the gzip stream writes its trailer and closes the file streams beneath it.
          zipStream.close();
        } catch (IOException e) {
          throw LoggedException.wrap(logger, "Unexpected IOException closing gzip stream", e);
        }
      }
    }
  }

  private String getGzipFileName(boolean isError) {

    String fileName;
    if (isError)
      fileName = this.errorFile.getName();
    else
      fileName = this.outputFile.getName();

    // Uses onlineDir, which is set only when online logging is enabled.
    return this.onlineDir + File.separator + fileName + BatchRunLogWriter.GZIP_EXT;

  }

  public void deleteGzip(String fileName) {

    if (!this.onlineEnabled) {
      return;
    }

    File file = new File(fileName);

    // Only the name of the given path is used, so it resolves to the gzip copy in the online
    // directory, whatever directory the path names.
    String gzipFileName =
        this.onlineDir + File.separator + file.getName() + BatchRunLogWriter.GZIP_EXT;

    File gzipFIle = new File(gzipFileName);

    if (gzipFIle.exists()) {
      gzipFIle.delete();
    }

  }

}
