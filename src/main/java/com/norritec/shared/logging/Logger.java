package com.norritec.shared.logging;

import java.util.Objects;

/**
 * The framework's logger. It writes through the log4j API to the log4j logger of the same name,
 * and adds the timing helpers used throughout the framework: a "start" call logs a message and
 * returns the current time, and the matching "time" call logs a message with the time elapsed
 * since that start.
 * <p>
 * Times are taken from {@link System#nanoTime()}; elapsed times are given in milliseconds.
 * <p>
 * Obtain instances from {@link LoggerFactory#getLogger(Class)}.
 */
public class Logger implements FrameworkLogger {

	private static final String FQCN = Logger.class.getName();

	private static final double NANOS_PER_MILLI = 1000000d;

	private final org.apache.logging.log4j.spi.ExtendedLogger delegate;

	Logger(org.apache.logging.log4j.spi.ExtendedLogger delegate) {
		this.delegate = Objects.requireNonNull(delegate);
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	@Override
	public boolean isDebugEnabled() {
		return delegate.isDebugEnabled();
	}

	public void debug(Object message) {
		log(org.apache.logging.log4j.Level.DEBUG, message, null);
	}

	public void debug(Object message, Throwable t) {
		log(org.apache.logging.log4j.Level.DEBUG, message, t);
	}

	public void info(Object message) {
		log(org.apache.logging.log4j.Level.INFO, message, null);
	}

	public void info(Object message, Throwable t) {
		log(org.apache.logging.log4j.Level.INFO, message, t);
	}

	public void warn(Object message) {
		log(org.apache.logging.log4j.Level.WARN, message, null);
	}

	public void warn(Object message, Throwable t) {
		log(org.apache.logging.log4j.Level.WARN, message, t);
	}

	public void error(Object message) {
		log(org.apache.logging.log4j.Level.ERROR, message, null);
	}

	public void error(Object message, Throwable t) {
		log(org.apache.logging.log4j.Level.ERROR, message, t);
	}

	public void fatal(Object message) {
		log(org.apache.logging.log4j.Level.FATAL, message, null);
	}

	public void fatal(Object message, Throwable t) {
		log(org.apache.logging.log4j.Level.FATAL, message, t);
	}

	/**
	 * Logs the message at debug level and returns the start time for a later
	 * {@link #debugTime(Object, long)}.
	 * @param message the message, logged as it is
	 * @return the current time, from {@link #getTime()}
	 */
	public long debugStart(Object message) {
		long start = getTime();
		debug(message);
		return start;
	}

	/**
	 * Logs the message at debug level followed by the time elapsed since the given start.
	 * @param message the message
	 * @param start a time from {@link #getTime()}, as returned by {@link #debugStart(Object)}
	 */
	public void debugTime(Object message, long start) {
		if (delegate.isDebugEnabled()) {
			debug(timedMessage(message, start));
		}
	}

	/**
	 * Logs the message at info level and returns the start time for a later
	 * {@link #infoTime(Object, long)}.
	 * @param message the message, logged as it is
	 * @return the current time, from {@link #getTime()}
	 */
	public long infoStart(Object message) {
		long start = getTime();
		info(message);
		return start;
	}

	/**
	 * Logs the message at info level followed by the time elapsed since the given start.
	 * @param message the message
	 * @param start a time from {@link #getTime()}, as returned by {@link #infoStart(Object)}
	 */
	public void infoTime(Object message, long start) {
		if (delegate.isInfoEnabled()) {
			info(timedMessage(message, start));
		}
	}

	/**
	 * @return the current time in nanoseconds, to be handed to the timing methods.
	 */
	public long getTime() {
		return System.nanoTime();
	}

	/**
	 * @param start a time from {@link #getTime()} (or {@link System#nanoTime()})
	 * @return the milliseconds elapsed since start
	 */
	public double getElapsedTime(long start) {
		return (System.nanoTime() - start) / NANOS_PER_MILLI;
	}

	private String timedMessage(Object message, long start) {
		return message + ", time: " + LoggerFactory.getElapsedString(getElapsedTime(start));
	}

	private void log(org.apache.logging.log4j.Level level, Object message, Throwable t) {
		// The framework's class name is handed on so that location patterns name the caller.
		delegate.logIfEnabled(FQCN, level, null, message, t);
	}

	@Override
	public String toString() {
		return "Logger[" + getName() + "]";
	}
}
