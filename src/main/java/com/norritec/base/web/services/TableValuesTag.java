package com.norritec.base.web.services;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.TableValuesHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag takes a program name and emits the table values produced for that program.
 *
 */
public class TableValuesTag extends TagSupport {

	private static Logger logger = LoggerFactory.getLogger(TableValuesTag.class);

	private String programName;
	private String debug;

	public TableValuesTag() {}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	/**
	 * @deprecated the lastKeyValue1 attribute is ignored
	 */
	@Deprecated
	public void setLastKeyValue1(String v) {
	}

	/**
	 * @deprecated the lastKeyValue2 attribute is ignored
	 */
	@Deprecated
	public void setLastKeyValue2(String v) {
	}

	/**
	 * @deprecated the lastKeyValue3 attribute is ignored
	 */
	@Deprecated
	public void setLastKeyValue3(String v) {
	}

	/**
	 * @deprecated the lastKeyValue4 attribute is ignored
	 */
	@Deprecated
	public void setLastKeyValue4(String v) {
	}

	/**
	 * @deprecated the lastKeyValue5 attribute is ignored
	 */
	@Deprecated
	public void setLastKeyValue5(String v) {
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public int doStartTag() throws JspException {

		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		IRequestContext requestContext = ServletHelper.getRequestContext(request);

		// Only the exact string "true" turns on full tracing for this request's context.
		if ("true".equals(this.debug)) {
			requestContext.traceAll();
		}

		// Output is collected in a buffer first. If TableValuesHelper.execute throws, nothing has
		// been written to the page yet.
		StringBufferStream strim = new StringBufferStream();

		TableValuesHelper.execute(programName, requestContext, strim);

		JspWriter out = pageContext.getOut();

		try {
			out.print(strim.toString());
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to emit table values", e);
		}

		return SKIP_BODY;
	}

	@Override
	public void release() {
		// Resets attributes so a pooled instance does not reuse the previous program name or debug
		// setting.
		this.programName = "";
		this.debug="false";
	}
}
