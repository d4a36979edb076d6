package com.norritec.base.xai;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.common.XMLToPageBodyMapper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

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
import org.xml.sax.SAXException;

/**
 *
 * This servlet accepts multiple pageBody nodes representing XAI Inbound Service records and persists them
 * to the database. Existing services with the same name are only overwritten when an overwrite node
 * with the text "true" is present in the input document.
 */
public class XaiServiceImporter extends HttpServlet {
    
    /**
     * Accepts POST requests with a <code>pageBody</code> XML parameter. Based on the <code>overwrite</code>
     * node if present in the document the service will overwrite an XAI Inbound Service record if one
     * exists with the same name
     * 
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
	try {
	    response.setHeader("Cache-Control", "no-cache");
	    // Get the PageBody node to parse out its fields
	    Document doc = getInputDocument( request );
	    boolean overWriteExisting = shouldOverwriteExistingServices(doc);
	    
	    List pageBodiesNodes = doc.selectNodes("//pageBody");
	    StringBuffer buffer = new StringBuffer();
	    Iterator iter = pageBodiesNodes.iterator();
	    while ( iter.hasNext() ) 
	    {
		Node node = (Node)iter.next();
		buffer.append( addServiceNode( request, overWriteExisting, node ));
		if (iter.hasNext()) {
		    buffer.append(", ");
		}
	    }
	    PrintWriter writer = response.getWriter();	    
	    writer.print("            var cdxResponse = {");
	    writer.print("                    resultCode: ' ', ");
	    writer.print(" rawData: " + " [");
	    writer.print(buffer.toString());
	    writer.print("            ],");
	    writer.print("                    serverMessage: {message: '', ");
	    writer.print("     longDescription: '', category: '0', number: '0', callSequence: '', alertRow: 0, fieldName: 'FILENAME'}");
	    writer.print("       }");
	}
	catch ( Exception e )
	{
	    ServletHelper.writeException( request, response, e );
	}
	
    }

    private boolean shouldOverwriteExistingServices(Document doc) {
	// by default do not overwrite
	boolean overWriteExisting = false;
	Node overwriteNode = doc.selectSingleNode("//overwrite");
	if (overwriteNode != null) {
	    String overwriteString = overwriteNode.valueOf("text()");
	    overWriteExisting = (overwriteString != null) ? overwriteString.equals("true") : false;
	}
	return overWriteExisting;
    }

    private String addServiceNode(HttpServletRequest request, boolean overWriteExisting, Node node) {
	String xaiService;
	String xaiServiceName;
	boolean success = true;
	String message = "";
	xaiService = node.valueOf("field[@name='XAI_IN_SVC_ID']");
	xaiServiceName = node.valueOf("field[@name='XAI_IN_SVC_NAME']");
	
	try {
	    StringWriter writer = new StringWriter();
	    node.write(writer);
	    String pageBodyAsString = writer.toString();
	    String service = "CILXAIIP";
	    PageBody body = XMLToPageBodyMapper.toPageBody(pageBodyAsString, service);
	    RequestContext context = ServletHelper.getRequestContext(request);
	    if (overWriteExisting)
	    {
		deleteExistingXaiService(xaiServiceName, service, context);
	    }
	    IServiceDispatcher  serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
	    serviceDispatcher.add( service, body, context );
	    
	}
	catch ( ApplicationError e )
	{
	    success = false;
	    message = e.getServerMessage().getMessageText();
	}
	catch (Exception  e ) {
		success = false;
		message = e.getMessage();
	}
	String rowUploadString = "{XAI_IN_SVC_ID: '" + WebStringUtilities.asJavaScriptLiteral(xaiService) + "', "+ "\n";
	rowUploadString += "SUCCEED: " + success;
	if (!success) {
	    rowUploadString += ",\nMESSAGE: '" + WebStringUtilities.asJavaScriptLiteral(message)+ "'";
	}
	rowUploadString += "}";
	return rowUploadString;
    }

    /**
     * Delete the existing Xai service 
     * @param xaiServiceName the name of the XAI Service to search for
     * @param xaiInboundService the service used to read and delete the record
     * @param requestContext the context to use for the service calls
     */
    private void deleteExistingXaiService(String xaiServiceName, String xaiInboundService, 
	    RequestContext requestContext) {
	SearchHeader header = new SearchHeader();
	header.setSearchByFlag("MN");
	header.put("XAI_IN_SVC_NAME", xaiServiceName);
	IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
	List<ListBody> searchList = serviceDispatcher.executeSearch("CILXAIIS", header, requestContext).getList();
	if (searchList.size() == 0)
	{
	    // No service exists, no need to delete
	    return;
	}
	ListBody first = searchList.get(0);
	if (!first.get( "XAI_IN_SVC_NAME" ).equals(xaiServiceName))
	{
	    // No service with this exact name exists, no need to delete
	    return;
	}
	String toDeleteID = (String)first.get("XAI_IN_SVC_ID");
	PageHeader pHeader = new PageHeader();
	pHeader.put("XAI_IN_SVC_ID", toDeleteID);
	PageBody toDeleteBody = serviceDispatcher.read(xaiInboundService, pHeader, requestContext);
	// We just blindly delete, so ignore the warning
	requestContext.ignoreWarnings( true );
	serviceDispatcher.delete(xaiInboundService, toDeleteBody, requestContext);
	// Put that ignore warnings of the request context back to false so we don't affect
	// later calls
	requestContext.ignoreWarnings( false );
    }
    
    /**
     * Parses the <code>pageBody</code> request parameter into a document.
     * 
     * @param request The {@link HttpServletRequest} where to parse out the document.
     * @return the parsed input document
     */
    private Document getInputDocument( HttpServletRequest request )
    {
    	String xmlString = request.getParameter("pageBody");
    	SAXReader reader=new SAXReader();
    	disableExternalEntities(reader);
    	Reader strReader = new StringReader(xmlString);
    	InputSource source = new InputSource(strReader);
    	try
    	{
    		return reader.read(source);
    	}
    	catch ( DocumentException e )
    	{
    		ServerMessage errorMessage = ServerMessageHelper.buildServerMessage(11001, 
                  502, 
                  ServletHelper.getRequestContext(request));

    		throw new ApplicationError( errorMessage );
    	}
    }

    /**
     * Keeps the parser from resolving external entities and DTDs of the posted document
     */
    private static void disableExternalEntities( SAXReader reader )
    {
    	try
    	{
    		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    	}
    	catch ( SAXException e )
    	{
    		// parser does not support these features, keep its defaults
    	}
    }
}
