/*
 * Puts a language code into the page context under "language". A cookie value that passes
 * ClientInputValidator wins, and an invalid cookie is logged and replaced by "ENG". With no
 * cookie, an existing page attribute is kept, or "ENG" is used.
 */
package com.norritec.base.web.services;

import com.norritec.base.web.common.ClientInputValidator;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Sets the language attribute for the page context.
 */
public class InitializeLocale extends TagSupport {

	private static final Logger logger = LoggerFactory.getLogger(InitializeLocale.class);

	@Override
	public int doStartTag() {
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		String language = ServletHelper.getLanguageCookie(request);
		if (language.length() == 0) {
			String pcLanguage = (String) pageContext.getAttribute("language");
			language = pcLanguage == null ? "ENG" : pcLanguage;
		} else if (!ClientInputValidator.isValidLanguage(language)) {
			logger.error("Invalid language code provided in cookie: '" + language + "'");
			language = "ENG";
		}
		pageContext.setAttribute("language", language);
		// SKIP_BODY means any tag body is not evaluated.
		return SKIP_BODY;
	}
}
