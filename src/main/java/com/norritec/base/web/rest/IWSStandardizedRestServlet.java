package com.norritec.base.web.rest;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.IWSRestVersion;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.SecurityContext;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Servlet implementation class IWSStandardizedRestServlet
 */
@SuppressWarnings("unused")
@Path("/apis")
public class IWSStandardizedRestServlet extends AbstractEJBRestServlet {
    /**
     * Schema type codes read from an operation's schemaType node; the handlers' switch uses them
     * to pick invokeServerScript, invokeBusinessService or invokeBusinessObject, and any other
     * value makes the handler return null.
     */
    private static final String SCRIPT_SCHEMA_TYPE = "F1SC";

    private static final String BUSINESS_SERVICE_SCHEMA_TYPE = "F1BS";

    private static final String BUSINESS_OBJECT_SCHEMA_TYPE = "F1BO";

    /**
     * Request-context variable name; each handler stores it with the value "xsd" so later
     * processing in the request sees the date-time format chosen for REST calls.
     */
    private static final String REST_DATE_TIME_FORMAT_HEADER = "RestDateTimeFormat";

    private static final String TIME_FORMAT_FROM_REST = "xsd";

    /**
     * Business service that getIwsDetails calls with the XML built by getSchema; its response
     * carries the service settings and the operation list that boDataXml keeps.
     */
    private static final String RETRIEVE_IWS_BS = "F1-RestIwsGetDetails";

    /**
     * Element names read from the detail response root by getIwsDetails and performURIValidations.
     */
    private static final String IWS_NAME_SCHEMA_NODE = "iwsName";

    private static final String IWS_RESOURCE_CATEGORY_URI_COMPONENT_SCHEMA_NODE = "resourceCategoryURIComponent";

    /**
     * Each element with this name under the detail root describes one operation, with child nodes
     * resourceURI, schemaName, schemaType, restHTTPMethod, operationName and transactionType.
     */
    private static final String IWS_SERVICE_OPERATION_SCHEMA_NODE = "operations";

    /**
     * Children of an operation; each one maps a path or query value onto an XPath of the request
     * document through the three node names below.
     */
    private static final String IWS_SERVICE_OPERATION_PARAMETER_SCHEMA_NODE = "operationParameters";

    private static final String RESOURCE_URI_SCHEMA_NODE = "resourceURI";

    private static final String SCHEMA_NAME_SCHEMA_NODE = "schemaName";

    private static final String SCHEMA_TYPE_SCHEMA_NODE = "schemaType";

    private static final String HTTP_METHOD_SCHEMA_NODE = "restHTTPMethod";

    private static final String ACTIVE_SWITCH_SCHEMA_NODE = "isActive";

    private static final String TRACE_SWITCH_SCHEMA_NODE = "isTracing";

    private static final String PARAMETER_SCHEMA_XPATH_SCHEMA_NODE = "parameterSchemaXpath";

    private static final String OPERATION_PARAMETER_TYPE_SCHEMA_NODE = "operationParameterType";

    private static final String PARAMETER_EXTERNAL_REFERENCE_SCHEMA_NODE = "parameterExternalReference";

    private static final String TRANSACTION_TYPE_SCHEMA_NODE = "transactionType";

    /**
     * Fallback when the request declares no character encoding; it becomes the value of
     * queryCharacterEncoding.
     */
    private static final String DEFAULT_CHARACTER_ENCODING = "UTF-8";

    /**
     * Parameter type codes: PATH values come from getPathParmsValuePair, QRY values from the query
     * string, and getIwsDocument ignores parameters with any other type.
     */
    private static final String PARM_TYPE_PATH = "PATH";

    private static final String PARM_TYPE_QUERY = "QRY";

    /**
     * Business service that throwApplicationError sends the XML from getApplicationErrorXml to.
     */
    private static final String APPLICATION_ERROR_BS = "F1-RethrowError";

    /**
     * Request-context variable under which invokeServerScript stores the verb code before running
     * the script.
     */
    private static final String HTTP_METHOD = "httpMethod";

    /**
     * Verb codes compared with each operation's restHTTPMethod in getOperation; PATCH and DELETE
     * use the four-letter codes "PTCH" and "DELT", and "DELT" is also checked as a transactionType
     * value in invokeBusinessObject.
     */
    private static final String HTTP_METHOD_POST = "POST";

    private static final String HTTP_METHOD_GET = "GET";

    private static final String HTTP_METHOD_PUT = "PUT";

    private static final String HTTP_METHOD_PATCH = "PTCH";

    private static final String HTTP_METHOD_DELETE = "DELT";

    /**
     * Key for the service's REST version in the details map; when the response has no such node
     * getIwsDetails stores DEFAULT_REST_VERSION.
     */
    private static final String IWSRESTVERSION = "iwsRestVersion";
    
    /**
     * Message category and numbers used only by sanitizePayload: ERROR_NUMBER_FOR_V1 when an F110
     * body lacks the schema-name key, ERROR_NUMBER_FOR_V2 when an F120 body already has it.
     */
    private static final int ERROR_CATEGORY = 11001;
    
    private static final int ERROR_NUMBER_FOR_V1 =5500;
    
    private static final int ERROR_NUMBER_FOR_V2  = 5501;
    
    /**
     * Map key under which sanitizePayload passes the schema name as the message parameter.
     */
    private static final String WILDCARD_01="01";
    
    /**
     * Equals IWSRestVersion.F120.name(), so a service whose details omit the version node takes
     * the F120 branches in sanitizePayload.
     */
    private static final String DEFAULT_REST_VERSION="F120";
    
    /**
     * Used both as the request header name and as the request-context variable; the handlers
     * replace the header value with the matched operation's own operationName before storing it.
     */
    private static final String OPERATION_NAME = "operationName";
    
    
    /**
     * Detail document from the latest getIwsDetails call on this instance; getOperation searches
     * its operations, so it is null until getIwsDetails has run.
     */
    private Document boDataXml = null;

    /**
     * Character encoding that getQueryParmValuePair uses to decode query names and values.
     */
    private String queryCharacterEncoding = DEFAULT_CHARACTER_ENCODING;

