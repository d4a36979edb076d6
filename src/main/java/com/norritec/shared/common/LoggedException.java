package com.norritec.shared.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * An unexpected, unchecked failure that has been logged, with its stack trace, at error level at
 * the moment it was made. The thrower therefore need not log it again:
 * <pre>
 *     throw LoggedException.raised(logger, "Cannot start transaction while previous transaction is in progress");
 *     throw LoggedException.wrap(logger, "Unable to read " + file, ioException);
 * </pre>
 * The factory methods log through the thrower's logger; the constructors and the factory methods
 * without a logger log through this class's own.
 */
public class LoggedException extends SPLRuntimeException {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(LoggedException.class);

	public LoggedException(String message) {
		this(logger, message, null);
	}

	public LoggedException(String message, Throwable cause) {
		this(logger, message, cause);
	}

	protected LoggedException(Logger aLogger, String message, Throwable cause) {
		super(message, cause);
		aLogger.error(message, this);
	}

	/**
	 * @param aLogger the thrower's logger
	 * @param message what went wrong
	 * @return a new exception, already logged, for the caller to throw
	 */
	public static LoggedException raised(Logger aLogger, String message) {
		return new LoggedException(aLogger, message, null);
	}

	/**
	 * @param message what went wrong
	 * @return a new exception, already logged, for the caller to throw
	 */
	public static LoggedException raised(String message) {
		return new LoggedException(logger, message, null);
	}

	/**
	 * @param aLogger the thrower's logger
	 * @param message what went wrong
	 * @param cause the exception that is wrapped
	 * @return a new exception with the given cause, already logged, for the caller to throw
	 */
	public static LoggedException wrap(Logger aLogger, String message, Throwable cause) {
		return new LoggedException(aLogger, message, cause);
	}

	/**
	 * @param message what went wrong
	 * @param cause the exception that is wrapped
	 * @return a new exception with the given cause, already logged, for the caller to throw
	 */
	public static LoggedException wrap(String message, Throwable cause) {
		return new LoggedException(logger, message, cause);
	}
}
