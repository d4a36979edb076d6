/*
 * Handles plugin schema view requests. It reads the ALG_ENTITY_FLG and BUS_OBJ_CD request
 * parameters, stores them in a page header as ALG_ENTITY_FLAG and BUS_CD, and emits the
 * PluginSchemaViewService schema through the inherited emitSchema. GET is handled exactly like
 * POST. Failures are not rethrown: each is written into the response body and recorded with the
 * call's completion log.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageHeader;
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

public class PluginSchemaView extends AbstractSchemaViewServlet {

	private static Logger logger = LoggerFactory.getLogger(PluginSchemaView.class);

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// Because getParameter reads query string and form values alike, GET requests carry their
		// parameters the same way.
		doPost(request,response);
	}

	/**
	 * Respond to HTTP POST requests from clients.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {

		// Read before the try block because the error and warning handlers need it to build their
		// responses.
		IRequestContext reqCtxt =  getRequestContext(request);
		
		String algEntityFlg =  request.getParameter("ALG_ENTITY_FLG");
		String busObj =  request.getParameter("BUS_OBJ_CD");
		
		String action = PluginSchemaView.class.getName() + " " + algEntityFlg + " " + busObj;
		long startTime = AggregatingLogger.logCallStart(request, action);

		Throwable appException = null;
		try {

			// Caching is turned off before any output so browsers do not reuse an earlier schema.
			disableBrowserCache(response);

			IPageHeader header = CreationHelper.getInstance().newPageHeader();

			header.put("ALG_ENTITY_FLAG",algEntityFlg);
			header.put("BUS_CD",busObj);

			
			emitSchema(header,"PluginSchemaViewService",request,response,false);

		} catch (OUAFApplicationError ourServerError) {
			// Server errors, and warnings below, are formatted through ServletHelper and written
			// as the body, so the client gets a response rather than an exception.
			String errorRes = ServletHelper.getErrorResponse(ServletHelper.getErrorDetails(ourServerError.getServerMessage(),reqCtxt),reqCtxt);
			ServletHelper.writeString(request,response,errorRes);
			appException = ourServerError;
		} catch (OUAFApplicationWarning ourServerWarning) {
			String warningRes = ServletHelper.getErrorResponse(ServletHelper.getWarningDetails(ourServerWarning.getWarningMessages(),reqCtxt),reqCtxt);
			ServletHelper.writeString(request,response,warningRes);
			appException = ourServerWarning;
		} catch (Exception e) {
			// Other exceptions are logged with their stack trace, and only their message text is
			// written back.
			logger.error("Unexpected error.", e);
			ServletHelper.writeString(request,response,e.getMessage());
			appException = e;
		} finally {
			AggregatingLogger.logCallCompletion(response, action, startTime, appException);
		}
	}

}