    /**
     * POST handler: the body is required, is converted to XML, and receives the path and query
     * values before dispatch; the script result is returned only after the finally block has
     * logged completion.
     */
    @Path("/{ownerURIComponent}/{resourceCategoryURIComponent}/{iwsURIComponent}/{iwsOperationURIComponent:.*}/")
    @POST
    @Consumes( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces( {MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Object executePostService(@Context HttpServletRequest request, @Context HttpServletResponse response,
            @PathParam("ownerURIComponent") String ownerURIComponent,
            @PathParam("resourceCategoryURIComponent") String resourceCategoryURIComponent,
            @PathParam("iwsURIComponent") String iwsURIComponent,
            @PathParam("iwsOperationURIComponent") String iwsOperationURIComponent, String payload,
            @Context HttpHeaders headers, @HeaderParam(OPERATION_NAME) String operationName,
            @HeaderParam("Accept") String acceptableOutputMedia, @Context SecurityContext sc) {
        // Runs first so that getRequestContext and getResponseType reflect this request before any
        // step can fail.
        initializeRequest(request, response, acceptableOutputMedia, headers, sc);
        Map<String, String> iwsDetails = new HashMap<String, String>();
        Throwable appException = null;
        String action = null;
        long startTime = 0;
        // Set before the try block, so it is in place even if the lookup steps below fail.
        getRequestContext().setVariable(REST_DATE_TIME_FORMAT_HEADER,
                TIME_FORMAT_FROM_REST);
        Object scriptResult;
        try {
        	
            // Only letters and digits pass, so the service segment is checked before it goes into
            // the lookup request; a failure raises an application error with the segment as its
            // parameter.
            sanitizeInput(iwsURIComponent);
        	
            // Besides returning the settings map, this stores the full detail document in
            // boDataXml, which getOperation reads further down.
            iwsDetails = getIwsDetails(iwsURIComponent, ownerURIComponent);
            String iwsRestVersion= (iwsDetails.get(IWSRESTVERSION));
            
            // From here on, error bodies built in the catch blocks use the type chosen from the
            // service's REST version and the Accept header; failures in the two steps above use
            // whatever type initializeRequest set.
            setResponseType(iwsRestVersion, acceptableOutputMedia);
            setTrace(iwsDetails.get(TRACE_SWITCH_SCHEMA_NODE));
            traceRequest(payload);
	
            // The category segment must equal the service's configured category exactly, with case
            // counting; a mismatch raises an error carrying the segment.
            performURIValidations(resourceCategoryURIComponent, iwsDetails);
            String iwsName = iwsDetails.get(IWS_NAME_SCHEMA_NODE);

            getRequestContext().setVariable(IWS_NAME_SCHEMA_NODE, iwsName);

            // For service "OrderSvc" and operation path "orders/42" this is the class name
            // followed by " OrderSvc:orders/42"; if a step above fails, action stays null and
            // startTime stays 0 when the finally block logs completion.
            action = IWSStandardizedRestServlet.class.getName() + " " + iwsName + ":" + iwsOperationURIComponent;
            startTime = AggregatingLogger.logCallStart(request, action);

            String isIwsActive = iwsDetails.get(ACTIVE_SWITCH_SCHEMA_NODE);

            // Only the exact text "true" counts as active; any other value, such as "TRUE", raises
            // an error carrying the service name, and null is returned if that call comes back.
            if (!isIwsActive.equals("true")) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsName);
                throwApplicationError(11002, 21028, messageParms);
                return null;
            }

            // Finds the first operation, in document order, whose verb code is POST and whose
            // resourceURI matches the operation path segment by segment.
            Node operation = getOperation(iwsOperationURIComponent, HTTP_METHOD_POST);

            // An unmatched path raises an error with the operation path as its parameter.
            if (operation == null) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsOperationURIComponent);
                throwApplicationError(11002, 21010, messageParms);
            }

            // Trimmed because the name is used as a JSON key, a document root name and the code of
            // the object, service or script to run.
            String schemaName = operation.valueOf(SCHEMA_NAME_SCHEMA_NODE).trim();
            // POST needs a non-blank body; the verb name is the message parameter.
            if (StringUtilities.isBlankOrNull(payload)) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(HTTP_METHOD_POST);
                throwApplicationError(11002, 21034, messageParms);
            }
            // JSON bodies are checked or wrapped by sanitizePayload first, so the JSON given to
            // the conversion has the schema name as its root key for F120 services.
            if(headers.getMediaType().isCompatible(MediaType.valueOf(MediaType.APPLICATION_JSON)))
            {
            	payload = sanitizePayload(payload,schemaName,iwsRestVersion);
            }
            // Either XML or JSON is turned into an XML string and parsed; a parse failure is a
            // DocumentException and ends in the generic catch.
            String payloadXml = convertPayloadToXML(headers.getMediaType(), payload);
            Document payloadDoc = Dom4JHelper.parseText(payloadXml);
            String schemaType = operation.valueOf(SCHEMA_TYPE_SCHEMA_NODE);

            // The request's declared encoding wins; a blank or missing one falls back to UTF-8.
            String characterEncoding = StringUtilities.notEmptyOrBlank(request.getCharacterEncoding()) ? request
                    .getCharacterEncoding() : DEFAULT_CHARACTER_ENCODING;

            String queryParmString = request.getQueryString();
            // getQueryParmValuePair splits the raw query string on "&" and "=" and then decodes
            // each name and value.
            queryCharacterEncoding = characterEncoding;

