/*
 * Routes one log entry to this class's logger at every level whose name (DEBUG, ERROR, WARN, INFO,
 * FATAL) occurs in the text.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SynchronizeTechLogToCloud {

    private final static Logger logger = LoggerFactory.getLogger(SynchronizeTechLogToCloud.class);

    /**
     * Each check is independent, so an entry containing several level names is logged once per
     * matching level, and one containing none is dropped.
     */
    public void logTechEntries(String logEntry) {
        if (logEntry.contains("DEBUG"))
            logger.debug(logEntry);

        if (logEntry.contains("ERROR"))
            logger.error(logEntry);

        if (logEntry.contains("WARN"))
            logger.warn(logEntry);

        if (logEntry.contains("INFO"))
            logger.info(logEntry);

        if (logEntry.contains("FATAL"))
            logger.fatal(logEntry);

    }

}
