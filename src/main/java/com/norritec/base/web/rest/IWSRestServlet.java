/*
 * Routes POST /ouaf/api/iws/{iwsName}/{resourceURI} to a business service, a server script or a
 * business object, chosen by an access-check lookup. After initialization it reads the web
 * service's tracing switch, sets a request variable asking for xsd date formats, and calls
 * F1-IWSAccessCheck with either the operationName header or the resource path. The lookup response
 * is flattened into a map: schemaType picks the executor and schemaName names the target, while an
 * inactive service or an unmatched type returns null. Each executor converts its XML result to the
 * output media and traces it, and failures become REST exceptions, with one system message mapped
 * to status 500.
 */
package com.norritec.base.web.rest;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.AggregatingLogger;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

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

@Path("/ouaf/api")
public class IWSRestServlet extends AbstractEJBRestServlet {
	
	/**
	 * Compared against the schemaType returned by the access check to pick the executor.
	 */
	static final private String SCRIPT_SCHEMA_TYPE = "F1SC";
	
	static final private String BUSINESS_SERVICE_SCHEMA_TYPE = "F1BS";
	
	static final private String BUSINESS_OBJECT_SCHEMA_TYPE = "F1BO";
	
	static private final String REST_DATE_TIME_FORMAT_HEADER = "RestDateTimeFormat";
	
	/**
	 * Together with SYSTEM_ERROR_NUMBER, this identifies the only application error that is
	 * reported with INTERNAL_SERVER_ERROR.
	 */
	static private final BigInteger SYSTEM_ERROR_CATEGORY = BigInteger.valueOf(11001);
	
	static private final BigInteger SYSTEM_ERROR_NUMBER = BigInteger.valueOf(502);
	
	private final static String RETRIEVE_IWS_BS = "F1-RestIwsGetTraceSW";
	
	private final static String TRACE_SWITCH_SCHEMA_NODE = "isTracing";
	
