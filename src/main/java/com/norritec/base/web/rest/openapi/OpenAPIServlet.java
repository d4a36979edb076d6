/*
 * Serves OpenAPI documents through JAX-RS GET endpoints: one per inbound web service name, one per
 * external system and outbound message type, and one for a catalog of inbound services. Each spec
 * endpoint builds a small XML request from the escaped path values and the requested OpenAPI
 * version. It runs the F1-GetOpenAPISpec business service and returns the text of the response's
 * responseOpenAPISpec element, or "{}" when that element is absent. The /v2 routes reuse the same
 * handlers with the version fixed to "2". Every handler brackets its work with AggregatingLogger
 * start and completion calls and turns failures into traced REST error responses.
 */
package com.norritec.base.web.rest.openapi;

import com.norritec.base.web.rest.AbstractEJBRestServlet;
import com.norritec.base.web.rest.RestApplicationError;
import com.norritec.base.web.rest.RestApplicationException;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.AggregatingLogger;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.SecurityContext;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;

/**
 * The REST Endpoint to fetch open API documentation for a given Inbound / Outbound web service or for all inbound web services
 */
@Path ("/ouaf/openapi")
public class OpenAPIServlet  extends AbstractEJBRestServlet{
	
	// The template matches one path segment, so a two-segment path such as /ouaf/openapi/SYS/MSG
	// goes to getOpenAPISpecOutbound instead.
	@Path ("/{iwsName}")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Object getOpenAPISpec (
			@Context HttpServletRequest request, 
			@Context HttpServletResponse response, 
			@PathParam ("iwsName") String iwsName, 
			@Context HttpHeaders headers,
			@HeaderParam("version") String version,
			@Context SecurityContext sc){

		String action = OpenAPIServlet.class.getName() + " "  + iwsName;

		// The returned start time is passed back in the finally block so the completion entry
		// pairs with this start.
		long startTime = AggregatingLogger.logCallStart(request, action);

		// Stays null on success; the catch blocks set it so the finally block logs the failure
		// along with the call.
		Throwable appException = null;
		String oasVersion = "3"; // default version is 3

		// A version header that is present, even an empty one, replaces the default; only a
		// missing header keeps "3".
		if(version != null)
			oasVersion = version;

		Object result = null;

		try {
			initializeRequest (request, response, MediaType.APPLICATION_JSON, headers, sc);
			String xmlDoc = getXMLPayload (iwsName, oasVersion);
			traceRequest (xmlDoc);
			response.addHeader ("Access-Control-Allow-*", "*");
			// Returns only the OpenAPI text pulled out of the service's XML response, not the XML
			// itself.
			result = invokeBusinessService ("F1-GetOpenAPISpec", xmlDoc);
			traceResponse ((String) result);
			return result;
		}
		catch (OUAFApplicationError appErr) {
			appException = appErr;
			// Application errors become a RestApplicationError, and its response entity text is
			// traced before it is thrown to the JAX-RS runtime.
			RestApplicationError restApplicationError = new RestApplicationError (appErr, this);
			traceError ((String) restApplicationError.getResponse ().getEntity ());
			throw restApplicationError;
		}
		catch (Exception e) {
			appException = e;
			// Any other exception, including XML parse failures from invokeBusinessService,
			// becomes a RestApplicationException and is traced the same way.
			RestApplicationException restApplicationException = new RestApplicationException (e, this);
			traceError ((String) restApplicationException.getResponse ().getEntity ());
			throw restApplicationException;
		}
		finally {
			// Runs on success and on both failure paths, so each call started above is also logged
			// as completed.
			AggregatingLogger.logCallCompletion (response, action, startTime, appException);
		}
	}

	// The literal v2 segment gives this route precedence over the two-segment outbound template
	// under JAX-RS matching rules; the version header is ignored and "2" is always sent.
	@Path ("/v2/{iwsName}")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Object getOpenAPISpecV2(@Context HttpServletRequest request, @Context HttpServletResponse response, @PathParam ("iwsName") String iwsName, @Context HttpHeaders headers, @Context SecurityContext sc){
		return getOpenAPISpec(request, response, iwsName, headers, "2", sc);
	}

	@Path ("/{externalSystem}/{outboundMessageType}")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Object getOpenAPISpecOutbound(@Context HttpServletRequest request, @Context HttpServletResponse response, @PathParam ("externalSystem") String externalSystem, @PathParam ("outboundMessageType") String outboundMessageType, @Context HttpHeaders headers, @HeaderParam("version") String version, @Context SecurityContext sc){

		// The action joins both path values with a colon, for example "SYS:MSG" after the class
		// name.
		String action = OpenAPIServlet.class.getName() + " "  + externalSystem + ":" + outboundMessageType;

		long startTime = AggregatingLogger.logCallStart(request, action);

		Throwable appException = null;
		String oasVersion = "3"; // default version is 3

		if(version != null)
			oasVersion = version;

		Object result = null;

		try {
			initializeRequest (request, response, MediaType.APPLICATION_JSON, headers, sc);
			// The three-argument overload sends externalSystem and outboundMessageType in place of
			// a webServiceName.
			String xmlDoc = getXMLPayload (externalSystem, outboundMessageType, oasVersion);
			traceRequest (xmlDoc);
			response.addHeader ("Access-Control-Allow-*", "*");
			result = invokeBusinessService ("F1-GetOpenAPISpec", xmlDoc);
			traceResponse ((String) result);
			return result;
		}
		catch (OUAFApplicationError appErr) {
			appException = appErr;
			RestApplicationError restApplicationError = new RestApplicationError (appErr, this);
			traceError ((String) restApplicationError.getResponse ().getEntity ());
			throw restApplicationError;
		}
		catch (Exception e) {
			appException = e;
			RestApplicationException restApplicationException = new RestApplicationException (e, this);
			traceError ((String) restApplicationException.getResponse ().getEntity ());
			throw restApplicationException;

		}
		finally {
			AggregatingLogger.logCallCompletion (response, action, startTime, appException);
		}
	}

