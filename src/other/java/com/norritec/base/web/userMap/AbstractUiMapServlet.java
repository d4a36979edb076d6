/*
 * Handles a POST for a user map. It flattens the request parameters, builds the request context
 * and asks the subclass for the map's HTML through getHtmlMapResult. Any error, warning or other
 * exception is turned into an error response instead. When seqID is numeric, the error response is
 * given a script call that tells the parent page to stop waiting for the zone. The result is
 * always written back through writeResponse.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractUiMapServlet extends HttpServlet {

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		Map<String, String> requestParameters = createSimpleMapFrom(request);
		IRequestContext requestContext = initializeRequestContext(request);
		String result = null;

		// seqID is placed inside a script call, so it is only used when it parses as a long. For
		// example, "42" gives "parent.stopWaitingForZone(42);", while "4x" leaves the call null.
		String seqId = requestParameters.get("seqID");
		String stopWaitingForZoneFunctionCall = null;
		if (seqId != null && isSequenceNumber(seqId)) {
			stopWaitingForZoneFunctionCall = "parent.stopWaitingForZone("
					+ seqId + ");";
		}
		// Application errors and warnings are caught first, so they keep their own server
		// messages. Only other exceptions fall through to the generic message built below.
		try {
			result = getHtmlMapResult(requestParameters, requestContext, this.getServletContext());
		} catch (OUAFApplicationError appErr) {
			result = ServletHelper.getErrorResponse(
					ServletHelper.getErrorDetails(appErr.getServerMessage(), requestContext),
					requestContext, stopWaitingForZoneFunctionCall);
		} catch (OUAFApplicationWarning appWarng) {
			result = ServletHelper.getErrorResponse(
					ServletHelper.getWarningDetails(appWarng.getWarningMessages(), requestContext),
					requestContext, stopWaitingForZoneFunctionCall);
		} catch (Exception e) {
			// Unexpected exceptions get a message with a fixed category and number. Their text is
			// escaped with asHTML because it ends up in the HTML response.
			IServerMessage message = CreationHelper.getInstance().newServerMessage();
			message.setCategory(BigInteger.valueOf(11002));
			message.setNumber(BigInteger.valueOf(502));
			message.setMessageText(WebStringUtilities.asHTML(e.getMessage()));
			message.setLongDescription(WebStringUtilities.asHTML(e.getLocalizedMessage()));
			result = ServletHelper.getErrorResponse(
					ServletHelper.getErrorDetails(message, requestContext), requestContext,
					stopWaitingForZoneFunctionCall);
		}
		writeResponse(request, response, result);
	}

	protected abstract String getHtmlMapResult(Map<String, String> requestParameters,
			IRequestContext requestContext, ServletContext servletContext);

	private static boolean isSequenceNumber(String value) {
		try {
			Long.parseLong(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	protected Map<String, String> createSimpleMapFrom(HttpServletRequest request) {
		Map<String, String[]> requestParameters = request.getParameterMap();
		Map<String, String> result = new HashMap<String, String>();
		// Only the first value of a repeated parameter is kept. For example, a=1&a=2 gives a=1.
		for (Map.Entry<String, String[]> each : requestParameters.entrySet()) {
			result.put(each.getKey(), each.getValue()[0]);
		}
		return result;
	}

	protected IRequestContext initializeRequestContext(HttpServletRequest request) {
		IRequestContext context = ServletHelper.getRequestContext(request);
		// The ignore-warnings setting from the request is applied to the context before the
		// subclass runs.
		ServletHelper.checkForIgnoreWarnings(request, context);
		return context;
	}

	protected void writeResponse(HttpServletRequest request, HttpServletResponse response,
			String result) throws IOException {
		ServletHelper.writeString(request, response, result);
	}
}