	/**
	 * The ".*" pattern lets resourceURI span several segments, e.g. /iws/Orders/items/42 gives
	 * iwsName "Orders" and resourceURI "items/42".
	 */
	@Path("/iws/{iwsName}/{resourceURI:.*}")
	@POST 
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) 
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML}) 
	public Object executeService(@Context HttpServletRequest request, 
			@Context HttpServletResponse response, 
			@PathParam("iwsName") String iwsName, 
			@PathParam("resourceURI") String resourceURI, 
			String payload, 
			@Context HttpHeaders headers, 
			@HeaderParam("operationName") String operationName, 
			@HeaderParam(HttpHeaders.ACCEPT) String acceptableOutputMedia, 
			@Context SecurityContext sc){
		
		String action = IWSRestServlet.class.getName() + " " + iwsName + ":" + resourceURI;
		long startTime = AggregatingLogger.logCallStart(request, action);
		Throwable appException = null;
	    try {
	    	// Returns before initialization, although logCallStart has already run, so the finally
	    	// block still logs completion.
	    	if(resourceURI == null && operationName == null){
	    		//no resource or operation given: return success
	    		return null;
	    	}
	    		    	
	    	initializeRequest(request, response, acceptableOutputMedia, headers, sc);
    		// The tracing switch is set before traceRequest, so that call follows the web
    		// service's isTracing value.
    		setTrace(this.getIwsDetails(iwsName));
    		traceRequest(payload);
	    	
    		//set rest requests to generate dates with "xsd" format
    		String dateTimeFormatFromREST = "xsd";
    		getRequestContext().setVariable(REST_DATE_TIME_FORMAT_HEADER, dateTimeFormatFromREST);
    		
	    	MediaType inboundMediaType = headers.getMediaType();
	    	
    		// When the operationName header is present, the access check is keyed on it and
    		// resourceURI is not sent.
    		String accessCheckRequest = getAccessCheckRequest(iwsName, resourceURI, operationName);

    		Map<String, String> accessCheck = invokeAccessCheckBS("F1-IWSAccessCheck", accessCheckRequest);
    		// The map holds activeSwitch only if the response had that node, and it must be
    		// exactly "true" to go on.
    		if(accessCheck == null || !accessCheck.get("activeSwitch").equals("true")){
    			//return success if the web service is not active
    			return null;
    		}
    		// Types are tested in the order F1BS, F1SC, F1BO; any other value falls through to the
    		// null return.
    		if(accessCheck.get("schemaType").equals(BUSINESS_SERVICE_SCHEMA_TYPE)){
    			String busSvcCd = accessCheck.get("schemaName");
    			String xmlDoc = AbstractEJBRestServlet.convertPayloadToXML(inboundMediaType, payload);
    			return invokeBusinessService(busSvcCd, xmlDoc);
    			
    		}else if(accessCheck.get("schemaType").equals(SCRIPT_SCHEMA_TYPE)){
    			String scriptCode = accessCheck.get("schemaName");
    			String xmlDoc = AbstractEJBRestServlet.convertPayloadToXML(inboundMediaType, payload);
    			return invokeServerScript(scriptCode, xmlDoc);

    		}else if(accessCheck.get("schemaType").equals(BUSINESS_OBJECT_SCHEMA_TYPE)){
    			String boCode = accessCheck.get("schemaName");
    			// Carries the flag from the access check, which invokeBusinessObject maps to an
    			// action.
    			String transactionType = accessCheck.get("transactionTypeFlag");
    			String xmlDoc = AbstractEJBRestServlet.convertPayloadToXML(inboundMediaType, payload);
    			return invokeBusinessObject(boCode, xmlDoc, transactionType);
    		}
    		return null;
		} catch (OUAFApplicationError appErr) {
			appException = appErr;
			IServerMessage serverMessage = appErr.getServerMessage();
			// Only the exact pair of category 11001 and number 502 gets INTERNAL_SERVER_ERROR;
			// every other application error uses the two-argument constructor.
			if(serverMessage != null && serverMessage.getCategory().equals(SYSTEM_ERROR_CATEGORY) &&
					serverMessage.getNumber().equals(SYSTEM_ERROR_NUMBER)){
				RestApplicationError restAppError = new RestApplicationError(appErr, this, Response.Status.INTERNAL_SERVER_ERROR);	
				traceError((String)restAppError.getResponse().getEntity());
				throw restAppError;
				
			}
        	RestApplicationError restApplicationError = new RestApplicationError(appErr, this);
			traceError((String)restApplicationError.getResponse().getEntity());
			throw restApplicationError;				
		}catch (Exception e) {
			appException = e;
			// Unlike BusinessServiceRestServlet, no exception message is inspected here; every
			// non-application exception is wrapped the same way.
			RestApplicationException restApplicationException = new RestApplicationException(e, this);
			traceError((String)restApplicationException.getResponse().getEntity());
			throw restApplicationException;
		}
		finally {
			AggregatingLogger.logCallCompletion(response, action, startTime, appException);
		}		
	}
	
	/**
	 * Collects up to four entries from the root's children, adding a key only when its node
	 * exists; a "false" activeSwitch returns at once with that single entry.
	 */
	private Map<String, String> invokeAccessCheckBS(String busSvcCd, String xmlDoc)
			throws FactoryConfigurationError, DocumentException {
		
		String result = null;
		Map<String, String> accessMap = new HashMap<String, String>();
		setContextValues();
		result = executeBS(busSvcCd, xmlDoc, true);
		Document busSvcResponseDoc = Dom4JHelper.parseText(result);
	
		Node schemaNode = busSvcResponseDoc.getRootElement();
		Node activeSwitchNode = schemaNode.selectSingleNode("activeSwitch");
		if(activeSwitchNode != null){
			accessMap.put("activeSwitch", activeSwitchNode.getText());
			if(activeSwitchNode.getText().equals("false")){
				return accessMap;
			}
			
		}
		Node schemaNameNode = schemaNode.selectSingleNode("schemaName");
		if(schemaNameNode != null){
			accessMap.put("schemaName", schemaNameNode.getText());
		}
		Node schemaTypeNode = schemaNode.selectSingleNode("schemaType");
		if(schemaTypeNode != null){
			accessMap.put("schemaType", schemaTypeNode.getText());
		}
		Node transactionTypeNode = schemaNode.selectSingleNode("transactionTypeFlag");
		if(transactionTypeNode != null){
			accessMap.put("transactionTypeFlag", transactionTypeNode.getText());
		}
		
		return accessMap;

	}

	/**
	 * With only a resource, webSvcName "Orders" and resourceURI "items/42" produce
	 * <webServiceName>Orders</webServiceName><resourceURI>/items/42</resourceURI>.
	 */
	private String getAccessCheckRequest(String webSvcName, String resourceURI,
			String operationName) {
		
		String request = "";
		if(operationName != null){
			request = "<F1-IWSAccessCheck><webServiceName>" + escapeXml(webSvcName) 
				+ "</webServiceName><operationName>" + escapeXml(operationName)
				+ "</operationName></F1-IWSAccessCheck>" ;
		}else{
			//resourceURI is prepended with a '/' because the URL pattern match on the servlet mapping to this method removes the leading '/'.
			//The path parameters we match on throughout this app include the leading '/'.
			request = "<F1-IWSAccessCheck><webServiceName>" + escapeXml(webSvcName) 
			+ "</webServiceName><resourceURI>/" + escapeXml(resourceURI)
			+ "</resourceURI></F1-IWSAccessCheck>";
		}
		return request;
	}

	/**
	 * When shouldReturnResponseDoc is false, the output becomes an empty element named after the
	 * service, e.g. "<F1-Foo />", before conversion and tracing.
	 */
	private Object invokeBusinessService(String busSvcCd, String xmlDoc) throws XMLStreamException, FactoryConfigurationError, IOException, DocumentException{
		
		String result = null;
		setContextValues();
		result = executeBS(busSvcCd, xmlDoc, true);
		if (!shouldReturnResponseDoc()){
			result = "<" + busSvcCd + " />";
		}
		result = convertXMLToOutputMedia(getOutputMediaType(), result);
		traceResponse(result);

		return result;
	}
		
	private Object invokeServerScript(String scriptCode, String xmlDoc) throws XMLStreamException, IOException, DocumentException{
		
		String result = null;
		setContextValues();
		// Follows the same steps as the business-service path, but calls executeSS with the script
		// code.
		result = executeSS(scriptCode, xmlDoc, true);
		if (!shouldReturnResponseDoc()){
			result = "<" + scriptCode + " />";
		}
		result = convertXMLToOutputMedia(getOutputMediaType(), result);
		traceResponse(result);

		return result;
	}
	
	private Object invokeBusinessObject(String boCode, String xmlDoc, String transactionType) throws XMLStreamException, IOException, DocumentException{
		
		String result = null;
		String transType = null;
		// Renames three flags, DELT to DEL, UPDT to UPD and CHNG to REPL, and passes any other
		// value unchanged to getMappedAction.
		if(transactionType.equals("DELT")){
    		transType = "DEL";
    	}else if(transactionType.equals("UPDT")){
    		transType = "UPD";
    	}else if(transactionType.equals("CHNG")){
    		transType = "REPL";
    	}
		else{
    		transType = transactionType;
    	}
		setContextValues();
		BusinessObjectAction boAction = BusinessObjectAction.getMappedAction(transType);
		result = executeBO(boCode, xmlDoc, boAction, true);
		if (!shouldReturnResponseDoc()){
			result = "<" + boCode + " />";
		}

		result = convertXMLToOutputMedia(getOutputMediaType(), result);
		traceResponse(result);

		return result;
	}

	private String getIwsDetails(String iwsName) throws DocumentException {
		// Overwritten by the isTracing node's text, which is returned exactly as the service sent
		// it.
		String isLogging = "false";
		String xmlRequest = createServiceSchema(iwsName);
		String result = executeBS(RETRIEVE_IWS_BS, xmlRequest, true);
		Document iwsDetails = Dom4JHelper.parseText(result);

		Node schemaNode = iwsDetails.getRootElement();
		isLogging = schemaNode.selectSingleNode(TRACE_SWITCH_SCHEMA_NODE).getText();

		return isLogging;
	}
	
	/**
	 * For iwsName "Orders" this builds
	 * "<F1-RestIwsGetTraceSW><iwsName>Orders</iwsName></F1-RestIwsGetTraceSW>".
	 */
	private String createServiceSchema(String iwsName) {
		StringBuilder xmlSchema = new StringBuilder();
		xmlSchema.append("<");
		xmlSchema.append(RETRIEVE_IWS_BS);
		xmlSchema.append(">");
		xmlSchema.append("<iwsName>");
		xmlSchema.append(escapeXml(iwsName));
		xmlSchema.append("</iwsName>");
		xmlSchema.append("</");
		xmlSchema.append(RETRIEVE_IWS_BS);
		xmlSchema.append(">");
		return xmlSchema.toString();	
	}

	//escapes markup characters so the value can be used as XML element text
	private static String escapeXml(String value) {
		if(value == null){
			return null;
		}
		// The ampersand goes first, so the "&" inside "&lt;" and "&gt;" is not escaped again.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
