package com.norritec.base.xai;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class XaiServiceExporter extends HttpServlet {
    
    /**
     * Accepts GET requests with a comma separated <code>services</code> parameter.
     * This service takes that list of row keys from the request object and generates
     * an XML representation in the response
     * 
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
	    throws ServletException, IOException {
	// Set the name in the response. Determine from the servlet path
	String fileName = request.getServletPath().replaceAll("/", "") + ".xml";
	response.setHeader("Cache-Control", "no-cache");
	response.setHeader("Content-disposition", "attachment;filename=" + fileName);
	String servicesToExport = request.getParameter("services");
	StringBuffer xmlStringBuffer = new StringBuffer();
	xmlStringBuffer.append("<root>\n\n");
	
        // Initialized here because the catch block references it
        int rowBeingProcessed = -1;
	RequestContext requestContext = ServletHelper.getRequestContext(request);
	try {
	    String[] services = servicesToExport.split(",");
	    
	    // Prepare the PageHeader that will be passed to the read method
	    PageHeader header = new PageHeader();
	    
	    // For each of the XAI Inbound Service Keys call its read operation and
	    // append the PageBodies together create our XML output
	    for (rowBeingProcessed = 0; rowBeingProcessed < services.length; rowBeingProcessed++) {
		// Set the service ID into the page header
		header.put("XAI_IN_SVC_ID", services[rowBeingProcessed]);
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		PageBody body = serviceDispatcher.read("CILXAIIP", header, requestContext);
		// Append the XML description of this body to our result
		xmlStringBuffer.append(body.toXMLString());
		xmlStringBuffer.append("\n\n");
	    }

	    response.setContentType("download/xml");
	    xmlStringBuffer.append("</root>");
	    String xmlString = xmlStringBuffer.toString();
	    xmlString = xmlString.replaceAll("<\\?xml .*\\?>", "");
	    response.getWriter().println(xmlString);
	} catch (ApplicationError e) {
	    ServletHelper.writeServerError(request, response, "CILXAIIP", e.getServerMessage());
	} catch (Exception e) {
	    ServerMessage errorMessage = ServerMessageHelper.buildServerMessage(11001, 502, requestContext);
	    if (rowBeingProcessed >= -1) {
		errorMessage.getAlertRow().addListAndIndex("LIST_NAME", rowBeingProcessed);
	    }
	    ServletHelper.writeServerError(request, response, "CILXAIIP", errorMessage);
	}
	return;
    }
}
