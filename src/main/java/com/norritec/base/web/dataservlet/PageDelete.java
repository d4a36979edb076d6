/*
 * Serves a POST that deletes the record described by a page body parsed from the request. It uses
 * the context passed to privateDoPost, with the request's debug and ignore-warnings flags applied.
 * Success produces no page body; a fixed delete-succeeded reply is written instead.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageDelete extends MutatingPageServlet {

	private static Logger logger = LoggerFactory.getLogger(PageDelete.class);

	protected void privateDoPost(HttpServletRequest request, HttpServletResponse response, IRequestContext context)
			throws ServletException, IOException {
		String service = getService(request);
		String action = PageDelete.class.getName() + " " + service;
		long startTime = AggregatingLogger.logCallStart(request, action);
		IPageBody item = getPageBody(request, service);
		checkForDebug(request, context);
		checkForIgnoreWarnings(request, context);

		try {
			// delete returns nothing, so failure shows only as an exception; errors, warnings and
			// other exceptions each become a response plus a completion log entry carrying the
			// cause.
			getServiceDispatcher().delete(service, item, context);
		}
		catch (OUAFApplicationError error) {
			writeServerError(request, response, service, error.getServerMessage());
			AggregatingLogger.logCallCompletion(response, action, startTime, error);
			return;
		}
		catch (OUAFApplicationWarning warnings) {
			writeServerWarning(request, response, warnings.getWarningMessages());
			AggregatingLogger.logCallCompletion(response, action, startTime, warnings);
			return;
		}
		catch (Exception ex) {
			logger.error("Unexpected error.", ex);
			writeException(request, response, ex);
			AggregatingLogger.logCallCompletion(response, action, startTime, ex);
			return;
		}
		// Reached only when delete returned normally.
		ServletHelper.writeDeleteSucceeded(request, response);
        AggregatingLogger.logCallCompletion(response, action, startTime);
	}

}
