/*
 * Builds an XML file download of the XAI service definitions named in the request. The
 * comma-separated ids in the services parameter are each read through the CILXAIIP service, and
 * the XML of each reply is placed inside one root element. A failure on any id replaces the
 * download with a server error response. POST requests are handled the same way as GET.
 */
package com.norritec.base.xai;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * This request handler processes request to export XAI Service in XML format.
 * 
 * 
 */
public class XaiServiceExporter extends HttpServlet {

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	IOException {

		// Slashes are removed from the servlet path, so "/xaiExport" gives "xaiExport.xml".
		String fileName = request.getServletPath().replaceAll("/", "") + ".xml";

		response.setHeader("Cache-Control", "no-cache, must-revalidate");
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Content-disposition", "attachment;filename=" + fileName);
		response.setContentType("text/xml");
		ServletHelper.setDownloadOptions(response);

		String servicesToExport = request.getParameter("services");
		// Header
		StringBuffer xmlStringBuffer = new StringBuffer();
		xmlStringBuffer.append("<root>\n");
		// Stays -1 until the loop starts, so an error before any service is read reports -1.
		int rowBeingProcessed = -1;
		IRequestContext requestContext = ServletHelper.getRequestContext(request);
		try {

			// When the services parameter is absent, split throws and the generic handler below
			// writes a system error.
			String[] services = servicesToExport.split(",");

			// One header is reused, and put replaces XAI_IN_SVC_ID on each pass.
			IPageHeader header = CreationHelper.getInstance().newPageHeader();
			for (rowBeingProcessed = 0; rowBeingProcessed < services.length; rowBeingProcessed++) {
				header.put("XAI_IN_SVC_ID", services[rowBeingProcessed]);

				IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
				// Read the data
				IPageBody body = serviceDispatcher.read("CILXAIIP", header, requestContext);
				xmlStringBuffer.append(body.toXMLString());
				xmlStringBuffer.append("\n");
			}
			// Footer
			xmlStringBuffer.append("</root>");

			// Removes the XML declaration that each service body may start with, so the output
			// forms one document under root.
			String xmlString = xmlStringBuffer.toString().replaceAll("<\\?xml .*\\?>", "");
			PrintWriter writer = response.getWriter();
			writer.println(xmlString);
			writer.close();
		} catch (OUAFApplicationError e) {
			// Application errors keep their own server message instead of the generic system
			// error.
			ServletHelper.writeServerError(request, response, "CILXAIIP", e.getServerMessage());
		} catch (Exception e) {
			IServerMessage errorMessage = ServerMessageHelper.buildSystemErrorMessage(requestContext);
			if(rowBeingProcessed>=-1){
				// Records which service failed: an error on the second id stores 1.
				errorMessage.getAlertRow().addListAndIndex("LIST_NAME", rowBeingProcessed);
			} 
			ServletHelper.writeServerError(request, response, "CILXAIIP", errorMessage);
		}
	}

	/**
	 * Default implementation of POST request method.
	 * 
	 * @param request
	 *            HTTP servlet request
	 * @param response
	 *            HTTP servlet response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	IOException {
		// Uses the same export for both request methods.
		doGet(request, response);
	}
}
