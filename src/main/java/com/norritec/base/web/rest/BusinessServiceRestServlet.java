/*
 * Exposes business services over REST: a POST to /ouaf/busSvc/{name} logs the call start, prepares
 * request state, converts the body to XML, and runs the named service only after the
 * F1-CheckIWSOpRec service reports an operation record for it. The service either runs directly,
 * with its XML converted to the requested output media, or goes through the guaranteed-delivery
 * path. Application errors and other exceptions are traced and rethrown as REST exception types,
 * and the finally block records completion with whichever throwable was caught.
 */
package com.norritec.base.web.rest;

import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.AggregatingLogger;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;

@Path("/ouaf/busSvc")
@Produces(MediaType.APPLICATION_JSON) 
public class BusinessServiceRestServlet extends AbstractEJBRestServlet {
	
	/**
	 * Schema type handed to the guaranteed-delivery executor; the operation-record check sends the
	 * same code as a literal.
	 */
	static final private String BUSINESS_SERVICE_SCHEMA_TYPE = "F1BS";

	@Path("{busSvcName}")
	@POST 
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) 
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML}) 
	public Object executeBusinessService(@Context HttpServletRequest request, 
			@Context HttpServletResponse response, 
			@PathParam("busSvcName") String busSvcCd, String payload, 
			@Context HttpHeaders headers, 
			@HeaderParam(HttpHeaders.ACCEPT) String acceptableOutputMedia, 
			@Context SecurityContext sc){
		
		// Names the call in both the start and completion log entries, e.g. the class name
		// followed by " F1-Foo".
		String action = BusinessServiceRestServlet.class.getName() + " " + busSvcCd;
		long startTime = AggregatingLogger.logCallStart(request, action);
		Throwable appException = null;
		Object result = null;
	    try {	    	
	    	// Runs before any tracing or service call and receives the Accept header value along
	    	// with the request, response, headers and security context.
	    	initializeRequest(request, response, acceptableOutputMedia, headers, sc);
	    	traceRequest(payload);
	    	MediaType inboundMediaType = headers.getMediaType();
	    	// Uses the Content-Type header, so an XML or a JSON body both reach the service as an
	    	// XML string.
	    	String xmlDoc = AbstractEJBRestServlet.convertPayloadToXML(inboundMediaType, payload);
	    	boolean haveIWSOperationRec = checkIWSOperationRecord(busSvcCd);
	    	// A missing record is signalled only by an exception whose message is the reason
	    	// phrase "Forbidden"; the generic catch below compares that text to choose a 403
	    	// status, so both places must use the same phrase.
	    	if(!haveIWSOperationRec){
	        	throw new Exception(Response.Status.FORBIDDEN.getReasonPhrase());
	        }
	    	result = invokeBusinessService(busSvcCd, xmlDoc);
	    	// The cast holds because invokeBusinessService always builds a String.
	    	traceResponse((String)result);
	    	return result;
		} catch (OUAFApplicationError appErr) {
			// Kept so the finally block can log the failure; it stays null when the call succeeds.
			appException = appErr;
			RestApplicationError restApplicationError = new RestApplicationError(appErr, this);
			traceError((String)restApplicationError.getResponse().getEntity());
			throw restApplicationError;				
		}catch (Exception e) {
			appException = e;
			RestApplicationException restApplicationException;
			// Any exception whose message equals "Forbidden" gets a 403, not only the one raised
			// above; all others use the two-argument constructor.
			if(Response.Status.FORBIDDEN.getReasonPhrase().equals(e.getMessage())){
				restApplicationException = new RestApplicationException(e, this, Response.Status.FORBIDDEN);
			} else{
				restApplicationException = new RestApplicationException(e, this);
			}
			traceError((String)restApplicationException.getResponse().getEntity());
			throw restApplicationException;
		}
		finally {
			// Runs on success and on failure, so every call that passed logCallStart gets a
			// completion entry.
			AggregatingLogger.logCallCompletion(response, action, startTime, appException);
		}		
	}
	
	/**
	 * With direct execution, a false shouldReturnResponseDoc replaces the service output with an
	 * empty element named after the service, e.g. "<F1-Foo />", before conversion; the
	 * guaranteed-delivery branch skips setContextValues and always converts whatever the executor
	 * returns.
	 */
	private Object invokeBusinessService(String busSvcCd, String xmlDoc)
			throws XMLStreamException, FactoryConfigurationError, IOException,
			DocumentException {

		String result = null; 
		if(!isGuaranteedDelivery()){
			setContextValues();
			result = executeBS(busSvcCd, xmlDoc, true);
			if (!shouldReturnResponseDoc()){
				result = "<" + busSvcCd + " />";
			}
			result = convertXMLToOutputMedia(getOutputMediaType(), result);
		}else{
			result = executeForGuaranteedDelivery(busSvcCd, BUSINESS_SERVICE_SCHEMA_TYPE, null, xmlDoc);
			result = convertXMLToOutputMedia(getOutputMediaType(), result);
		}
		return result;
	}
	

	private boolean checkIWSOperationRecord(String schemaName) throws FactoryConfigurationError, DocumentException {

		// The name comes from the URL path and is escaped before it is placed in the request
		// document. For example, "a<b" is sent as "a&lt;b".
		String xmlDoc = "<F1-CheckIWSOpRec><schemaName>" + escapeXml(schemaName) + "</schemaName><schemaType>F1BS</schemaType></F1-CheckIWSOpRec>";
		String result = executeBS("F1-CheckIWSOpRec", xmlDoc, true);
		
		// The check passes only when the root's haveIWSOperationRec child has the exact text
		// "true"; a missing child, "TRUE" or any other text gives false.
		Document busSvcResponseDoc = Dom4JHelper.parseText(result);
		Node schemaNode = busSvcResponseDoc.getRootElement();
		Node haveIWSOperationRec = schemaNode.selectSingleNode("haveIWSOperationRec");
		if(haveIWSOperationRec != null && haveIWSOperationRec.getText().equals("true")){
			return true;
		}else{
			return false;
		}
	}

	//escapes markup characters so the value can be used as XML element text
	private static String escapeXml(String value) {
		if(value == null){
			return null;
		}
		// The ampersand is replaced first. Otherwise the "&" in "&lt;" and "&gt;" would be escaped
		// a second time, giving "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
}
