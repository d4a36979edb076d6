/*
 * Serves a POST that reads a page record from the request's header fields, then runs the
 * dispatcher's validation on the body just read. When both steps pass, it replies with a fixed
 * validate-succeeded message. It reuses PageRead's buildPageHeader, so a service without page
 * metadata raises the same logged exception. Here, though, that call sits outside the try block
 * and is not turned into an error response by this method.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageValidate extends PageRead {

	private static Logger logger = LoggerFactory.getLogger(PageValidate.class);

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		String service = getService(request);
		String action = PageValidate.class.getName() + " " + service;
        long startTime = AggregatingLogger.logCallStart(request, action);
		IPageHeader header = buildPageHeader(request, service);
		IRequestContext context = getRequestContext(request);
		// Only the debug flag is applied to the context; checkForIgnoreWarnings is not called
		// here.
		checkForDebug(request, context);

		try {
			// Read and validate share one try, so a failure from either produces the same error,
			// warning or exception response.
			IServiceDispatcher serviceDispatcher = getServiceDispatcher();
			IPageBody item = serviceDispatcher.read(service, header, context);
			serviceDispatcher.validate(service, item, context);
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
		ServletHelper.writeValidateSucceeded(request, response);
        AggregatingLogger.logCallCompletion(response, action, startTime);
	}

}
