package com.norritec.shared.logging;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;

/**
 * A log4j appender that can serve as the pattern of the appenders that write the log files of
 * batch runs: each batch run gets a copy of the configured appender writing to its own file.
 */
public interface BatchAppender extends Appender {

	/**
	 * @return the appender's filter, or null
	 */
	Filter getFilter();

	/**
	 * Makes a copy of this appender, with its kind, filter and layout, that writes to another file.
	 * @param outputFilePath the copy's file
	 * @return the copy, started
	 */
	BatchAppender createLike(String outputFilePath);

	/**
	 * Writes the event to this appender's file, whatever its filter says.
	 * @param event the event
	 */
	void appendToLog(LogEvent event);
}
