package com.norritec.shared.logging;

import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Hands out the framework's {@link Logger}s, one per name, and holds the process-wide SQL
 * logging switches that the service dispatcher turns on for a traced request.
 */
public final class LoggerFactory {

	/**
	 * The log4j configuration file that may be placed in the application's override properties
	 * directory to replace the configuration found on the class path.
	 */
	static final String LOG4J_OVERRIDE_FILE = "log4j2.properties";

	private static final ConcurrentMap<String, Logger> loggers = new ConcurrentHashMap<>();

	private static volatile boolean loggingSQL = false;
	private static volatile boolean loggingSQLParameters = false;

	private LoggerFactory() {
	}

	/**
	 * @param aClass the class that logs
	 * @return the logger named after the class
	 */
	public static Logger getLogger(Class<?> aClass) {
		return getLogger(aClass.getName());
	}

	/**
	 * @param name the logger's name
	 * @return the logger of that name; the same instance for the same name
	 */
	public static Logger getLogger(String name) {
		return loggers.computeIfAbsent(name, n -> new Logger(LogManager.getContext(false).getLogger(n)));
	}

	/**
	 * Formats a number of milliseconds for a log line, for example "12.346 ms".
	 * @param elapsedMs the elapsed time in milliseconds
	 * @return the time with three decimals and its unit
	 */
	public static String getElapsedString(double elapsedMs) {
		return String.format(Locale.ROOT, "%.3f ms", elapsedMs);
	}

	/**
	 * @return true while SQL statements are to be logged
	 */
	public static boolean isLoggingSQL() {
		return loggingSQL;
	}

	/**
	 * @return true while SQL statements are logged together with their bound parameters
	 */
	public static boolean isLoggingSQLParameters() {
		return loggingSQL && loggingSQLParameters;
	}

	/**
	 * Turns SQL logging on for the whole process.
	 * @param withParameters whether the bound parameters are logged as well
	 */
	public static void turnOnSQLLogging(boolean withParameters) {
		loggingSQLParameters = withParameters;
		loggingSQL = true;
	}

	/**
	 * Turns SQL logging, and with it the logging of parameters, off.
	 */
	public static void turnOffSQLLogging() {
		loggingSQL = false;
		loggingSQLParameters = false;
	}

	/**
	 * Forgets the loggers handed out so far and switches SQL logging off, after the logging
	 * configuration has been replaced. Loggers asked for afterwards are built afresh.
	 */
	public static void resetAll() {
		loggers.clear();
		turnOffSQLLogging();
	}

	/**
	 * Replaces the logging configuration by the {@value #LOG4J_OVERRIDE_FILE} file of the
	 * application's override properties directory, where there is one. Called at start-up, once
	 * the run mode and the override directory are known.
	 * @return true if an override file was found and applied
	 */
	public static boolean overrideLog4JProperties() {
		File overrideFile = ApplicationProperties.getOverrideFile(LOG4J_OVERRIDE_FILE);
		if (overrideFile == null) {
			return false;
		}
		Configurator.reconfigure(overrideFile.toURI());
		getLogger(LoggerFactory.class).info("Logging configured from " + overrideFile.getAbsolutePath());
		return true;
	}
}
