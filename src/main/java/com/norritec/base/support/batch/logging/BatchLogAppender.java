/*
 * Log4j appender, named by its output file path, that passes every event to a LogFileHelper built
 * around its own copy of a configured BatchAppender. Batch log writers are added to and removed
 * from that helper, and stopping this appender also stops the copy.
 */
package com.norritec.base.support.batch.logging;

import com.norritec.shared.logging.BatchAppender;
import com.norritec.shared.logging.BatchLogFileAppender;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;

public class BatchLogAppender
	extends AbstractAppender
	{
		private final LogFileHelper logFileHelper;
		private final BatchAppender privateFileAppender;

		public BatchLogAppender(BatchAppender configuredAppender, String outputFilePath)
			{
				// The configured appender must be non-null, since its filter and layout are read
				// here.
				super(outputFilePath, configuredAppender.getFilter(), configuredAppender.getLayout());

				// A new appender is made for this output path, so the configured appender itself
				// is never handed events.
				privateFileAppender = configuredAppender.createLike(outputFilePath);				
				
				logFileHelper = new LogFileHelper(privateFileAppender);
			}
		
		public void addBatchLogFile(BatchLogWriter newBatchLogFile)
			{
				logFileHelper.addBatchLogFile(newBatchLogFile);
			}
		
		public void addBatchRunLogFile(BatchRunLogWriter newBatchRunLogFile)
			{
				logFileHelper.addBatchRunLogFile(newBatchRunLogFile);
			}

		public void removeBatchLogFile(BatchLogWriter batchLogFileToRemove)
			{
				logFileHelper.removeBatchLogFile(batchLogFileToRemove);
			}
		
		public void removeBatchRunLogFile(BatchRunLogWriter batchRunLogFileToRemove)
			{
				logFileHelper.removeBatchRunLogFile(batchRunLogFileToRemove);
			}
		
		@Override
		public void append(LogEvent event)
			{
				logFileHelper.append(event);
			}
		
		public static BatchLogAppender createDefault(String outputFilePath)
			{
				BatchAppender defualtAppender = BatchLogFileAppender.createDefault(null);
				return new BatchLogAppender(defualtAppender, outputFilePath);
			}
		
		@Override
		public void stop()
			{
				// The private copy is stopped before this appender's own lifecycle is stopped.
				privateFileAppender.stop();
				super.stop();
			}
	}
