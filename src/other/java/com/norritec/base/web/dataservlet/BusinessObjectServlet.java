/*
 * Runs a named business object action on an XML request document. It reads the bo and action
 * parameters and rejects a missing name or an unmapped action with a logged exception. Otherwise
 * it passes the document, name, action and request context to the service dispatcher and returns
 * its response document.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.http.HttpServletRequest;

public class BusinessObjectServlet extends XMLBasedServlet{
    private static final Logger logger = LoggerFactory.getLogger(BusinessObjectServlet.class);
    

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getResponseDocument(HttpServletRequest request, String requestDoc, RequestContext requestContext) {
        String actionParm = request.getParameter("action");
        String boName = request.getParameter("bo");
        BusinessObjectAction action = BusinessObjectAction.getMappedAction(actionParm);
        // The name check runs before the action check, so a request lacking both reports the
        // missing bo parameter.
        if(boName == null) {
            throw LoggedException.raised(logger, "Missing 'bo' request parameter.");
        }
        if(action == null) {
            throw LoggedException.raised(logger, "Invalid business object action: '" + actionParm + "'" );
        }
        return getServiceDispatcher().executeBO(requestDoc, boName, action, requestContext, true);
    }
}
