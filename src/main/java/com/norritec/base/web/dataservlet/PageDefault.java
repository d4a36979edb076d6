/*
 * Serves a POST that asks the service dispatcher to fill default values into a page body parsed
 * from the request, then writes the returned body back. The request context arrives as a parameter
 * of privateDoPost rather than being created here. The request's debug and ignore-warnings flags
 * are applied to that context before dispatch.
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

public class PageDefault extends MutatingPageServlet {

	private static Logger logger = LoggerFactory.getLogger(PageDefault.class);

	protected void privateDoPost(HttpServletRequest request, HttpServletResponse response, IRequestContext context)
			throws ServletException, IOException {
		String service = getService(request);
		String action = PageDefault.class.getName() + " " + service;
		long startTime = AggregatingLogger.logCallStart(request, action);
		IPageBody item = getPageBody(request, service);
		checkForDebug(request, context);
		checkForIgnoreWarnings(request, context);

		IPageBody defaultItem;
		try {
			// Only the returned defaultItem is written to the response; the parsed item itself is
			// never sent back.
			defaultItem = getServiceDispatcher().defaultItem(service, item, context);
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
			logger.error("Unexpected error", ex);
			writeException(request, response, ex);
			AggregatingLogger.logCallCompletion(response, action, startTime, ex);
			return;
		}

		writePageBody(request, response, defaultItem);
        AggregatingLogger.logCallCompletion(response, action, startTime);
	}
}
