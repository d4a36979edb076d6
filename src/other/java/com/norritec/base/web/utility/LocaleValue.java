/*
 * Custom JSP tag that prints the locale stored in a cookie, cut at the first percent sign and
 * HTML-escaped. Unlike the direction tags, it reads the cookie on every call, caches nothing and
 * has no login variant.
 */
package com.norritec.base.web.utility;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class LocaleValue extends TagSupport { 

	private static final Logger logger = LoggerFactory.getLogger(LanguageDirTag.class);
	
	public int doStartTag() throws JspException {
		 String locale = "";  
	        String cookieName = "SPL-Locale-Info"; 	    	
			locale = ServletHelper.getCookieValue((HttpServletRequest)pageContext.getRequest(), cookieName);			
		JspWriter out = pageContext.getOut();
		try {
			// Keeps only the text before the first %, so fr-FR%xyz prints fr-FR; a value without %
			// is printed whole.
			if(locale.indexOf("%") >= 0) {
				locale = locale.substring(0,locale.indexOf("%"));
				}
			out.print(escapeHtml(locale));
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to emit language direction", e);
		}
		return SKIP_BODY;
	}

	/**
	 * Uses the same five-character escaping as the language direction tag, copying every other
	 * character unchanged; an empty value stays empty.
	 */
	private static String escapeHtml(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
