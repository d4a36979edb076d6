/*
 * Writes the given language code into the request context of the current session and turns on
 * warning ignoring in that same context.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public final class LanguageUtility {
	
	private static final Logger logger = LoggerFactory.getLogger(LanguageUtility.class);

	private LanguageUtility() {
	
	}
	
	public static void setLanguage(String _languageCode) {
		RequestContext requestContext = SessionHolder.getSession().getRequestContext();
		requestContext.setLanguageCode(_languageCode);
		// Warnings are ignored on the same context, so this call changes more than the language.
		requestContext.ignoreWarnings(true);
		logger.debug("Setting the Language in Request Context to " + _languageCode);
	}

}
