/*
 * Handles a flush message by clearing the web context's registered caches, then the URL whitelist,
 * then the cached URI substitution variables, logging the time the whole run took.
 */
package com.norritec.base.web.context;

import com.norritec.shared.common.URISubstitutionVariableHelper;
import com.norritec.shared.common.URLValidator;
import com.norritec.shared.common.cache.FlushMessage;
import com.norritec.shared.common.cache.FlushMessageExecutor;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class WebCacheFlusher implements FlushMessageExecutor {
    private final static Logger logger = LoggerFactory.getLogger(WebCacheFlusher.class);

    public void execute(FlushMessage flushMessage) {
        long start = logger.infoStart("Web application cache flush has been requested");

        // Each flush has its own try block, so a failure in one is logged and the later flushes
        // still run; the message's contents are not used.
        try {
            WebApplicationContext.getContext().flushAllCaches();
            logger.debug("Web application cache flush completed");
        } catch (final Exception e) {
            logger.error("Web application cache could not be flushed", e);
        }

        // Flush the cached whitelist of allowed URLs
        try {
            URLValidator.flushWhiteList();
            logger.debug("WhiteList of allowed URLs cache flushed");
        } catch (Throwable t) {
            logger.error("Error flushing WhiteList of allowed URLs cache", t);
        }
        try {
            URISubstitutionVariableHelper.flushCachedVariables();
            logger.debug("URI Substitution Variables cache flushed");
        } catch (Throwable t) {
            logger.error("Error flushing URI Substitution Variables cache", t);
        }
        logger.infoTime("Web application cache flush has completed.", start);
    }
}
