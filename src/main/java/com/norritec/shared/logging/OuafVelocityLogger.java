package com.norritec.shared.logging;

import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.log.LogChute;

/**
 * Passes the template engine's log messages on to the framework's logging, under this class's
 * logger name.
 */
public final class OuafVelocityLogger implements LogChute {

	private static final OuafVelocityLogger INSTANCE = new OuafVelocityLogger();

	private final Logger logger = LoggerFactory.getLogger(OuafVelocityLogger.class);

	private OuafVelocityLogger() {
	}

	/**
	 * @return the logger to hand to a template engine
	 */
	public static OuafVelocityLogger getLogger() {
		return INSTANCE;
	}

	@Override
	public void init(RuntimeServices runtimeServices) {
		// nothing to set up: the framework's logging is configured on its own
	}

	@Override
	public void log(int level, String message) {
		log(level, message, null);
	}

	@Override
	public void log(int level, String message, Throwable t) {
		switch (level) {
		case ERROR_ID:
			logger.error(message, t);
			break;
		case WARN_ID:
			logger.warn(message, t);
			break;
		case INFO_ID:
			logger.info(message, t);
			break;
		default:
			if (logger.isDebugEnabled()) {
				logger.debug(message, t);
			}
			break;
		}
	}

	@Override
	public boolean isLevelEnabled(int level) {
		return level >= INFO_ID || logger.isDebugEnabled();
	}
}
