package com.norritec.shared.common;

import com.norritec.shared.logging.Level;

/**
 * An exception that knows the level at which it is to be logged.
 */
public interface LoggableException {

	/**
	 * @return the level at which the exception is logged
	 */
	Level getLoggingLevel();
}
