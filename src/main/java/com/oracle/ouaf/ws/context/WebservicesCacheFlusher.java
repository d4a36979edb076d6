/*
 * Handles a cache flush message by first flushing the web services application context's caches
 * and then the URI helper caches, logging each outcome. The message's content is not read. Each
 * step has its own try block, so a failed first step still lets the second run.
 */
package com.oracle.ouaf.ws.context;

import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.cache.FlushMessage;
import com.norritec.shared.common.cache.FlushMessageExecutor;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Flushes the caches of the web services application when a flush message
 * is received.
 */
public class WebservicesCacheFlusher implements FlushMessageExecutor {

	private static final Logger logger = LoggerFactory.getLogger(
			WebservicesCacheFlusher.class);

	@Override
	public void execute(FlushMessage flushMessage) {

		logger.info("Webservices application cache flush has been requested");
		try {
			WSApplicationContext.getContext().flushAllCaches();
			logger.info("Webservices application cache flush completed");
		} catch (Exception e) {
			logger.error("Webservices application cache could not be flushed",e);
		}
		
		// Catches Throwable, unlike the first step, so an Error here is only logged; an Error in
		// the first step would propagate and skip this step.
		try {
			URIHelper.flushUriHelperCaches();
			logger.info("URI, WhiteList and Substitution Variables cache flushed");
		} catch (Throwable e) {
			logger.error("Error flushing URI, WhiteList and Substitution Variables cache", e);
		}
	}
	

}
