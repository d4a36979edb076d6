/*
 * Custom JSP tag that prints the page's language direction, taken from a cookie and HTML-escaped
 * before it is written. The value is cached as the page attribute languageDir. The cookie is
 * therefore read at most once per page, and only the first tag's login flag counts.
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

public class LanguageDirTag extends TagSupport { 
	private static final Logger logger = LoggerFactory.getLogger(LanguageDirTag.class);
	private boolean isLogin;
		
	
	public int doStartTag() throws JspException {
		String languageDir = (String) pageContext.getAttribute("languageDir");
		if (languageDir == null) {
		    String cookieName = this.isLogin ? "SPL-Login-Language-Dir" : "SPL-Language-Dir";
		    
			languageDir = ServletHelper.getCookieValue((HttpServletRequest)pageContext.getRequest(), cookieName);
			
			// Only an empty cookie falls back to ltr. Any other value is cached and printed as it
			// stands, so the output is not limited to ltr or rtl.
			if (languageDir.length() == 0) {
				languageDir = "ltr";
			}
			
			pageContext.setAttribute("languageDir", languageDir);
		}
		
		JspWriter out = pageContext.getOut();
		try {
			// Escaping is needed because the cookie value comes from the client and is written
			// straight into the page.
			out.print(escapeHtml(languageDir));
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to emit language direction", e);
		}
		return SKIP_BODY;
	}

	public void setLogin(Boolean login){
	    this.isLogin = login;
	}
	
	public void release(){
	    isLogin = false;
	}

	/**
	 * Escapes the five characters that matter in HTML text and quoted attributes; for example, a"b
	 * becomes a&quot;b.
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
