/*
 * Attribute setters store raw strings, and doStartTag treats only the exact text true as on for
 * debug, traceTime and escape. It reads the language from the page attribute and looks up the
 * label for the key. It turns the label into a JavaScript literal if asked, prints it and skips
 * the tag body. release resets the attributes for the next use.
 */
package com.norritec.base.web.services;

import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag takes a message key and emits its label text, optionally escaped as a JavaScript literal.
 *
 */
public class StringTag extends TagSupport {

	private static Logger logger = LoggerFactory.getLogger(StringTag.class);

	private String key;
	private String escape;
	private String debug;
	private String traceTime;

	public StringTag() {}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	public void setEscape(String escape) {
		this.escape = escape;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setTraceTime(String traceTime) {
		this.traceTime = traceTime;
	}

	/**
	 * @deprecated the type attribute is ignored
	 */
	@Deprecated
	public void setType(String string) {
	}

	public int doStartTag() throws JspException {
		// Page-scope language; InitializeUserTag in this document stores this attribute from the
		// user profile.
		String language = (String) pageContext.getAttribute("language");
		boolean isDebug = "true".equals(this.debug);
		boolean shouldTraceTime = "true".equals(this.traceTime);
		boolean isEscaped = "true".equals(this.escape);

		JspWriter out = pageContext.getOut();

		try {
			String message = FieldLabelRepository.getLabel(key, language, isDebug,
					shouldTraceTime);

			if(isEscaped) {
				// Only when escape is exactly true is the label converted before printing.
				message = WebStringUtilities.asMessageJavaScriptLiteral(message);
			}
			
			out.print(message);
		} catch (IOException e) {
			// A write failure is handed to LoggedException.wrap with this class's logger, and the
			// result is thrown.
			throw LoggedException.wrap(logger, "Unable to emit message string", e);
		}

		return SKIP_BODY;
	}

	@Override
	public void release() {
		// Resets to an empty key and false flags, which doStartTag reads as off.
		key = "";
		escape = "false";
		debug = "false";
		traceTime = "false";
	}
}
