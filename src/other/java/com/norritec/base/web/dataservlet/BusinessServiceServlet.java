/*
 * Runs the business service named by the bs request parameter on the XML request document and
 * returns the dispatcher's response document. A missing bs parameter raises a logged exception
 * instead.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.http.HttpServletRequest;

public class BusinessServiceServlet extends XMLBasedServlet{
    private static final Logger logger = LoggerFactory.getLogger(BusinessServiceServlet.class);
    

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getResponseDocument(HttpServletRequest request, String requestDoc, RequestContext requestContext) {
        String bsName = request.getParameter("bs");
        if(bsName == null) {
            throw LoggedException.raised(logger, "Missing 'bs' request parameter.");
        }
        return getServiceDispatcher().executeBS(requestDoc, bsName, requestContext, true);
    }
}
