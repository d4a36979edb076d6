package com.norritec.shared.logging;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;

/**
 * Helpers that change or inspect the appenders of the running log4j configuration.
 */
public final class LogHelper {

	private LogHelper() {
	}

	/**
	 * Adds an appender to a logger, so that the logger's events go to it as well. A logger without
	 * a configuration of its own gets one, inheriting its level from its parent.
	 * @param logger the logger
	 * @param appender the appender
	 */
	public static void addAppend(Logger logger, Appender appender) {
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		Configuration configuration = context.getConfiguration();
		LoggerConfig loggerConfig = configuration.getLoggerConfig(logger.getName());
		if (!loggerConfig.getName().equals(logger.getName())) {
			LoggerConfig own = new LoggerConfig(logger.getName(), null, true);
			own.setParent(loggerConfig);
			configuration.addLogger(logger.getName(), own);
			loggerConfig = own;
		}
		loggerConfig.addAppender(appender, null, null);
		context.updateLoggers();
	}

	/**
	 * Finds the first appender of a type that the events of a logger reach: those of the logger's
	 * configuration and, while they are additive, of its parents.
	 * @param loggerName the logger's name
	 * @param type the appender's type
	 * @return the appender, or null if there is none of that type
	 */
	public static Appender getFirstAppenderOfTypeOn(String loggerName, Class<? extends Appender> type) {
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		LoggerConfig loggerConfig = context.getConfiguration().getLoggerConfig(loggerName);
		while (loggerConfig != null) {
			for (Appender each : loggerConfig.getAppenders().values()) {
				if (type.isInstance(each)) {
					return each;
				}
			}
			if (!loggerConfig.isAdditive()) {
				break;
			}
			loggerConfig = loggerConfig.getParent();
		}
		return null;
	}
}
