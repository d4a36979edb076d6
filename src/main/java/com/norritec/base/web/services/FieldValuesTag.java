package com.norritec.base.web.services;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.FieldValuesHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Called by a JSP to emit the field values for a specific field (lookup field).
 */
public class FieldValuesTag extends TagSupport {

    private static Logger logger = LoggerFactory.getLogger(FieldValuesTag.class);

    /**
     * Only the exact string "true" turns tracing on. Any other value, including null, leaves it
     * off.
     */
    private String _debug = "false";

    /** Name of the field for which to emit values */
    private String _fieldName;

    /**
     * Sets the debug flag; "true" turns on tracing in the request context.
     * 
     * @jsp.attribute required="true" rtexprvalue="true" type="java.lang.String"
     */
    public void setDebug(String theDebug) {
        this._debug = theDebug;
    }

    /**
     * Sets the field name for which to emit values.
     * 
     * @jsp.attribute required="true" rtexprvalue="true" type="java.lang.String"
     */
    public void setFieldName(String an_fieldName) {
        this._fieldName = an_fieldName;
    }

    /**
     * Writes the values of this field to the page.
     */
    public int doStartTag() throws JspException {
        // Values are built into a buffer and printed in one call. If FieldValuesHelper fails,
        // nothing is written for this tag.
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        IRequestContext requestContext = ServletHelper.getRequestContext(request);

        if ("true".equals(_debug)) {
            requestContext.traceAll();
        }

        StringBufferStream fieldValues = new StringBufferStream();
        FieldValuesHelper.execute(_fieldName, requestContext, fieldValues);

        JspWriter out = pageContext.getOut();
        try {
            out.print(fieldValues.toString());
        } catch (IOException e) {
            // A failure of the JSP writer is logged and wrapped rather than passed on as an
            // IOException.
            throw LoggedException.wrap(logger, "Unable to emit field values", e);
        }

        // The tag has no body to evaluate.
        return SKIP_BODY;
    }

    /**
     * Resets the tag attributes.
     */
    public void release() {
        // Restores the defaults so a pooled tag instance carries no attributes into its next use.
        _debug = "false";
        _fieldName = "";
    }
}