            // Adds path and query values to the parsed body; a value the body already holds at the
            // same XPath is kept, not overwritten.
            Document xmlDoc = getIwsDocument(payloadDoc, operation, iwsOperationURIComponent, queryParmString);
            // The header value is discarded here; the context always gets the operation's
            // configured name.
            operationName = operation.valueOf(IWSStandardizedRestServlet.OPERATION_NAME);
            getRequestContext().setVariable(OPERATION_NAME, operationName);
            // Business object and business service results return straight from inside the try,
            // while the finally block still runs; an unknown type returns null.
            switch (schemaType) {
                case BUSINESS_OBJECT_SCHEMA_TYPE:
                    return invokeBusinessObject(schemaName, xmlDoc.getRootElement().asXML(), operation
                            .valueOf(TRANSACTION_TYPE_SCHEMA_NODE).trim());
                case BUSINESS_SERVICE_SCHEMA_TYPE:
                    return invokeBusinessService(schemaName, xmlDoc.getRootElement().asXML());
                case SCRIPT_SCHEMA_TYPE:
                    // Kept in a local so it is returned after the finally block has logged the
                    // call.
                    scriptResult = invokeServerScript(schemaName, xmlDoc.getRootElement().asXML(), HTTP_METHOD_POST);
                    break;
                default:
                    return null;
            }
        } catch (OUAFApplicationError appErr) {
            appException = appErr;
            RestApplicationError restApplicationError = new RestApplicationError(appErr, this, getResponseType());
            traceError((String) restApplicationError.getResponse().getEntity());
            throw restApplicationError;
        } catch (Exception e) {
            appException = e;
            RestApplicationException restApplicationException = new RestApplicationException(e, this, getResponseType());
            traceError((String) restApplicationException.getResponse().getEntity());
            throw restApplicationException;
        } finally {
            // Runs on success and on every failure, with appException null only when nothing was
            // thrown.
            AggregatingLogger.logCallCompletion(response, action, startTime, appException);
        }
        return scriptResult;
    }

    /**
     * GET handler: there is no body, so the request document holds only path and query values
     * under a root named after the schema.
     */
    @Path("/{ownerURIComponent}/{resourceCategoryURIComponent}/{iwsURIComponent}/{iwsOperationURIComponent:.*}/")
    @GET
    @Consumes( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces( {MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Object executeGetService(@Context HttpServletRequest request, @Context HttpServletResponse response,
            @PathParam("ownerURIComponent") String ownerURIComponent,
            @PathParam("resourceCategoryURIComponent") String resourceCategoryURIComponent,
            @PathParam("iwsURIComponent") String iwsURIComponent,
            @PathParam("iwsOperationURIComponent") String iwsOperationURIComponent, @Context HttpHeaders headers,
            @HeaderParam(OPERATION_NAME) String operationName, @HeaderParam("Accept") String acceptableOutputMedia,
            @Context SecurityContext sc) {
        initializeRequest(request, response, acceptableOutputMedia, headers, sc);
        Map<String, String> iwsDetails = new HashMap<String, String>();
        Throwable appException = null;
        String action = null;
        long startTime = 0;
        getRequestContext().setVariable(REST_DATE_TIME_FORMAT_HEADER,
                TIME_FORMAT_FROM_REST);
        Object scriptResult;
        try {
        	
        	sanitizeInput(iwsURIComponent);
        	
            iwsDetails = getIwsDetails(iwsURIComponent, ownerURIComponent);
            String iwsRestVersion= (iwsDetails.get(IWSRESTVERSION));
            
            setResponseType(iwsRestVersion, acceptableOutputMedia);
            setTrace(iwsDetails.get(TRACE_SWITCH_SCHEMA_NODE));
            // Traces the four path segments joined with "/" because there is no body to trace.
            traceRequest(ownerURIComponent + "/" + resourceCategoryURIComponent + "/" + iwsURIComponent + "/"
                    + iwsOperationURIComponent);

            performURIValidations(resourceCategoryURIComponent, iwsDetails);
            String iwsName = iwsDetails.get(IWS_NAME_SCHEMA_NODE);

            getRequestContext().setVariable(IWS_NAME_SCHEMA_NODE, iwsName);

            action = IWSStandardizedRestServlet.class.getName() + " " + iwsName + ":" + iwsOperationURIComponent;
            startTime = AggregatingLogger.logCallStart(request, action);

            String isIwsActive = iwsDetails.get(ACTIVE_SWITCH_SCHEMA_NODE);

            if (!isIwsActive.equals("true")) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsName);
                throwApplicationError(11002, 21028, messageParms);
                return null;
            }

            // Matches only operations whose verb code is GET.
            Node operation = getOperation(iwsOperationURIComponent, HTTP_METHOD_GET);

            if (operation == null) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsOperationURIComponent);
                throwApplicationError(11002, 21010, messageParms);
            }

            String schemaName = operation.valueOf(SCHEMA_NAME_SCHEMA_NODE).trim();

            String characterEncoding = StringUtilities.notEmptyOrBlank(request.getCharacterEncoding()) ? request
                    .getCharacterEncoding() : DEFAULT_CHARACTER_ENCODING;

            String queryParmString = request.getQueryString();
            queryCharacterEncoding = characterEncoding;

            String schemaType = operation.valueOf(SCHEMA_TYPE_SCHEMA_NODE);

            // Passing null makes getIwsDocument create a fresh document whose root element is the
            // schema name.
            Document xmlDoc = getIwsDocument(null, operation, iwsOperationURIComponent, queryParmString);
            // Logs the assembled request XML as a debug trace before dispatch.
            traceRequestAsDebug(xmlDoc.getRootElement().asXML());
            operationName = operation.valueOf(IWSStandardizedRestServlet.OPERATION_NAME);
            getRequestContext().setVariable(OPERATION_NAME, operationName);
            switch (schemaType) {
                case BUSINESS_OBJECT_SCHEMA_TYPE:
                    return invokeBusinessObject(schemaName, xmlDoc.getRootElement().asXML(), operation
                            .valueOf(TRANSACTION_TYPE_SCHEMA_NODE).trim());
                case BUSINESS_SERVICE_SCHEMA_TYPE:
                    return invokeBusinessService(schemaName, xmlDoc.getRootElement().asXML());
                case SCRIPT_SCHEMA_TYPE:
                    scriptResult = invokeServerScript(schemaName, xmlDoc.getRootElement().asXML(), HTTP_METHOD_GET);
                    break;
                default:
                    return null;
            }

        } catch (OUAFApplicationError appErr) {
            appException = appErr;
            RestApplicationError restApplicationError = new RestApplicationError(appErr, this, getResponseType());
            traceError((String) restApplicationError.getResponse().getEntity());
            throw restApplicationError;
        } catch (Exception e) {
            appException = e;
            RestApplicationException restApplicationException = new RestApplicationException(e, this, getResponseType());
            traceError((String) restApplicationException.getResponse().getEntity());
            throw restApplicationException;
        } finally {
            AggregatingLogger.logCallCompletion(response, action, startTime, appException);
        }
        return scriptResult;
    }

    /**
     * PUT handler: same flow as POST except that an empty body is allowed and the content type is
     * null-checked before the JSON test.
     */
    @Path("/{ownerURIComponent}/{resourceCategoryURIComponent}/{iwsURIComponent}/{iwsOperationURIComponent:.*}/")
    @PUT
    @Consumes( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces( {MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Object executePutService(@Context HttpServletRequest request, @Context HttpServletResponse response,
            @PathParam("ownerURIComponent") String ownerURIComponent,
            @PathParam("resourceCategoryURIComponent") String resourceCategoryURIComponent,
            @PathParam("iwsURIComponent") String iwsURIComponent,
            @PathParam("iwsOperationURIComponent") String iwsOperationURIComponent, String payload,
            @Context HttpHeaders headers, @HeaderParam(OPERATION_NAME) String operationName,
            @HeaderParam("Accept") String acceptableOutputMedia, @Context SecurityContext sc) {
        initializeRequest(request, response, acceptableOutputMedia, headers, sc);
        Map<String, String> iwsDetails = new HashMap<String, String>();
        Throwable appException = null;
        String action = null;
        long startTime = 0;
        getRequestContext().setVariable(REST_DATE_TIME_FORMAT_HEADER,
                TIME_FORMAT_FROM_REST);
        Object scriptResult;
        try {

        	sanitizeInput(iwsURIComponent);
            iwsDetails = getIwsDetails(iwsURIComponent, ownerURIComponent);
            String iwsRestVersion= (iwsDetails.get(IWSRESTVERSION));
             
            setResponseType(iwsRestVersion, acceptableOutputMedia);
            setTrace(iwsDetails.get(TRACE_SWITCH_SCHEMA_NODE));
            traceRequest(payload);

            performURIValidations(resourceCategoryURIComponent, iwsDetails);
            String iwsName = iwsDetails.get(IWS_NAME_SCHEMA_NODE);

            getRequestContext().setVariable(IWS_NAME_SCHEMA_NODE, iwsName);

            action = IWSStandardizedRestServlet.class.getName() + " " + iwsName + ":" + iwsOperationURIComponent;
            startTime = AggregatingLogger.logCallStart(request, action);

            String isIwsActive = iwsDetails.get(ACTIVE_SWITCH_SCHEMA_NODE);

            if (!isIwsActive.equals("true")) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsName);
                throwApplicationError(11002, 21028, messageParms);
                return null;
            }

            // Matches only operations whose verb code is PUT.
            Node operation = getOperation(iwsOperationURIComponent, HTTP_METHOD_PUT);

            if (operation == null) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsOperationURIComponent);
                throwApplicationError(11002, 21010, messageParms);
            }

            String schemaName = operation.valueOf(SCHEMA_NAME_SCHEMA_NODE).trim();

            String characterEncoding = StringUtilities.notEmptyOrBlank(request.getCharacterEncoding()) ? request
                    .getCharacterEncoding() : DEFAULT_CHARACTER_ENCODING;

            String queryParmString = request.getQueryString();
            queryCharacterEncoding = characterEncoding;

            // The null check covers a request sent without a Content-Type header, which then skips
            // JSON handling.
            if(headers.getMediaType() != null && headers.getMediaType().isCompatible(MediaType.valueOf(MediaType.APPLICATION_JSON)))
            {
            	payload = sanitizePayload(payload,schemaName,iwsRestVersion);
            }
            
            Document payloadDoc = null;
            // A blank body leaves payloadDoc null, so getIwsDocument builds the document from path
            // and query values alone.
            if (StringUtilities.notEmptyOrBlank(payload)) {
                String payloadXml = convertPayloadToXML(headers.getMediaType(), payload);
                payloadDoc = Dom4JHelper.parseText(payloadXml);
            }

            String schemaType = operation.valueOf(SCHEMA_TYPE_SCHEMA_NODE);

            Document xmlDoc = getIwsDocument(payloadDoc, operation, iwsOperationURIComponent, queryParmString);
            operationName = operation.valueOf(IWSStandardizedRestServlet.OPERATION_NAME);
            getRequestContext().setVariable(OPERATION_NAME, operationName);
            switch (schemaType) {
                case BUSINESS_OBJECT_SCHEMA_TYPE:
                    return invokeBusinessObject(schemaName, xmlDoc.getRootElement().asXML(), operation
                            .valueOf(TRANSACTION_TYPE_SCHEMA_NODE).trim());
                case BUSINESS_SERVICE_SCHEMA_TYPE:
                    return invokeBusinessService(schemaName, xmlDoc.getRootElement().asXML());
                case SCRIPT_SCHEMA_TYPE:
                    scriptResult = invokeServerScript(schemaName, xmlDoc.getRootElement().asXML(), HTTP_METHOD_PUT);
                    break;
                default:
                    return null;
            }
        } catch (OUAFApplicationError appErr) {
            appException = appErr;
            RestApplicationError restApplicationError = new RestApplicationError(appErr, this, getResponseType());
            traceError((String) restApplicationError.getResponse().getEntity());
            throw restApplicationError;
        } catch (Exception e) {
            appException = e;
            RestApplicationException restApplicationException = new RestApplicationException(e, this, getResponseType());
            traceError((String) restApplicationException.getResponse().getEntity());
            throw restApplicationException;
        } finally {
            AggregatingLogger.logCallCompletion(response, action, startTime, appException);
        }
        return scriptResult;
    }

    /**
     * PATCH handler: same flow as PUT, looking up operations whose verb code is "PTCH".
     */
    @Path("/{ownerURIComponent}/{resourceCategoryURIComponent}/{iwsURIComponent}/{iwsOperationURIComponent:.*}/")
    @PATCH
    @Consumes( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces( {MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Object executePatchService(@Context HttpServletRequest request, @Context HttpServletResponse response,
            @PathParam("ownerURIComponent") String ownerURIComponent,
            @PathParam("resourceCategoryURIComponent") String resourceCategoryURIComponent,
            @PathParam("iwsURIComponent") String iwsURIComponent,
            @PathParam("iwsOperationURIComponent") String iwsOperationURIComponent, String payload,
            @Context HttpHeaders headers, @HeaderParam(OPERATION_NAME) String operationName,
            @HeaderParam("Accept") String acceptableOutputMedia, @Context SecurityContext sc) {
        initializeRequest(request, response, acceptableOutputMedia, headers, sc);
        Map<String, String> iwsDetails = new HashMap<String, String>();
        Throwable appException = null;
        String action = null;
        long startTime = 0;
        Object scriptResult;
        try {
        	
        	sanitizeInput(iwsURIComponent);
        	
            iwsDetails = getIwsDetails(iwsURIComponent, ownerURIComponent);
            String iwsRestVersion= (iwsDetails.get(IWSRESTVERSION));
            
            setResponseType(iwsRestVersion, acceptableOutputMedia);
            setTrace(iwsDetails.get(TRACE_SWITCH_SCHEMA_NODE));
            traceRequest(payload);

            performURIValidations(resourceCategoryURIComponent, iwsDetails);
            String iwsName = iwsDetails.get(IWS_NAME_SCHEMA_NODE);

            getRequestContext().setVariable(IWS_NAME_SCHEMA_NODE, iwsName);

            action = IWSStandardizedRestServlet.class.getName() + " " + iwsName + ":" + iwsOperationURIComponent;
            startTime = AggregatingLogger.logCallStart(request, action);
            // Here the date-time format variable is set after the call start is logged, so it is
            // not set if an earlier step fails.
            getRequestContext().setVariable(REST_DATE_TIME_FORMAT_HEADER,
                    TIME_FORMAT_FROM_REST);
            String isIwsActive = iwsDetails.get(ACTIVE_SWITCH_SCHEMA_NODE);

            if (!isIwsActive.equals("true")) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsName);
                throwApplicationError(11002, 21028, messageParms);
                return null;
            }

            // Operations are stored with the four-letter code, so the lookup passes "PTCH" rather
            // than "PATCH".
            Node operation = getOperation(iwsOperationURIComponent, HTTP_METHOD_PATCH);

            if (operation == null) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsOperationURIComponent);
                throwApplicationError(11002, 21010, messageParms);
            }

            String schemaName = operation.valueOf(SCHEMA_NAME_SCHEMA_NODE).trim();

            String characterEncoding = StringUtilities.notEmptyOrBlank(request.getCharacterEncoding()) ? request
                    .getCharacterEncoding() : DEFAULT_CHARACTER_ENCODING;

            String queryParmString = request.getQueryString();
            queryCharacterEncoding = characterEncoding;

            if(headers.getMediaType() != null && headers.getMediaType().isCompatible(MediaType.valueOf(MediaType.APPLICATION_JSON)))
            {
            	// Runs only for JSON content; an XML body goes to the conversion unchanged.
            	payload = sanitizePayload(payload,schemaName,iwsRestVersion);
            }
            Document payloadDoc = null;
            if (StringUtilities.notEmptyOrBlank(payload)) {
                String payloadXml = convertPayloadToXML(headers.getMediaType(), payload);
                payloadDoc = Dom4JHelper.parseText(payloadXml);
            }

            String schemaType = operation.valueOf(SCHEMA_TYPE_SCHEMA_NODE);

            Document xmlDoc = getIwsDocument(payloadDoc, operation, iwsOperationURIComponent, queryParmString);
            operationName = operation.valueOf(IWSStandardizedRestServlet.OPERATION_NAME);
            getRequestContext().setVariable(OPERATION_NAME, operationName);
            switch (schemaType) {
                case BUSINESS_OBJECT_SCHEMA_TYPE:
                    return invokeBusinessObject(schemaName, xmlDoc.getRootElement().asXML(), operation
                            .valueOf(TRANSACTION_TYPE_SCHEMA_NODE).trim());
                case BUSINESS_SERVICE_SCHEMA_TYPE:
                    return invokeBusinessService(schemaName, xmlDoc.getRootElement().asXML());
                case SCRIPT_SCHEMA_TYPE:
                    // The script receives "PTCH" as the verb code in the request context.
                    scriptResult = invokeServerScript(schemaName, xmlDoc.getRootElement().asXML(), HTTP_METHOD_PATCH);
                    break;
                default:
                    return null;
            }
        } catch (OUAFApplicationError appErr) {
            appException = appErr;
            RestApplicationError restApplicationError = new RestApplicationError(appErr, this, getResponseType());
            traceError((String) restApplicationError.getResponse().getEntity());
            throw restApplicationError;
        } catch (Exception e) {
            appException = e;
            RestApplicationException restApplicationException = new RestApplicationException(e, this, getResponseType());
            traceError((String) restApplicationException.getResponse().getEntity());
            throw restApplicationException;
        } finally {
            AggregatingLogger.logCallCompletion(response, action, startTime, appException);
        }
        return scriptResult;
    }

    /**
     * DELETE handler: same flow as PATCH, including an optional body, looking up operations whose
     * verb code is "DELT".
     */
    @Path("/{ownerURIComponent}/{resourceCategoryURIComponent}/{iwsURIComponent}/{iwsOperationURIComponent:.*}/")
    @DELETE
    @Consumes( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces( {MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
    public Object executeDeleteService(@Context HttpServletRequest request, @Context HttpServletResponse response,
            @PathParam("ownerURIComponent") String ownerURIComponent,
            @PathParam("resourceCategoryURIComponent") String resourceCategoryURIComponent,
            @PathParam("iwsURIComponent") String iwsURIComponent,
            @PathParam("iwsOperationURIComponent") String iwsOperationURIComponent, String payload,
            @Context HttpHeaders headers, @HeaderParam(OPERATION_NAME) String operationName,
            @HeaderParam("Accept") String acceptableOutputMedia, @Context SecurityContext sc) {
        initializeRequest(request, response, acceptableOutputMedia, headers, sc);
        Map<String, String> iwsDetails = new HashMap<String, String>();
        Throwable appException = null;
        String action = null;
        long startTime = 0;
        Object scriptResult;
        try {
        	sanitizeInput(iwsURIComponent);
            iwsDetails = getIwsDetails(iwsURIComponent, ownerURIComponent);
            String iwsRestVersion= (iwsDetails.get(IWSRESTVERSION));
            
            setResponseType(iwsRestVersion, acceptableOutputMedia);
            setTrace(iwsDetails.get(TRACE_SWITCH_SCHEMA_NODE));
            traceRequest(payload);

            performURIValidations(resourceCategoryURIComponent, iwsDetails);
            String iwsName = iwsDetails.get(IWS_NAME_SCHEMA_NODE);

            getRequestContext().setVariable(IWS_NAME_SCHEMA_NODE, iwsName);

            action = IWSStandardizedRestServlet.class.getName() + " " + iwsName + ":" + iwsOperationURIComponent;
            startTime = AggregatingLogger.logCallStart(request, action);
            // As in PATCH, this context variable is set only once logging has started.
            getRequestContext().setVariable(REST_DATE_TIME_FORMAT_HEADER,
                    TIME_FORMAT_FROM_REST);
            String isIwsActive = iwsDetails.get(ACTIVE_SWITCH_SCHEMA_NODE);

            if (!isIwsActive.equals("true")) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsName);
                throwApplicationError(11002, 21028, messageParms);
                return null;
            }

            // Operations are stored with the four-letter code, so the lookup passes "DELT".
            Node operation = getOperation(iwsOperationURIComponent, HTTP_METHOD_DELETE);

            if (operation == null) {
                List<String> messageParms = new ArrayList<String>();
                messageParms.add(iwsOperationURIComponent);
                throwApplicationError(11002, 21010, messageParms);
            }

            String schemaName = operation.valueOf(SCHEMA_NAME_SCHEMA_NODE).trim();

            String characterEncoding = StringUtilities.notEmptyOrBlank(request.getCharacterEncoding()) ? request
                    .getCharacterEncoding() : DEFAULT_CHARACTER_ENCODING;

            String queryParmString = request.getQueryString();
            queryCharacterEncoding = characterEncoding;

            if(headers.getMediaType() != null && headers.getMediaType().isCompatible(MediaType.valueOf(MediaType.APPLICATION_JSON)))
            {
            	payload = sanitizePayload(payload,schemaName,iwsRestVersion);
            }
            Document payloadDoc = null;
            if (StringUtilities.notEmptyOrBlank(payload)) {
                String payloadXml = convertPayloadToXML(headers.getMediaType(), payload);
                payloadDoc = Dom4JHelper.parseText(payloadXml);
            }

            String schemaType = operation.valueOf(SCHEMA_TYPE_SCHEMA_NODE);

            Document xmlDoc = getIwsDocument(payloadDoc, operation, iwsOperationURIComponent, queryParmString);
            operationName = operation.valueOf(IWSStandardizedRestServlet.OPERATION_NAME);
            getRequestContext().setVariable(OPERATION_NAME, operationName);
            switch (schemaType) {
                case BUSINESS_OBJECT_SCHEMA_TYPE:
                    return invokeBusinessObject(schemaName, xmlDoc.getRootElement().asXML(), operation
                            .valueOf(TRANSACTION_TYPE_SCHEMA_NODE).trim());
                case BUSINESS_SERVICE_SCHEMA_TYPE:
                    return invokeBusinessService(schemaName, xmlDoc.getRootElement().asXML());
                case SCRIPT_SCHEMA_TYPE:
                    scriptResult = invokeServerScript(schemaName, xmlDoc.getRootElement().asXML(), HTTP_METHOD_DELETE);
                    break;
                default:
                    return null;
            }
        } catch (OUAFApplicationError appErr) {
            appException = appErr;
            RestApplicationError restApplicationError = new RestApplicationError(appErr, this, getResponseType());
            traceError((String) restApplicationError.getResponse().getEntity());
            throw restApplicationError;
        } catch (Exception e) {
            appException = e;
            RestApplicationException restApplicationException = new RestApplicationException(e, this, getResponseType());
            traceError((String) restApplicationException.getResponse().getEntity());
            throw restApplicationException;
        } finally {
            AggregatingLogger.logCallCompletion(response, action, startTime, appException);
        }
        return scriptResult;
    }

    /**
     * Requires one or more ASCII letters or digits: "Orders1" passes, while "orders-1",
     * "orders%2F1" and an empty string raise an error carrying the input; the pattern is compiled
     * on each call.
     */
    private void sanitizeInput(String input) {
    	String regex = "^[a-zA-Z0-9]+$";
    	Pattern pattern = Pattern.compile(regex);
    	Matcher matcher = pattern.matcher(input);
    	if(!matcher.matches()) {
    		List<String> messageParms = new ArrayList<String>();
            messageParms.add(input);
            throwApplicationError(11002, 21033, messageParms);
    	}
	}

	/**
	 * Fills the request document from the operation's parameters. With parameters {xpath
	 * "orderId", PATH, ref "orderId"} and {xpath "filter/status", QRY, ref "status"}, resource URI
	 * "/orders/{orderId}", path "orders/42" and query "status=open", the result is a schema-named
	 * root holding orderId 42 and filter/status open. A query parameter absent from the request is
	 * skipped; the given document is changed in place and returned.
	 */
	private Document getIwsDocument(Document doc, Node operation, String iwsOperationURIComponent,
            String queryParmString) {
        if (doc == null) {
            String schemaName = operation.valueOf(SCHEMA_NAME_SCHEMA_NODE);
            doc = Dom4JHelper.createDocument(schemaName);
        }

        // Safe to split by position here because getOperation has already matched the path against
        // this operation's resourceURI.
        Map<String, String> pathParms = getPathParmsValuePair(operation, iwsOperationURIComponent);

        Map<String, String> queryParms = getQueryParmValuePair(queryParmString);

        List<Node> operationParms = operation.selectNodes(IWS_SERVICE_OPERATION_PARAMETER_SCHEMA_NODE);

        for (Node parm : operationParms) {

            String xpath = parm.valueOf(PARAMETER_SCHEMA_XPATH_SCHEMA_NODE);
            String parmType = parm.valueOf(OPERATION_PARAMETER_TYPE_SCHEMA_NODE);
            String externalRef = parm.valueOf(PARAMETER_EXTERNAL_REFERENCE_SCHEMA_NODE);

            // Path values are inserted even when the map has no entry for the reference.
            if (parmType.equals(PARM_TYPE_PATH)) {
                String value = pathParms.get(externalRef);
                insertNodeToDocument(doc, xpath, value);
            } else if (parmType.equals(PARM_TYPE_QUERY)) {
                String value = queryParms.get(externalRef);
                if (value != null)
                    insertNodeToDocument(doc, xpath, value);
            }
        }
        return doc;
    }

    // Maps each {placeholder} of the operation's resource URI to the matching segment of the request URI
    private Map<String, String> getPathParmsValuePair(Node operation, String iwsOperationURIComponent) {
        String[] uriComponentSplit = iwsOperationURIComponent.split("\\/");
        String[] operationSplit = (operation.valueOf(RESOURCE_URI_SCHEMA_NODE).substring(1)).split("\\/");
        Map<String, String> pathParms = new HashMap<String, String>();

        for (int i = 0; i < operationSplit.length; i++) {
            if (operationSplit[i].startsWith("{")) {
                // The name is the text between "{" and the first "}", so "{orderId}" gives
                // "orderId".
                String externalRef = operationSplit[i].substring(1, operationSplit[i].indexOf("}"));
                pathParms.put(externalRef, uriComponentSplit[i]);
            }
        }
        return pathParms;
    }

    /**
     * Splits a raw query string into name/value pairs and decodes each. Example: "status=open&page=2"
     * gives {status=open, page=2}. A pair without a value gets an empty value; "a=b=c"
     * keeps only "b". A repeated name keeps its last value. A blank string gives an empty map.
     */
    private Map<String, String> getQueryParmValuePair(String queryParmString) {
        Map<String, String> queryParms = new HashMap<String, String>();
        if (StringUtilities.notEmptyOrBlank(queryParmString)) {
            String[] queryParameters = queryParmString.split("&");
            for (int i = 0; i < queryParameters.length; i++) {
                String[] queryParmPair = queryParameters[i].split("=");
                // Names are decoded as well as values, so "order%5Fid=1" yields the key
                // "order_id".
                queryParms.put(decodeQueryComponent(queryParmPair[0]),
                        queryParmPair.length > 1 ? decodeQueryComponent(queryParmPair[1]) : "");
            }
        }
        return queryParms;
		}

    /**
     * Decodes "%XX" escapes and turns "+" into a space with the encoding the handler stored;
     * "a%20b" becomes "a b". A malformed escape makes URLDecoder throw IllegalArgumentException,
     * and an unsupported encoding is rethrown as one, so both end in the handler's generic catch.
     */
    private String decodeQueryComponent(String value) {
        try {
            return URLDecoder.decode(value, queryCharacterEncoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Walks the "/"-separated XPath from the root, creating each missing step as a child element,
     * then sets the text only if the last node is blank. For "filter/status" with "open" on an
     * empty root, it creates filter and then status; if the body already had status "closed", it
     * stays "closed".
     */
    private void insertNodeToDocument(Document doc, String xpath, String value) {
        String[] nodes = xpath.split("\\/");
        Node finalNode = doc.getRootElement();
        for (int i = 0; i < nodes.length; i++) {
            String nodeXpath = nodes[i];
            // Each step is evaluated by selectSingleNode relative to the current node, and the
            // same text is used as the new element's name, so a plain element name is found and
            // created alike.
            if (finalNode.selectSingleNode(nodeXpath) == null) {
                // The cast holds because the current node is the root or an element found or added
                // in an earlier pass.
                Element finalElem = (Element) finalNode;
                finalElem.add(Dom4JHelper.createElement(nodeXpath));
            }
            finalNode = finalNode.selectSingleNode(nodeXpath);
        }

        // The blank check gives body values priority over path and query values.
        if (StringUtilities.isBlankOrNull(finalNode.getText()))
            finalNode.setText(value);
    }

    /**
     * Scans boDataXml's operations in document order and returns the first with the given verb
     * code and a matching resource URI, or null. substring(1) drops the leading "/"; an empty
     * resourceURI makes it throw, ending in the handler's generic catch.
     */
    private Node getOperation(String iwsOperationURIComponent, String httpMethod) {
        List<Node> iwsServiceOperations = boDataXml.getRootElement().selectNodes(IWS_SERVICE_OPERATION_SCHEMA_NODE);
        Iterator<Node> operationsIter = iwsServiceOperations.iterator();
        while (operationsIter.hasNext()) {
            Node operationNode = operationsIter.next();
            if (!operationNode.valueOf(HTTP_METHOD_SCHEMA_NODE).equals(httpMethod))
                continue;
            String operationURIComponent = operationNode.valueOf(RESOURCE_URI_SCHEMA_NODE).substring(1);
            if (validateOperationUriComponent(iwsOperationURIComponent, operationURIComponent))
                return operationNode;
        }
        return null;
    }

    /**
     * Compares segment by segment: "{...}" segments match anything and others must match exactly.
     * Against "orders/{id}/items", "orders/42/items" is true, "orders/42/lines" fails at the third
     * segment, and "orders/42" fails on the count. String.split drops trailing empty strings, so
     * "orders/42/" splits like "orders/42".
     */
    private boolean validateOperationUriComponent(String iwsOperationURIComponent, String operationURIComponent) {
        String[] uriComponentSplit = iwsOperationURIComponent.split("\\/");
        String[] operationSplit = (operationURIComponent).split("\\/");

        if (operationSplit.length != uriComponentSplit.length)
            return false;
        int i = 0;
        for (; i < operationSplit.length; i++) {
            if (operationSplit[i].startsWith("{"))
                continue;
            if (operationSplit[i].equals(uriComponentSplit[i]))
                continue;
            else
                break;
        }
        // The loop reaches the full length only if no segment broke it.
        if (i == operationSplit.length)
            return true;
        else
            return false;
    }

    /**
     * Builds the detail lookup request; with "OrderSvc" and owner "own1" the result is the service
     * root wrapping uriComponent OrderSvc and ownerURIComponent own1, with both values escaped
     * first.
     */
    private String getSchema(String iwsUriComponent, String iwsOwnerUriComponent) {
        StringBuilder xmlSchema = new StringBuilder();
        xmlSchema.append("<");
        xmlSchema.append(RETRIEVE_IWS_BS);
        xmlSchema.append(">");
        xmlSchema.append("<uriComponent>");
        xmlSchema.append(escapeXml(iwsUriComponent));
        xmlSchema.append("</uriComponent>");
        xmlSchema.append("<ownerURIComponent>");
        xmlSchema.append(escapeXml(iwsOwnerUriComponent));
        xmlSchema.append("</ownerURIComponent>");
        xmlSchema.append("</");
        xmlSchema.append(RETRIEVE_IWS_BS);
        xmlSchema.append(">");
        return xmlSchema.toString();
    }

    // Escapes XML special characters in values taken from the request
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Calls the lookup service, parses its reply and copies four settings into a map, adding the
     * REST version or its default. Each of those four nodes must be present, because a missing one
     * makes getText fail on null and the request ends in the generic catch. The parsed reply is
     * also kept in boDataXml for getOperation.
     */
    private Map<String, String> getIwsDetails(String iwsUriComponent, String iwsOwnerUriComponent)
            throws DocumentException {
        String xmlRequest = getSchema(iwsUriComponent, iwsOwnerUriComponent);
        String result = executeBS(RETRIEVE_IWS_BS, xmlRequest, true);
        Document iwsDetails = Dom4JHelper.parseText(result);
        Node schemaNode = iwsDetails.getRootElement();
        Map<String, String> detailsMap = new HashMap<String, String>();
        detailsMap.put(IWS_NAME_SCHEMA_NODE, schemaNode.selectSingleNode(IWS_NAME_SCHEMA_NODE).getText());
        detailsMap.put(IWS_RESOURCE_CATEGORY_URI_COMPONENT_SCHEMA_NODE,
                schemaNode.selectSingleNode(IWS_RESOURCE_CATEGORY_URI_COMPONENT_SCHEMA_NODE).getText());
        detailsMap.put(ACTIVE_SWITCH_SCHEMA_NODE, schemaNode.selectSingleNode(ACTIVE_SWITCH_SCHEMA_NODE).getText());
        detailsMap.put(TRACE_SWITCH_SCHEMA_NODE, schemaNode.selectSingleNode(TRACE_SWITCH_SCHEMA_NODE).getText());
        if(null==schemaNode.selectSingleNode(IWSRESTVERSION))
        detailsMap.put(IWSRESTVERSION, DEFAULT_REST_VERSION);
        
        else
        detailsMap.put(IWSRESTVERSION, schemaNode.selectSingleNode(IWSRESTVERSION).getText());
        
        // Overwrites the previous request's document on this instance.
        boDataXml = iwsDetails;
        return detailsMap;
    }

    /**
     * Hands the message to the error business service; callers treat this as the end of the
     * request, and the inactive-service branches return null in case the call comes back.
     */
    private void throwApplicationError(int messageCategory, int messageNumber, List<String> messageParms) {
        executeBS(APPLICATION_ERROR_BS, getApplicationErrorXml(messageCategory, messageNumber, messageParms), true);
    }

    /**
     * With category 11002, number 21028 and parameters ["OrderSvc"], this gives the error service
     * root holding messageCategory 11002, messageNumber 21028 and one parameters entry of type MSG
     * with value OrderSvc. An empty list yields an empty messageParameters element; each value is
     * escaped.
     */
    private String getApplicationErrorXml(int messageCategory, int messageNumber, List<String> messageParms) {
        StringBuilder appErrorXml = new StringBuilder();
        appErrorXml.append("<");
        appErrorXml.append(APPLICATION_ERROR_BS);
        appErrorXml.append(">");
        appErrorXml.append("<messageCategory>");
        appErrorXml.append(messageCategory);
        appErrorXml.append("</messageCategory>");
        appErrorXml.append("<messageNumber>");
        appErrorXml.append(messageNumber);
        appErrorXml.append("</messageNumber>");
        appErrorXml.append("<messageParameters>");
        for (String messageParm : messageParms) {
            appErrorXml.append("<parameters>");
            appErrorXml.append("<parameterType>MSG</parameterType>");
            appErrorXml.append("<parameterValue>");
            appErrorXml.append(escapeXml(messageParm));
            appErrorXml.append("</parameterValue>");
            appErrorXml.append("</parameters>");
        }
        appErrorXml.append("</messageParameters>");
        appErrorXml.append("</");
        appErrorXml.append(APPLICATION_ERROR_BS);
        appErrorXml.append(">");

        return appErrorXml.toString();
    }

    /**
     * Validates that the resource category in the URI matches the resource category of the IWS.
     */
    private void performURIValidations(String iwsResourceCategoryUriComponent, Map<String, String> iwsDetails) {
        // Compared with equals on the URI value, so a configured category that is null or differs
        // in case always raises the error.
        if (!iwsResourceCategoryUriComponent.equals(iwsDetails.get(IWS_RESOURCE_CATEGORY_URI_COMPONENT_SCHEMA_NODE))) {
            List<String> messageParms = new ArrayList<String>();
            messageParms.add(iwsResourceCategoryUriComponent);
            throwApplicationError(11002, 21032, messageParms);
        }
    }

    /**
     * Sets context values before the call; if shouldReturnResponseDoc says no response document is
     * wanted, the service output is replaced by a guaranteed-delivery response built from the
     * service code, and whichever result remains is traced and returned.
     */
    private Object invokeBusinessService(String busSvcCd, String xmlDoc) throws XMLStreamException,
            FactoryConfigurationError, IOException, DocumentException {
        String result = null;

        setContextValues();

        result = executeBS(busSvcCd, xmlDoc, true, getResponseType());
        if (!shouldReturnResponseDoc()) {
            result = buildGuaranteedDeliveryResponse(busSvcCd);
        }
        traceResponse(result);
        return result;
    }

    private Object invokeServerScript(String scriptCode, String xmlDoc, String httpMethod) throws XMLStreamException,
            IOException, DocumentException {
        String result = null;

        setContextValues();
        // Set before executeSS so the script can read which verb invoked it.
        getRequestContext().setVariable(HTTP_METHOD, httpMethod);
        result = executeSS(scriptCode, xmlDoc, true, getResponseType());
        if (!shouldReturnResponseDoc()) {
            result = buildGuaranteedDeliveryResponse(scriptCode);
        }
        traceResponse(result);
        return result;
    }

    /**
     * Maps the configured transaction type to a business object action code: "DELT" becomes "DEL",
     * "UPDT" becomes "UPD", "CHNG" becomes "REPL", and any other code, such as "ADD", passes
     * through unchanged before BusinessObjectAction.getMappedAction resolves it.
     */
    private Object invokeBusinessObject(String boCode, String xmlDoc, String transactionType)
            throws XMLStreamException, IOException, DocumentException {
        String result = null;

        String transType = null;

        if (transactionType.equals(HTTP_METHOD_DELETE)) {
            transType = "DEL";
        } else if (transactionType.equals("UPDT")) {
            transType = "UPD";
        } else if (transactionType.equals("CHNG")) {
            transType = "REPL";
        } else {
            transType = transactionType;
        }
        setContextValues();

        BusinessObjectAction boAction = BusinessObjectAction.getMappedAction(transType);

        result = executeBO(boCode, xmlDoc, boAction, true, getResponseType());

        // As with services and scripts, the output is swapped for a guaranteed-delivery response
        // when no response document is wanted.
        if (!shouldReturnResponseDoc()) {
            result = buildGuaranteedDeliveryResponse(boCode);
        }
        traceResponse(result);
        return result;
    }
	/**
	 * Checks or reshapes a JSON body according to the service's REST version and whether its top
	 * level already has the schema name as a key. A blank body is returned unchanged.
	 */
	private String sanitizePayload(String payload,String schemaName,String iwsRestVersion) throws JSONException 
	{
		
		if(StringUtilities.notEmptyOrBlank(payload))
		{
		JSONObject jsonObject=null;
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			// A body that is not a JSON object raises the field-invalid message built from the
			// request context.
			jsonObject = new JSONObject(payload);
			} catch (JSONException e1) 
			{
			IServerMessage errorMessage = ServerMessageHelper.buildFieldInvalidMessage(requestContext);
    		throw CreationHelper.getInstance().newApplicationError(errorMessage);
			}
		
		params.put(WILDCARD_01, schemaName);
			try
			{
				// Jettison's get throws JSONException when the key is absent, so the catch below
				// is the no-root-key path.
				jsonObject.get(schemaName);
				// For F120 a body that already uses the schema name as its top-level key is
				// rejected.
				if(IWSRestVersion.F120.name().equals(iwsRestVersion))
				{
				throwApplicationError(ERROR_CATEGORY, ERROR_NUMBER_FOR_V2, params);
				}
			}
			
			catch(JSONException e) 					
			{
				// For F110 the schema-name key is required, so its absence raises the V1 error;
				// other versions, apart from F120, leave the body as it is.
				if(IWSRestVersion.F110.name().equals(iwsRestVersion))
				{
				throwApplicationError(ERROR_CATEGORY, ERROR_NUMBER_FOR_V1, params);
				}
				
				else if(IWSRestVersion.F120.name().equals(iwsRestVersion)) 
				{
				// Wraps the whole body under the schema name: with schema "Ord", {"a":1} becomes
				// {"Ord":{"a":1}}.
				JSONObject currentPayloadObject = new JSONObject(payload);
				JSONObject newJsonObject = new JSONObject();
				// Keeps "/" characters unescaped in the serialized JSON.
				newJsonObject.setEscapeForwardSlashAlways(false);
				newJsonObject.put(schemaName, currentPayloadObject);
				payload=newJsonObject.toString();
				}
			}
		}
		return payload;
		
	}
}
