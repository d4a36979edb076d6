package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * This abstract class is the responsible for create a HTML
 * visualization of the UI Maps, and other maps, by reading
 * the ui map itself, its schema, and optionally data using
 * different services.
 *
 */
public abstract class AbstractUiMapServlet extends HttpServlet {

	/**
	 * Returns the action to be executed taking
	 * in consideration the request.
	 * @param request
	 * @return
	 */
	protected abstract String getAction(HttpServletRequest request);
	

	/**
	 * User/Client function call.
	 *
	 * @param request
	 * @param response
	 * @exception ServletException
	 * @exception IOException
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Logging
		String action = getAction(request);
		long startTime = AggregatingLogger.logCallStart(request, action);
		
		// Map String and parameter array into a simple String, String map
		Map<String, String> requestParameters = createSimpleMapFrom(request);
		
		// Initialize
		IRequestContext requestContext = initializeRequestContext(request);
		
		String result = null;

		// when a user enters data within a zone, waitingForZone is set to true.
        // This flag is set to false when a server responds back.
        // For simulating this set of methods are called.
		String seqId = toNumberOrNull(requestParameters.get("seqID"));
		
		// Error responses include this call only when seqID is numeric; for example, seqID "12"
		// gives "parent.stopWaitingForZone(12);".
		String stopWaitingForZoneFunctionCall = 
				seqId != null ? 
				"parent.stopWaitingForZone(" + seqId + ");" : 
					null;
		Throwable appException = null;
		try {
		
			// Execute the request
			result = getHtmlMapResult(requestParameters, requestContext, getServletContext());
			// The no-cache header is set only when the map was built successfully.
			response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
		
		} catch (OUAFApplicationError appErr) {
			result = ServletHelper.getErrorResponse(ServletHelper.getErrorDetails(appErr.getServerMessage(),requestContext),
					requestContext, stopWaitingForZoneFunctionCall);
			appException = appErr;
		} catch (OUAFApplicationWarning appWarng) {
			result = ServletHelper.getErrorResponse(
					ServletHelper.getWarningDetails(appWarng.getWarningMessages(),
							requestContext), requestContext, stopWaitingForZoneFunctionCall);
			appException = appWarng;
		} catch (Exception e) { //NOSONAR
			// Any other exception becomes a system error message. If that message has no long
			// description, the exception's localized text, converted to HTML, is used.
			IServerMessage message = ServerMessageHelper.buildSystemErrorMessage(requestContext);
			
			if (StringUtilities.isBlankOrNull(message.getLongDescription())){
				message.setLongDescription(WebStringUtilities.asHTML(e.getLocalizedMessage()));
			}
				
			result = ServletHelper.getErrorResponse(ServletHelper.getErrorDetails(message, requestContext), 
					requestContext, stopWaitingForZoneFunctionCall);
			
			appException = e;
		
		}
		
		// Error results are written here too, so every path that reaches this point sends a body.
		writeResponse(request, response, result);
		
		// Logging
        AggregatingLogger.logCallCompletion(response, action, startTime, appException);
		
	
	}

	/**
	 * Method responsible by creating the HTML represent of the
	 * requestParameters, requestContext and servletContext.
	 * Each different UI Map will extends this class to,
	 * depending of its own scope, complete the implementation.
	 * @param requestParameters
	 * @param requestContext
	 * @param servletContext
	 * @return
	 */
	protected abstract String getHtmlMapResult(Map<String, String> requestParameters,
			IRequestContext requestContext, ServletContext servletContext);


	/**
	 * Creates a map of String to String from the request;
	 * @param request
	 * @return
	 */
	protected Map<String, String> createSimpleMapFrom(HttpServletRequest request) {
		Map<String, String[]> requestParameters = request.getParameterMap();

		Map<String, String> result = new HashMap<String, String>();

		for (Map.Entry<String, String[]> each: requestParameters.entrySet()) {
			// Only the first value of a repeated parameter is kept; for example, a=1&a=2 gives a
			// mapped to "1".
			result.put(each.getKey(), each.getValue()[0]);
		}

		return result;
	}

	/**
	 * Creates and initialize a request context from the given request.
	 * @param request
	 * @return
	 */
	protected IRequestContext initializeRequestContext(HttpServletRequest request) {
		IRequestContext requestContext = ServletHelper.getRequestContext(request);

		ServletHelper.checkForIgnoreWarnings(request, requestContext);

		return requestContext;
	}
	
	/**
	 * Writes the given value to the response.
	 * @param request
	 * @param response
	 * @param value
	 * @throws IOException 
	 */
	protected void writeResponse(HttpServletRequest request, HttpServletResponse response, String value) throws IOException {
		ServletHelper.writeString(request, response, value);
	}

	private static String toNumberOrNull(String value) {
		if (value == null) {
			return null;
		}
		try {
			// Parsing and printing rejects non-numeric text, so only an optional minus sign and
			// digits reach the generated script call; "+5" becomes "5".
			return Long.toString(Long.parseLong(value));
		} catch (NumberFormatException e) {
			return null;
		}
	}

}
