/*
 * Provides the shared POST handling for servlets that take an XML request document and return an
 * XML response. doPost checks the xmlRequest parameter, prepares the request context and wraps the
 * work in UI_MAP zone logging. writeReponseXML then asks the subclass for the response document,
 * optionally adds foreign-key reference information, and writes the result as a JavaScript result.
 * Subclasses supply only the action name used for logging and the response document.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AdvancedWebLoggerUtility;
import com.norritec.base.web.common.FKRefHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class XMLBasedServlet extends DataServlet {
	private static final String ADD_FKREF_INFO = "fkRefInfo";
	private static final String SCHEMA_NAME = "fkRefSchema";
	private static final String SCHEMA_TYPE = "fkRefSchemaType";
	private static final String GROUP_PATH = "groupPath";
	private static final String XML_REQUEST_PARAM_NAME = "xmlRequest";
	private static final Logger logger = LoggerFactory.getLogger(XMLBasedServlet.class);

	/**
	 * Declared final so subclasses cannot skip the parameter check, context setup or zone logging;
	 * they shape behaviour only through the two abstract methods.
	 */
	protected final void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String xmlParameter = request.getParameter(XML_REQUEST_PARAM_NAME);
		// A blank or missing xmlRequest is rejected with a ServletException before call logging
		// starts, so no completion entry is written for it.
		if (StringUtilities.isBlankOrNull(xmlParameter)) {
			throw new ServletException("Required parameter " + XML_REQUEST_PARAM_NAME + " is missing");
		}
		IRequestContext context = getRequestContext(request);
		checkForDebug(request, context);
		checkForIgnoreWarnings(request, context);
	    AdvancedWebLoggerUtility.logZone("UI_MAP", context, true, null, request);
		writeReponseXML(request, xmlParameter, context, response);
        AdvancedWebLoggerUtility.logZone(null, context, false, null, request);
	}

	private void writeReponseXML(HttpServletRequest httpRequest, String requestDoc,
			IRequestContext requestContext, HttpServletResponse response) throws IOException {
        // getAction runs before the try, so an exception from it is not turned into a response
        // here.
        String action = getAction(httpRequest);
        long startTime = AggregatingLogger.logCallStart(httpRequest, action);

		String responseDoc;
		try {
			responseDoc = getResponseDocument(httpRequest, requestDoc, requestContext);
			responseDoc = possiblyAddFKReferenceInfoToResponse(httpRequest,
					requestContext, responseDoc);
		}
		catch (OUAFApplicationWarning warnings) {
			writeServerWarning(httpRequest, response, warnings.getWarningMessages());
			AggregatingLogger.logCallCompletion(response, action, startTime, warnings);
			return;
		}
		catch (OUAFApplicationError error) {
			// The error response passes null as the service name, since no service is determined
			// in this class.
			writeServerError(httpRequest, response, null, error.getServerMessage());
			AggregatingLogger.logCallCompletion(response, action, startTime, error);
			return;
		}
		catch (Exception ex) {
			logger.error("Unexpected exception.", ex);
			writeException(httpRequest, response, ex);
			AggregatingLogger.logCallCompletion(response, action, startTime, ex);
			return;
		}

		/* The response document may be null; it is passed on unchanged. */
		ServletHelper.writeXMLJavascriptResult(httpRequest, response, responseDoc);
        AggregatingLogger.logCallCompletion(response, action, startTime);
	}

	private String possiblyAddFKReferenceInfoToResponse(HttpServletRequest httpRequest,
			IRequestContext requestContext, String responseDoc)
			throws ServletException {
		// FK reference info is added only when fkRefInfo is exactly the string true; any other
		// value, including TRUE or an absent parameter, returns the document unchanged.
		if (!"true".equals(httpRequest.getParameter(ADD_FKREF_INFO))) {
			return responseDoc;
		}
		if (responseDoc == null) {
			/* No response document, so no FK ref info is added. */
			return null;
		}
		// Once info is requested, fkRefSchemaType and fkRefSchemaName must both be present. A
		// missing one throws ServletException, which writeReponseXML catches as a general
		// exception and reports through writeException. groupPath is optional and may be passed on
		// as null.
		String schemaType = httpRequest.getParameter(SCHEMA_TYPE);
		if (schemaType == null) {
			throw new ServletException("Required parameter "
					+ SCHEMA_TYPE + " is missing");
		}
		String schemaName = httpRequest.getParameter(SCHEMA_NAME);
		if (schemaName == null) {
			throw new ServletException("Required parameter "
					+ SCHEMA_NAME + " is missing");
		}
		String group = httpRequest.getParameter(GROUP_PATH);
		return FKRefHelper.addUIMapFkInfo(getServletContext(),
				requestContext, responseDoc, schemaType, schemaName, group);
	}

	protected abstract String getAction(HttpServletRequest request);
	protected abstract String getResponseDocument(HttpServletRequest request, String requestDoc, IRequestContext requestContext);
}