	// Same as the v2 inbound route: the literal segment outranks the three-segment templates, and
	// the version is fixed at "2".
	@Path ("/v2/{externalSystem}/{outboundMessageType}")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Object getOpenAPISpecOutboundV2(@Context HttpServletRequest request, @Context HttpServletResponse response, @PathParam ("externalSystem") String externalSystem, @PathParam ("outboundMessageType") String outboundMessageType, @Context HttpHeaders headers, @Context SecurityContext sc){
		return getOpenAPISpecOutbound(request, response, externalSystem, outboundMessageType, headers, "2", sc);
	}

	// The literal path outranks the two-segment outbound template, so /iws/catalog is not read as
	// external system "iws".
	@Path("/iws/catalog")
	@GET
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	public Object getOpenAPICatalog (
			@Context HttpServletRequest request, 
			@Context HttpServletResponse response, 
			@Context HttpHeaders headers,
			@HeaderParam(HttpHeaders.ACCEPT) String acceptableOutputMedia,
			@Context SecurityContext sc){

		String action = OpenAPIServlet.class.getName() + " : catalog";
		long startTime = AggregatingLogger.logCallStart(request, action);

		Throwable appException = null;

		Object result = null;

		try {

			// The client's Accept header value is passed in place of a fixed JSON type, since this
			// endpoint may produce JSON or XML.
			initializeRequest(request, response, acceptableOutputMedia, headers, sc);
			// The catalog service takes no inputs, so the request is just its empty root element.
			String xmlDoc = "<F1-IWSRestCatalog/>";
			traceRequest(xmlDoc);
			// Unlike the spec endpoints, the whole service output is converted to the output media
			// type, and no access-control header is added.
			result = invokeCatalogBS("F1-IWSRestCatalog", xmlDoc);
			traceResponse((String)result);

			return result;
		}
		catch (OUAFApplicationError appErr) {
			appException = appErr;
			RestApplicationError restApplicationError  = new RestApplicationError(appErr,this);
			traceError((String)restApplicationError.getResponse().getEntity());
			throw restApplicationError;
		}
		catch (Exception e) {
			appException = e;
			RestApplicationException restApplicationException = new RestApplicationException(e,this);
			traceError((String)restApplicationException.getResponse().getEntity());
			throw restApplicationException;
		}
		finally{
			AggregatingLogger.logCallCompletion(response, action, startTime, appException);

		}

	}

	// Parses the service's XML reply and returns the text of the root's responseOpenAPISpec child,
	// or "{}" when that child is missing. A reply that is not well-formed XML raises
	// DocumentException, which callers turn into a RestApplicationException.
	private Object invokeBusinessService(String busSvcCd, String xmlDoc) throws DocumentException  {
		String result = null;
		String openAPISpec = "{}";
		setContextValues();
		result = executeBS(busSvcCd, xmlDoc, true);
		Document busSvcResponseDoc = Dom4JHelper.parseText(result);
		Node schemaNode = busSvcResponseDoc.getRootElement();
		// A relative name selects only a direct child of the root element.
		Node responseDocNode = schemaNode.selectSingleNode("responseOpenAPISpec");
		if(responseDocNode != null)
			openAPISpec = responseDocNode.getText();
		return openAPISpec;
	}

	// Returns the entire service response converted to the media type from getOutputMediaType, not
	// a single extracted element.
	private Object invokeCatalogBS(String busSvcCd, String xmlDoc)
			throws XMLStreamException, FactoryConfigurationError, IOException {
		String result = null;
		setContextValues();
		result = executeBS(busSvcCd, xmlDoc, true);
		return convertXMLToOutputMedia(getOutputMediaType(), result);
	}

	// Builds the service request. For example, iwsName "A&B" becomes
	// <webServiceName>A&amp;B</webServiceName>.
	private String getXMLPayload(String iwsName, String version){
		String xmlDoc = "<F1-GetOpenAPISpec>" + "<webServiceName>"+escapeXml(iwsName)+"</webServiceName>"+"<openAPIVersion>"+escapeXml(version)+"</openAPIVersion>"+"</F1-GetOpenAPISpec>";
		return xmlDoc;
	}

	// For example, "S1", "M1" and "3" give
	// <F1-GetOpenAPISpec><externalSystem>S1</externalSystem><outboundMessageType>M1</outboundMessageType><openAPIVersion>3</openAPIVersion></F1-GetOpenAPISpec>.
	private String getXMLPayload(String externalSystem, String outboundMessageType, String version){
		String xmlDoc = "<F1-GetOpenAPISpec>" + "<externalSystem>"+escapeXml(externalSystem)+"</externalSystem>" + "<outboundMessageType>" + escapeXml(outboundMessageType) + "</outboundMessageType>"+"<openAPIVersion>"+escapeXml(version)+"</openAPIVersion>"+"</F1-GetOpenAPISpec>";
		return xmlDoc;
	}

	// Escapes request values so they cannot add markup to the service payload
	private static String escapeXml(String value){
		// A null input returns null, and string concatenation in the payload builders writes it as
		// the text "null".
		if(value == null)
			return null;
		// The ampersand is replaced first so entities produced by the later replacements are not
		// escaped again; for example, "<" becomes "&lt;" and not "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
