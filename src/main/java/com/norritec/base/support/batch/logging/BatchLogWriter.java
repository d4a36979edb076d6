package com.norritec.base.support.batch.logging;

import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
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
 * Class encapsulating std and err batch logs for a thread.
 * This class manages messages destined for a given thread/batch control pair.
 */
public final class BatchLogWriter
	{
		public static final String STDERR_EXT = ".stderr";
		public static final String STDOUT_EXT = ".stdout";
		public static final String GZIP_EXT = ".gz";
		public static final String DEFAULT_PATTERN="%X{userId} - %X{transactionId} %X{wlECID} %d [%t] %-5p (%c{3}) %m%n";

		/**
		 * Shared by every writer in the JVM, so two writers with the same control, thread and time
		 * still get distinct non-daily file names.
		 */
		private static final AtomicInteger FILE_COUNTER = new AtomicInteger(0);

		private static final Logger logger = LoggerFactory.getLogger(BatchLogWriter.class);

		private static final Object MUTEX = new Object();
		private static final int MAX_BUFFER_SIZE = 10 * 1024;
		
		/**
		 * Open a new BatchLogWriter
		 * @param batchControlId
		 * @param threadDescription
		 * @param systemDateTime
		 * @param threadId
		 * @return the new writer
		 * @throws Exception 
		 */
		public static BatchLogWriter open(BatchControl_Id batchControlId, String threadDescription, DateTime systemDateTime, BatchThread_Id threadId)
				throws Exception
			{
				BatchLogWriter newMe = null;
				newMe = new BatchLogWriter(batchControlId, threadDescription, systemDateTime);

				// The stored name drops the last extension, for example "X.stdout" becomes "X".
				updateFileName(threadId, newMe.getOutputFile().getName());
				
				String outputFilePath = newMe.getOutputFile().getAbsolutePath();
				String errorFilePath = newMe.getErrorFile().getAbsolutePath();
				
				LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
				Configuration config = ctx.getConfiguration();				
				Appender configuredAppender = config.getAppender("batchStdOut");
				if(configuredAppender!=null)
					{
						BatchLogAppender outAppender = createAppender(configuredAppender, outputFilePath);
						outAppender.addBatchLogFile(newMe);
						newMe.setOutputAppender(outAppender);							

						// Started before it is attached to any logger, so no event reaches an
						// appender that has not been started.
						outAppender.start();
						for( LoggerConfig loggerConfig : config.getLoggers().values() )
							{
								// Attached to every configured logger at INFO. The loggers only
								// see the change after updateLoggers().
								loggerConfig.addAppender(outAppender, Level.INFO, null);
							}		
						ctx.updateLoggers();
						logger.info("Sending standard output to " + outputFilePath);
					}
				
				configuredAppender = config.getAppender("batchStdErr");
				if(configuredAppender != null)
					{
						BatchLogAppender errorAppender = createAppender(configuredAppender, errorFilePath);
						errorAppender.addBatchLogFile(newMe);
						newMe.setErrorAppender(errorAppender);

						errorAppender.start();
						for( LoggerConfig loggerConfig : config.getLoggers().values() )
							{
								// At ERROR, the error file receives only ERROR and more severe
								// events.
								loggerConfig.addAppender(errorAppender, Level.ERROR, null);
							}		
						ctx.updateLoggers();
						logger.info("Sending error output to " + errorFilePath);
					}								
				
				return newMe;
			}

		/**
		 * Update the file name in the batch thread processing table with the actual 
		 * name of the log file
		 * @param threadId
		 * @param name
		 */
		private static void updateFileName(BatchThread_Id threadId,
			String name)
			{
				if(threadId == null)
					return;
				BatchThread thread = threadId.getEntity();
				if(thread == null)
					return;
				BatchThread_DTO dto = thread.getDTO();
				dto.setLogFileName(name.substring(0, name.lastIndexOf('.')));
				thread.setDTO(dto);
			}

		/**
		 * Determine if daily logs should be used for a given batch.
		 * For non timed batches, it's never used.
		 * For timed batches, checks to see if the property specifies that it should not be added.
		 * @param batchControlId
		 * @return
		 */
		private static boolean useDailyLogs(BatchControl_Id batchControlId)
			{
				boolean disableDailyLogs = ApplicationProperties.getNullableBooleanProperty("ouaf.batchThreadLogs.timed.dailyLogsDisabled");
				BatchControl bc = batchControlId.getEntity();
				BatchControlTypeLookup type = bc.getBatchControlType();
				// Daily logs apply only to timed controls, and only when the property is not set
				// to true.
				return type.isTimed() && disableDailyLogs == false;
			}

		private static BatchLogAppender createAppender(Appender configuredAppender, String outputFilePath)
			{
				BatchLogAppender appender = null;
				if (configuredAppender != null)
					{
						if (configuredAppender instanceof BatchAppender)
							{
								BatchAppender batchAppender = (BatchAppender) configuredAppender;
								appender = new BatchLogAppender(batchAppender, outputFilePath);
							}
						else
							{
								logger.warn("Unsupprted batch appender " + configuredAppender.getClass().getName() + ". Defaulting to use BatchLogFileAppender");
								appender = BatchLogAppender.createDefault(outputFilePath);
							}
					}
				return appender;
			}

		private String onlineDir;

		private boolean wasWrittenToErrBuffer = false;
		
		public static String getOutputDirectory()
			{
				String sploutput = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLOUTPUT");
				if (StringUtilities.isEmptyOrNull(sploutput))
					{
						sploutput = ApplicationProperties.getSystemProperty("java.io.tmpdir");
						logger.warn("Could not determine SPLOUTPUT property. Sending output to " + sploutput);
					}
				return sploutput;
			}

		/**
		 * Field initialisers run before the constructor body, so this id already exists when the
		 * constructor builds the file names.
		 */
		private final int batchLogFileId = FILE_COUNTER.incrementAndGet();
		private volatile boolean stop = false;

		// An error file
		private final File errorFile;

		private BatchLogAppender errorAppender;
		private ByteArrayOutputStream errBuffer;
		private final int retentionNumber;

		private final boolean useDailyLogs;

		private BatchLogAppender outputAppender;

		// An output file
		private final File outputFile;
		
		//If enabled, log output is also written to gzip files in the online log directory
		private boolean onlineEnabled = false;

		//These buffers hold content in memory until it is written to the gzip file
		private ByteArrayOutputStream stdBuffer;
		

		/**
		 * Constructor, should only be used by the open() factory method.
		 * @param batchControlId
		 * @param threadDescription
		 * @param systemDateTime
		 * @throws Exception 
		 */
		private BatchLogWriter(BatchControl_Id batchControlId, String threadDescription,
				DateTime systemDateTime)
				throws Exception
			{
				// Must be set before getFileName() is called below, because getFileName() reads
				// it.
				useDailyLogs = useDailyLogs(batchControlId);
				String sploutput = getOutputDirectory();
				String retentionString = ApplicationProperties.getNullableProperty("ouaf.batchThreadLogs.retain");
				if (StringUtilities.isEmptyOrNull(retentionString))
					{
						// -1 disables retention cleanup in close(). A non-numeric value throws
						// NumberFormatException here.
						retentionNumber = -1;
					}
				else
					{
						retentionNumber = Integer.parseInt(retentionString);
					}

				boolean isErrorFile = false;
				outputFile = new File(sploutput, getFileName(
						batchControlId, threadDescription, systemDateTime, isErrorFile, batchLogFileId));
				isErrorFile = true;
				errorFile = new File(sploutput, getFileName(
						batchControlId, threadDescription, systemDateTime, isErrorFile, batchLogFileId));
				
				//Online log directory support
				String dirName = ApplicationProperties.getNullableProperty("ouaf.batch.onlineLogDir");
        // Online gzip copies are enabled only if the directory exists when the writer is built.
        if (dirName != null)
        	{
        		if (new File(dirName).exists())
        			{
        				onlineEnabled = true;
        				onlineDir = dirName;
        				errBuffer = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
      					stdBuffer = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
        			}
        		else
        			{
        				logger.warn("The specified online log directory " + dirName + " does not exist");
        			}
        	}
			}
	
		/**
		 * Get the file name for this combination of batchControlId/thread/date time
		 * @param batchControlId
		 * @param threadDescription
		 * @param systemDateTime
		 * @param isErrorFile
		 * @param fileCounter
		 * @return
		 */
		private String getFileName(
				BatchControl_Id batchControlId, String threadDescription, DateTime systemDateTime,
				boolean isErrorFile, int fileCounter)
			{
				String suffix = isErrorFile ? STDERR_EXT : STDOUT_EXT;
				String fileName;
				if (useDailyLogs == false)
					{
					// Non-daily names have five parts: control.stamp.counter.thread.suffix, with
					// '-' and '.' removed from the stamp. This matches the cleaner's five-part
					// rule.
					String dateTimeString = systemDateTime.toString().replace("-", "").replace(".", "");
					fileName = batchControlId.getIdValue().trim() + "." +
						dateTimeString + "." + fileCounter + "." + threadDescription;
					}
				else
					{
						// Daily names have four parts and no counter, so every run of a control
						// and thread on the same day shares one file.
						String dateTimeString = systemDateTime.getDate().toString(new DateFormat("yyyyMMdd"));
						fileName = batchControlId.getIdValue().trim() + "." +
							dateTimeString + "." + threadDescription;
					}
				return fileName + suffix;
			}

		
		
		/**
		 * Close this log file
		 */
		public synchronized void close()
			{
				// The global MUTEX serialises logger-configuration changes across all writers. The
				// stop flag makes a repeated close() return early, including before the retention
				// cleanup below.
				synchronized (MUTEX)
					{
					LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
					Configuration config = ctx.getConfiguration();
						if (stop)
							return;
						stop = true;
						if (outputAppender != null)
							{
								for( LoggerConfig loggerConfig : config.getLoggers().values() )
									{
										// Each appender is detached from every logger and the
										// loggers are updated before it is stopped, so no logger
										// keeps routing to a stopped appender.
										loggerConfig.removeAppender(outputAppender.getName());
									}		
								ctx.updateLoggers();
								outputAppender.removeBatchLogFile(this);
								outputAppender.stop();			
								// Remaining buffered content is flushed before the online
								// directory is cleaned, so the newest gzip file exists when
								// retention is applied.
								if (stdBuffer != null)
									{
										if(stdBuffer.size() > 0 )
											writeToGZip(stdBuffer, false);	
									}	
								cleanOnlineDirIfNecessary(false);
							}
						if (errorAppender != null)
							{
								for( LoggerConfig loggerConfig : config.getLoggers().values() )
									{
										loggerConfig.removeAppender(errorAppender.getName());
									}		
								ctx.updateLoggers();
								errorAppender.removeBatchLogFile(this);
								errorAppender.stop();
								if (errBuffer != null)
									{
										if(errBuffer.size() > 0 )
											writeToGZip(errBuffer, true);	
									}	
								cleanOnlineDirIfNecessary(true);
							}
					}
				
				
				// Retention cleanup runs outside the MUTEX. It only applies to streams that had an
				// appender configured.
				if (outputAppender != null && retentionNumber != -1)
					{
						BatchLogFileCleaner cleaner = new BatchLogFileCleaner(outputFile, retentionNumber);
						cleaner.cleanup();
					}
				
				if (errorAppender != null && retentionNumber != -1)
					{
						BatchLogFileCleaner cleaner = new BatchLogFileCleaner(errorFile, retentionNumber);
						cleaner.cleanup();
					}
			}
		
		private void cleanOnlineDirIfNecessary(boolean isError)
	    {
	    String gzipFileName = getGzipFileName(isError);
	    File file = new File(gzipFileName);
	    String onlineDirRetention = ApplicationProperties.getNullableProperty("ouaf.batch.onlineLogDir.retain");
	    if (StringUtilities.isEmptyOrNull(onlineDirRetention)){return;}
	    // A non-numeric value throws here. The cleaner keeps this many newest matching files, not
	    // days.
	    int daysToRetain = Integer.parseInt(onlineDirRetention);
	    BatchLogFileCleaner cleaner = new BatchLogFileCleaner(file, daysToRetain);
	    cleaner.cleanup();
	    }

	  /**
		 * @return Returns the batchLogFileId.
		 */
		public int getBatchLogFileId()
			{
				return batchLogFileId;
			}

		/**
		 * @return Returns the errorFile.
		 */
		public File getErrorFile()
			{
				return errorFile;
			}

		/**
		 * @return Returns the outputFile.
		 */
		public File getOutputFile()
			{
				return outputFile;
			}
		
		/**
		 * Appends a formatted event to the standard output file (used by appenders that format events
		 * themselves). Ignored once the writer is closed.
		 */
		public synchronized void logInfo(String infoString)
			{
				appendToFile(outputFile, infoString);
			}

		/**
		 * Appends a formatted event to the standard error file. Ignored once the writer is closed.
		 */
		public synchronized void logError(String errorString)
			{
				appendToFile(errorFile, errorString);
			}

		private void appendToFile(File file, String text)
			{
				if (stop || text == null)
					return;
				try (FileOutputStream out = new FileOutputStream(file, true))
					{
						out.write(text.getBytes());
					}
				catch (IOException e)
					{
						logger.warn("Unable to write to batch log file " + file.getAbsolutePath(), e);
					}
			}

		/**
		 * Set the error log appender assigned to this log file
		 * @param errorAppender
		 */
		private void setErrorAppender(BatchLogAppender errorAppender)
			{
				this.errorAppender = errorAppender;
			}

		/**
		 * Set the output log appender assigned to this log file
		 * @param outputAppender
		 */
		private void setOutputAppender(BatchLogAppender outputAppender)
			{
				this.outputAppender= outputAppender;
			}

		public void addToOnlineBuffer(LogEvent loggingEvent, String message)
      {
			if(!onlineEnabled){return;}

			// In Log4j 2 a lower intLevel means more severe, so this covers ERROR, FATAL and OFF.
			boolean isError = (loggingEvent.getLevel().intLevel() <= Level.ERROR.intLevel());
      if(isError)
        {
        // Consecutive error events alternate between the buffers: the first goes to errBuffer and
        // the next to stdBuffer. Any non-error event resets the flag.
        if(!wasWrittenToErrBuffer)
          {
          writeToBuffer(message, true, errBuffer);
          wasWrittenToErrBuffer = true;
          }else
            {
            writeToBuffer(message, false, stdBuffer);
            wasWrittenToErrBuffer = false;
            }

        }else
          {
          writeToBuffer(message, false, stdBuffer);
          wasWrittenToErrBuffer = false;
          }
      }

    /**
     * Append the message to the buffer, flushing it to its gzip file once it is full.
     * @param message
     * @param isError 
     * @param buffer
     */
		private void writeToBuffer(String message, boolean isError, ByteArrayOutputStream buffer)
      {
			try
        {
        // Uses the platform default charset.
        buffer.write(message.getBytes());
        // The whole message is appended before the check, so a flush can carry more than
        // MAX_BUFFER_SIZE bytes.
        if(buffer.size() >= MAX_BUFFER_SIZE)
          {
          writeToGZip(buffer, isError);
          }
        }catch(IOException e)
          {
          throw LoggedException.wrap(logger, "Unexpected IOException", e);
          }
      }


		/**
		 * Writes the content of the buffer to its gzip file and resets the buffer.
		 * Called by close() and when the buffer reaches its size limit.
		 * @param buffer
		 * @param isError 
		 */
		private void writeToGZip(ByteArrayOutputStream buffer, boolean isError)
			{
				String gzipFileName = getGzipFileName(isError);
				GZIPOutputStream zipStream = null;
				try
					{
						// The file is opened in append mode, so each flush adds a separate gzip
						// member. Standard gzip readers decompress concatenated members as one
						// stream.
						BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(gzipFileName, true));
				    zipStream = new GZIPOutputStream(bos);
				    buffer.writeTo(zipStream);		    
						// The buffer is reset only after a successful write, so on failure its
						// content is kept.
						buffer.reset();
					}catch(Exception e)
						{
							throw LoggedException.wrap(logger, "Unexpected exception wrting to gzip file", e);
						}
				    finally
						{
				    	if(zipStream != null)
					    	{
						    	try
										{
											// Closing finishes the gzip member and also closes the
											// underlying file stream.
											zipStream.close();
										}catch(IOException e)
													{
														throw LoggedException.wrap(logger, "Unexpected IOException closing gzip stream", e);
													}
								}
						}
			}

		private String getGzipFileName(boolean isError)
      {
        String fileName;
        if(isError)
          {
          fileName = errorFile.getName();
          }else
            {
            fileName = outputFile.getName();
            }
      
        // The result ends in ".gz", which the cleaner recognises and strips when counting name
        // parts.
        return onlineDir + File.separator + fileName + GZIP_EXT;
      }
		
    /**
     * Delete the gzip copy of the given log file from the online log directory.
     * @param fileName
     */
		public void deleteGzip(String fileName)
      {
      if(!onlineEnabled){return;}
      
      File file = new File(fileName);
      // Only the last path element of fileName is used, so the lookup is always inside the online
      // directory.
      String gzipFileName = onlineDir + File.separator + file.getName() +GZIP_EXT;
      File gzipFIle = new File(gzipFileName);
      if(gzipFIle.exists())
      	{
        gzipFIle.delete();
      	}
      }
	}
