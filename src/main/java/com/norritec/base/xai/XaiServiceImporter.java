package com.norritec.base.xai;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.ISearchHeader;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.common.XMLToPageBodyMapper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.XMLParserHelper;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

/**
 * This servlet handles the import of XAI Services into the database. Upon successfully parse XML each service's data
 * is then submitted into the database. If the overwrite flag is set and a service already exists in the database,
 * the existing service is deleted first.
 * 
 * 
 */

public class XaiServiceImporter extends HttpServlet {

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	IOException {
		try {
			response.setHeader("Cache-Control", "no-cache, must-revalidate");
			response.setContentType("application/json; charset=UTF-8");
			Document doc = getInputDocument(request);
			boolean overWriteExisting = shouldOverwriteExistingServices(doc);
			List pageBodiesNodes = doc.selectNodes("//pageBody");
			StringBuilder buffer = new StringBuilder();
			Iterator iter = pageBodiesNodes.iterator();
			while (iter.hasNext()) {
				Node node = (Node) iter.next();
				buffer.append(addServiceNode(request, overWriteExisting, node));
				if(iter.hasNext()){
					buffer.append(", ");
				}
			}
			// Looks like the work is done. so build response
			PrintWriter writer = response.getWriter();

			writer.print("while(1);{\"resultCode\": \"\", \"rawData\":  [");
			writer.print(buffer.toString());
			writer.print("            ],"
					+ "                    \"serverMessage\": {\"message\": \"\", "
					+ "     \"longDescription\": \"\", \"category\": \"0\", \"number\": \"0\", \"callSequence\": \"\", "
					+ "\"alertRow\": 0, \"fieldName\": \"FILENAME\"}"
					+ "       }");
		} catch (Exception e) {
			ServletHelper.writeException(request, response, e);
		}
	}

	/**
	 * Checks if any existing services need to be overridden
	 * 
	 * @param doc -
	 *            The document to search
	 * @return boolean whether the XAI should be overriden if it exists
	 */
	private boolean shouldOverwriteExistingServices(Document doc) {
		boolean overWriteExisting = false;
		Node overwriteNode = doc.selectSingleNode("//overwrite");
		if (overwriteNode != null) {
			String overwriteString = overwriteNode.valueOf("text()");
			overWriteExisting = overwriteString != null ? overwriteString.equals("true") : false;
		}
		return overWriteExisting;
	}

	/**
	 * Add a single XAI service to the database
	 * 
	 * @param request
	 * @param overWriteExisting -
	 *            if the service already exits in the database whether or not to override
	 * @param node -
	 *            xml node containing the xai service
	 * @return result of the add in JSON format
	 */
	private String addServiceNode(HttpServletRequest request, boolean overWriteExisting, Node node) {
		String xaiService = node.valueOf("field[@name='XAI_IN_SVC_ID']");
		String xaiServiceName = node.valueOf("field[@name='XAI_IN_SVC_NAME']");
		boolean success = true;
		String message = "";
		try {
			StringWriter writer = new StringWriter();
			node.write(writer);
			String pageBodyAsString = writer.toString();

			String service = "CILXAIIP";
			IPageBody body = XMLToPageBodyMapper.toPageBody(pageBodyAsString, service);
			
			IRequestContext context = ServletHelper.getRequestContext(request);
			if (overWriteExisting) {
				deleteExistingXaiService(xaiServiceName, service, context);
			}
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

			serviceDispatcher.add(service, body, context);
		} catch (OUAFApplicationError e) {
			success = false;
			message = e.getServerMessage().getMessageText();
		} catch (Exception e) {
			success = false;
			message = e.getMessage();
		}
		String rowUploadString = "{\"XAI_IN_SVC_ID\": \"" + WebStringUtilities.asJSON(xaiService) + "\", \n";
		rowUploadString += "\"SUCCEED\": " + success;
		if (!success) {
			rowUploadString += (",\n" + "\"MESSAGE\": \"" + WebStringUtilities.asJSON(message) + "\"");
		}

		rowUploadString += "}";
		return rowUploadString;
	}

	/**
	 * Delete a XAI service if it already exists
	 * 
	 * @param xaiServiceName
	 * @param service -
	 *            service command name
	 * @param context
	 */
	private void deleteExistingXaiService(String xaiServiceName, String service, IRequestContext context) {
		ISearchHeader header = CreationHelper.getInstance().newSearchHeader();
		header.setSearchByFlag("MN");
		header.put("XAI_IN_SVC_NAME", xaiServiceName);

		// first check if the service already exists
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		// calling search with the search name
		List<? extends IListBody> searchList = serviceDispatcher.executeSearch("CILXAIIS", header, context).getListBodies();

		if (searchList.size() == 0)
			// does not exists in the system so return
			return;

		IListBody first = searchList.get(0);
		if (!first.get("XAI_IN_SVC_NAME").equals(xaiServiceName)) {
			// name does not match so nothing to delete
			return;
		}
		// delete existing
		String toDeleteID = first.getString("XAI_IN_SVC_ID");
		IPageHeader pHeader = CreationHelper.getInstance().newPageHeader();
		pHeader.put("XAI_IN_SVC_ID", toDeleteID);

		IPageBody toDeleteBody = serviceDispatcher.read(service, pHeader, context);
		context.ignoreWarnings(true);
		serviceDispatcher.delete(service, toDeleteBody, context);
		context.ignoreWarnings(false);
	}

	/** Get the XML document uploaded to the servlet */
	private Document getInputDocument(HttpServletRequest request) {
		String xmlString = request.getParameter("pageBody");
		SAXReader reader = XMLParserHelper.getSAXReader();
		Reader strReader = new StringReader(xmlString);
		InputSource source = new InputSource(strReader);

		try {
			return reader.read(source);
		} catch (DocumentException e) {
			IServerMessage errorMessage = ServerMessageHelper.buildSystemErrorMessage(ServletHelper
					.getRequestContext(request));
			throw CreationHelper.getInstance().newApplicationError(errorMessage);

		}
	}
}
