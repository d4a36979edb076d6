/*
 * Handles an add request. It reads the page body for the requested service from the request, sends
 * it to the service dispatcher's add, and writes back the body the dispatcher returns. The request
 * context arrives as a parameter instead of being looked up here. Application errors, warnings and
 * other exceptions each write their own response, log completion with that exception and return.
 * Only success logs completion without an exception.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @ServletComment Documented
 */

public class PageAdd extends MutatingPageServlet {
    private static Logger logger = LoggerFactory.getLogger(PageAdd.class);

    @Override
    protected void privateDoPost(HttpServletRequest request, HttpServletResponse response, IRequestContext context)
            throws ServletException, IOException {
        String service = getService(request);
        String action = PageAdd.class.getName() + ' ' + service;
        long startTime = AggregatingLogger.logCallStart(request, action);

        // The body is read outside the try block, so a failure here leaves without a completion
        // log entry.
        IPageBody item = getPageBody(request, service);

        checkForDebug(request, context);
        checkForIgnoreWarnings(request, context);
        // newItem is assigned only in the try block. Every catch returns, so it is set when it is
        // written.
        final IPageBody newItem;

        try {
            newItem = getServiceDispatcher().add(service, item, context);
        } catch (OUAFApplicationError e) {
            writeServerError(request, response, service, e.getServerMessage());
            AggregatingLogger.logCallCompletion(response, action, startTime, e);
            return;
        } catch (OUAFApplicationWarning e) {
            writeServerWarning(request, response, e.getWarningMessages());
            AggregatingLogger.logCallCompletion(response, action, startTime, e);
            return;
        } catch (Exception e) {
            logger.error("Unexpected error.", e);
            writeException(request, response, e);
            AggregatingLogger.logCallCompletion(response, action, startTime, e);
            return;
        }

        // The response holds the body returned by add, not the body from the request, so any
        // values the add produces are included.
        writePageBody(request, response, newItem);
        AggregatingLogger.logCallCompletion(response, action, startTime);

    }
}
