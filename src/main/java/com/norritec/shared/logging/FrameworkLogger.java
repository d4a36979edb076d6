package com.norritec.shared.logging;

/**
 * A named logger of the framework. The thread's storage keys per-thread log levels by it.
 */
public interface FrameworkLogger {

	/**
	 * @return the name of the logger, normally the name of the class that owns it.
	 */
	String getName();

	/**
	 * @return true if messages at debug level are written by this logger.
	 */
	boolean isDebugEnabled();
}
