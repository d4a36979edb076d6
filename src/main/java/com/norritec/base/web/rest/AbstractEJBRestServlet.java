package com.norritec.base.web.rest;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.domain.RestTraceLog;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.IWSRestVersion;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ResponseType;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.mapped.Configuration;
import org.codehaus.jettison.mapped.MappedXMLOutputFactory;
import org.codehaus.jettison.mapped.MappedXMLStreamReader;
import org.codehaus.jettison.mapped.SimpleConverter;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Base class for rest servlet contributors (integrating EJB's with the rest servlet)
 */
public abstract class AbstractEJBRestServlet extends AbstractServlet implements
    RestServletRequestor {
  private static final Logger logger = LoggerFactory.getLogger(AbstractEJBRestServlet.class);

  // rest specific headers
  private static final String GUARANTEED_DELIVERY_HEADER = "Guaranteed-Delivery";

  private static final String REST_DATE_TIME_FORMAT_HEADER = "RestDateTimeFormat";

  private static final String NO_RETURN_DOC_HEADER = "Should-Return-Response";

  private static final String CONTEXT_VALUES_HEADER = "Context-Value";

  private static final String BUSINESS_OBJECT_HEADER = "Business-Object";

  private static final String MAINTENANCE_OBJECT_HEADER = "Maintenance-Object";

  private static final String PK_VALUE_HEADER_PREFIX = "Primary-Key-Value-";

  private static final String SENDER_MESSAGE_ID_HEADER = "Sender-Message-Id";

  private static final String OUML_RELATED_ENTITY_HEADER = "OUML-Related-Entity";

  private static final String SOURCE_ID_HEADER = "Source-Id";

  // related entity field names
  private static final String OUML_RELATED_ENTITY_MO = "relatedEntityMaintObject";

  private static final String OUML_RELATED_ENTITY_PK1 = "relatedEntityPk1";

  private static final String OUML_RELATED_ENTITY_PK2 = "relatedEntityPk2";

  private static final String OUML_RELATED_ENTITY_PK3 = "relatedEntityPk3";

  private static final String OUML_RELATED_ENTITY_PK4 = "relatedEntityPk4";

  private static final String OUML_RELATED_ENTITY_PK5 = "relatedEntityPk5";

  // the servlet request and response
  private HttpServletRequest servletRequest;

  private HttpServletResponse servletResponse;

  // request responders' context
  protected IRequestContext requestContext;

  private SecurityContext securityContext;

  private boolean guaranteedDelivery;

  private boolean shouldReturnResponseDoc;

  private Map<String, String> contextValues;

  private String outputMediaType;

  private Date requestDateTime;

  // indicates whether the request context traces to standard out
  private boolean isDebugMode;

  // Optional sender message id taken from the request header
  private String senderMessageId;

  // Optional source id taken from the request header
  private String sourceId;

  private String relatedEntityMaintObject;

  private String relatedEntityPk1;

  private String relatedEntityPk2;

  private String relatedEntityPk3;

  private String relatedEntityPk4;

  private String relatedEntityPk5;

  private String dateTimeFormatFromREST;

  // This is true when the trace header is set to 'Yes'
  private boolean trace = false;

  // The header term used to setup the trace variable
  private final static String TRACE_HEADER = "trace";

  // either json or xml output response
  private ResponseType responseType;

  /**
   * Initialize all of the local fields given the servlet data
   * 
   * @param request the servlet request
   * @param response the servlet response
   * @param acceptableOutputMedia the accepted mime types, such as "application/json"
   */
  public void initializeRequest(HttpServletRequest request, HttpServletResponse response,
      String acceptableOutputMedia, HttpHeaders headers, SecurityContext sc) {
    requestDateTime = new Date();
    // The servlet request and response must be stored before the two parse calls below, because
    // both read headers through servletRequest.
    servletRequest = request;
    servletResponse = response;
    outputMediaType = getOutputMediaType(acceptableOutputMedia);

    parseContextValues();

    parseRelatedEntityValues();

    Boolean booleanValue =
        verifyBooleanValue(getHeaderString(headers, GUARANTEED_DELIVERY_HEADER));

    guaranteedDelivery = (booleanValue == null) ? false : booleanValue.booleanValue();

    booleanValue = verifyBooleanValue(getHeaderString(headers, NO_RETURN_DOC_HEADER));

    // Should-Return-Response defaults to the opposite of guaranteed delivery, so
    // guaranteedDelivery must be computed first. For example, "Guaranteed-Delivery: true" with no
    // Should-Return-Response header gives false.
    shouldReturnResponseDoc =
        (booleanValue == null) ? !guaranteedDelivery : booleanValue.booleanValue();

    senderMessageId = getHeaderString(headers, SENDER_MESSAGE_ID_HEADER);
    sourceId = getHeaderString(headers, SOURCE_ID_HEADER);

    // Have the request context initialized with the user while it is created
    ServletHelper.setInitializeContextUserAttr(request, Boolean.TRUE);

    // The user-initialization attribute is true only while this context is created, and it is
    // reset right after.
    requestContext = getRequestContext(request, sc);
    requestContext.ignoreWarnings(true);

    // Unset the user context attribute again
    ServletHelper.setInitializeContextUserAttr(request, Boolean.FALSE);

    isDebugMode = requestContext.traceStandardOut();

    // if no user is passed in then return 'access denied' error
    if (requestContext.getUserId().isEmpty()) {
      throw new NotAuthorizedException(Response.Status.UNAUTHORIZED);
    }

    // checking the trace property to be 'Yes' or 'yes' String
    trace = getTraceParam(getHeaderString(headers, TRACE_HEADER));
  }

  /**
   * Returns null only for a missing header. Any value other than "true" or "false" (any case)
   * raises an error, and that includes an empty string.
   */
  private Boolean verifyBooleanValue(String booleanValue) {
    if (booleanValue == null) {
      return null;
    }

    // only "false" or "true" is accepted in the header
    if (!("false".equalsIgnoreCase(booleanValue) || "true".equalsIgnoreCase(booleanValue))) {
      throw LoggedException.raised(logger, "Invalid boolean header value " + booleanValue);
    }

    if (StringUtilities.isBlankOrNull(booleanValue)) {
      return null;
    }
    return Boolean.valueOf(booleanValue);
  }

  public IRequestContext getRequestContext() {
    return requestContext;
  }

  public boolean isGuaranteedDelivery() {
    return guaranteedDelivery;
  }

  public boolean shouldReturnResponseDoc() {
    return shouldReturnResponseDoc;
  }

  /**
   * Used by rest servlet contributors to get the xml payload from a requests' xml request body.
   * This is just the identity method for xml requests. For json we will use the org.codehaus.jettison
   * library to transform to an XML document. We will return the generated XML string for json. We
   * can work off of that to create a dom4j Document object.
   * 
   * @param inboundMediaType the media type of the payload
   * @param payload the request payload
   * @return the payload
   */
  public static String convertPayloadToXML(MediaType inboundMediaType, String payload) {
    // An XML payload is returned unchanged, even when it is blank, because this test comes before
    // the blank check.
    if (inboundMediaType.isCompatible(MediaType.valueOf(MediaType.APPLICATION_XML))) {
      return payload;
    }

    // we take in an empty string for requests such as /myObjects/objId where there is a get action
    // so no payload is sent
    if (StringUtilities.isBlankOrNull(payload)) {
      // A blank non-XML payload is returned as it is, whatever its media type.
      return payload;
    }

    try {
      if (inboundMediaType.isCompatible(MediaType.valueOf(MediaType.APPLICATION_JSON))) {
        // The JSON object is read with jettison's mapped convention and streamed out as XML text.
        XMLStreamReader streamReader = new MappedXMLStreamReader(new JSONObject(payload));
        XMLEventReader eventReader =
            XMLParserHelper.getXMLInputFactory().createXMLEventReader(streamReader);

        StringWriter stringWriter = new StringWriter();
        XMLEventWriter eventWriter = XMLOutputFactory.newInstance().createXMLEventWriter(
            stringWriter);
        eventWriter.add(eventReader); // wire outputter to reader
        eventWriter.close();
        String xmlString = stringWriter.getBuffer().toString();
        stringWriter.close();
        return xmlString;

      } else {
        // can't understand - so error out
        throw LoggedException.raised(logger, "Unexpected payload media type "
            + inboundMediaType.toString());
      }
    } catch (Exception e) {
      // This catch also wraps the unsupported-media-type error raised above, under the same JSON
      // message.
      throw LoggedException.wrap("Exception occurred transforming JSON to XML", e);
    }
  }

  /**
   * Converts the xml result to a JSON string using the jettison XMLEventReader/Writers, unless
   * the output media types include "application/xml".
   * 
   * @return a JSON string, or the xml result for xml output
   */
  public static String convertXMLToOutputMedia(String outputMediaTypes, String xmlResult)
      throws XMLStreamException, FactoryConfigurationError, IOException {
    // A null result passes through. outputMediaTypes must be non-null whenever xmlResult is not
    // null. Any value containing "application/xml" keeps the XML.
    if (xmlResult == null) {
      return null;
    } else if (outputMediaTypes.contains(MediaType.APPLICATION_XML)) {
      return xmlResult;
    }

    Configuration config = new Configuration();
    // SimpleConverter makes element text come out as JSON strings, not as guessed numbers or
    // booleans.
    config.setTypeConverter(new SimpleConverter());
    XMLEventReader reader =
        XMLParserHelper.getXMLInputFactory().createXMLEventReader(new StringReader(xmlResult));
    StringWriter stringWriter = new StringWriter();
    XMLEventWriter writer = new MappedXMLOutputFactory(config).createXMLEventWriter(stringWriter);
    writer.add(reader); // wire outputter to reader
    String jsonString = stringWriter.getBuffer().toString();
    writer.close();
    reader.close();
    stringWriter.close();
    return jsonString;
  }

  /**
   * The map is always created, and it stays empty when the header is absent. Each entry splits on
   * its first '=' only. For example, "a=1, b, c=x=y" gives a="1", b="" and c="x=y". A repeated
   * name keeps the later value, and a value cannot contain a comma.
   */
  private void parseContextValues() {
    contextValues = new HashMap<String, String>();
    String contextValuesHeader = servletRequest.getHeader(CONTEXT_VALUES_HEADER);
    if (contextValuesHeader == null) {
      return;
    }
    String[] contextValueHeaders = contextValuesHeader.split(",");

    for (String opt : contextValueHeaders) {
      int idx = opt.indexOf('=');

      if (idx < 0) {
        contextValues.put(opt.trim(), "");
      } else {
        String ctxtName = opt.substring(0, idx).trim();
        String ctxtVal = opt.substring(idx + 1).trim();
        contextValues.put(ctxtName, ctxtVal);
      }
    }
  }

  /**
   * The fields stay null when the header is absent. Entries with no '=' or an empty name ("=x")
   * are skipped, unknown names are ignored, and a repeated name keeps the later value.
   */
  private void parseRelatedEntityValues() {
    String relatedEntityValuesHeader = servletRequest.getHeader(OUML_RELATED_ENTITY_HEADER);
    if (relatedEntityValuesHeader == null) {
      return;
    }
    String[] relatedEntityValueHeaders = relatedEntityValuesHeader.split(",");

    for (String opt : relatedEntityValueHeaders) {
      int idx = opt.indexOf('=');

      // entries without a name before '=' are skipped
      if (idx > 0) {
        String name = opt.substring(0, idx).trim();
        String value = opt.substring(idx + 1).trim();
        switch (name) {
          case OUML_RELATED_ENTITY_MO:
            relatedEntityMaintObject = value;
            break;
          case OUML_RELATED_ENTITY_PK1:
            relatedEntityPk1 = value;
            break;
          case OUML_RELATED_ENTITY_PK2:
            relatedEntityPk2 = value;
            break;
          case OUML_RELATED_ENTITY_PK3:
            relatedEntityPk3 = value;
            break;
          case OUML_RELATED_ENTITY_PK4:
            relatedEntityPk4 = value;
            break;
          case OUML_RELATED_ENTITY_PK5:
            relatedEntityPk5 = value;
            break;
          default:
            break;
        }
      }
    }
  }


  /**
   * Get the context values from the request and store them on the IRequestContext
   */
  public void setContextValues() {
    // Each context name becomes a child element of globalContextXML. A blank value leaves that
    // element empty.
    Document globalContextDoc = Dom4JHelper.createDocument();
    Element root = globalContextDoc.addElement("globalContextXML");
    for (Map.Entry<String, String> each : contextValues.entrySet()) {
      String ctxtName = each.getKey();
      Element ctxtNode = root.addElement(ctxtName);

      if (!StringUtilities.isBlankOrNull(each.getValue())) {
        ctxtNode.setText(each.getValue());
      }
    }

    requestContext.initializeGlobalContext(globalContextDoc);
  }

  public String executeBO(String boName, String payload, BusinessObjectAction action,
      boolean checkSecurity) {
    return getServiceDispatcher().executeBO(payload, boName, action, requestContext, checkSecurity);
  }

  public String executeBS(String bsName, String payload, boolean checkSecurity) {
    return getServiceDispatcher().executeBS(payload, bsName, requestContext, checkSecurity);
  }

  /**
   * Executes the designated service script called by the rest servlet.
   * 
   */
  public String executeSS(String ssName, String payload, boolean checkSecurity) {
    return getServiceDispatcher().executeSS(ssName, payload, requestContext, checkSecurity);
  }

  public String executeBO(String boName, String payload, BusinessObjectAction action,
      boolean checkSecurity, ResponseType responseType) {
    return getServiceDispatcher().executeBO(payload, boName, action, requestContext, checkSecurity,
        responseType);
  }

  public String executeBS(String bsName, String payload, boolean checkSecurity,
      ResponseType responseType) {
    return getServiceDispatcher()
        .executeBS(payload, bsName, requestContext, checkSecurity, responseType);
  }

  /**
   * Executes the designated service script called by the rest servlet.
   * 
   */
  public String executeSS(String ssName, String payload, boolean checkSecurity,
      ResponseType responseType) {
    return getServiceDispatcher().executeSS(ssName, payload, requestContext, checkSecurity,
        responseType);
  }

  /**
   * Runs F1-GuaranteedDelivery with security checking on. It returns the service's responseDoc
   * text, null if that node is absent, or an empty element named after the schema when no response
   * document is wanted. Headers are set here, so this must run before the response is committed.
   */
  public String executeForGuaranteedDelivery(String schemaName, String schemaType,
      String boAction, String xmlPayload) throws DocumentException {
    Document doc =
        createGuaranteedDeliveryBSCallDocument(schemaName, schemaType, boAction, xmlPayload);

    String response = executeBS("F1-GuaranteedDelivery", doc.asXML(), true);

    Document busSvcResponseDoc = Dom4JHelper.parseText(response);

    String result = null;

    Node schemaNode = busSvcResponseDoc.getRootElement();

    if (shouldReturnResponseDoc) {
      Node responseDocNode = schemaNode.selectSingleNode("output/responseDoc");

      if (responseDocNode != null) {
        result = responseDocNode.getText();
      }
    } else {
      result = "<" + schemaName + " />";
    }

    Node node = schemaNode.selectSingleNode("output/bo");

    if (node != null) {
      servletResponse.setHeader(BUSINESS_OBJECT_HEADER, node.getText());
    }

    node = schemaNode.selectSingleNode("output/mo");

    if (node != null) {
      servletResponse.setHeader(MAINTENANCE_OBJECT_HEADER, node.getText());
    }

    // Copies output/pkValue1 to pkValue5 into the Primary-Key-Value-1 to -5 headers. Missing nodes
    // are skipped.
    for (int i = 1; i <= 5; i++) {
      node = schemaNode.selectSingleNode("output/pkValue" + i);

      if (node != null) {
        servletResponse.setHeader(PK_VALUE_HEADER_PREFIX + i, node.getText());
      }
    }

    return result;
  }

  /**
   * Optional inputs are omitted when null. The payload is stored as CDATA inside requestDoc.
   */
  private Document createGuaranteedDeliveryBSCallDocument(String schemaName, String schemaType,
      String boAction, String xmlPayload) {
    Document doc = DocumentHelper.createDocument();
    Element root = doc.addElement("root");
    Element input = root.addElement("input");

    input.addElement("schemaName").addText(schemaName);
    input.addElement("schemaType").addText(schemaType);

    if (boAction != null) {
      input.addElement("boAction").addText(boAction);
    }

    Element request = input.addElement("requestDoc");
    Dom4JHelper.addSafeCDATA(request, xmlPayload);
    input.addElement("shouldReturnResponseDoc").addText(String.valueOf(shouldReturnResponseDoc));

    if (senderMessageId != null) {
      input.addElement("senderMessageId").addText(senderMessageId);
    }

    Element contextVals = input.addElement("contextValues");

    for (Map.Entry<String, String> each : contextValues.entrySet()) {
      Element entry = contextVals.addElement("contextEntry");

      entry.addElement("contextName").setText(each.getKey());

      String value = each.getValue();

      // parseContextValues stores "" for names without '=', so those entries still get an empty
      // contextValue element.
      if (value != null) {
        entry.addElement("contextValue").setText(value);
      }
    }

    if (sourceId != null) {
      input.addElement("sourceId").addText(sourceId);
    }

    if (relatedEntityMaintObject != null) {
      input.addElement("relatedEntityMaintObject").addText(relatedEntityMaintObject);
    }

    if (relatedEntityPk1 != null) {
      input.addElement("relatedEntityPk1").addText(relatedEntityPk1);
    }

    if (relatedEntityPk2 != null) {
      input.addElement("relatedEntityPk2").addText(relatedEntityPk2);
    }

    if (relatedEntityPk3 != null) {
      input.addElement("relatedEntityPk3").addText(relatedEntityPk3);
    }

    if (relatedEntityPk4 != null) {
      input.addElement("relatedEntityPk4").addText(relatedEntityPk4);
    }

    if (relatedEntityPk5 != null) {
      input.addElement("relatedEntityPk5").addText(relatedEntityPk5);
    }

    return doc;
  }

  @Override
  public String getRestServletContextPath() {
    String scheme = servletRequest.getScheme(); // http
    String serverName = servletRequest.getServerName(); // host name
    int serverPort = servletRequest.getServerPort(); // 8080 (int)
    String contextPath = servletRequest.getContextPath(); // /myapp
    String servletPath = servletRequest.getServletPath();

    StringBuilder sb =
        new StringBuilder(scheme).append("://").append(serverName).append(":").append(serverPort)
            .append(contextPath).append(servletPath);

    return sb.toString();
  }

  @Override
  public String getRequestURI() {
    return servletRequest.getRequestURI();
  }

  @Override
  public String getOutputMediaType() {
    return outputMediaType;
  }

  @Override
  public boolean isDebugMode() {
    return isDebugMode;
  }

  @Override
  public Date getRequestDateTime() {
    return requestDateTime;
  }

  @Override
  public String getUser() {
    return getRequestContext().getUserId();
  }

  @Override
  public String getMethod() {
    return servletRequest.getMethod();
  }

  /**
   * Only the first value of a repeated header is used. Returns null when the header is absent.
   */
  private static String getHeaderString(HttpHeaders requestHeaders, String headerName) {
    List<String> headerStrings = requestHeaders.getRequestHeader(headerName);
    if (headerStrings == null) {
      return null;
    }
    if (headerStrings.size() == 0) {
      return null;
    }
    return headerStrings.get(0);
  }

  // we will set the acceptableOutput media type based off what mime types the client passes for the
  // Accept header
  private String getOutputMediaType(String acceptableOutputMedia) {
    if (acceptableOutputMedia == null) {
      return MediaType.APPLICATION_JSON;
    } else if (acceptableOutputMedia.contains(MediaType.APPLICATION_JSON)) {
      return MediaType.APPLICATION_JSON;
    } else if (acceptableOutputMedia.contains(MediaType.APPLICATION_XML)) {
      return MediaType.APPLICATION_XML;
    } else if (MediaType.valueOf(acceptableOutputMedia).isCompatible(
        MediaType.valueOf(MediaType.APPLICATION_XML))) {
      return MediaType.APPLICATION_XML;
    }

    // default to json output
    return MediaType.APPLICATION_JSON;
  }

  /**
   * Logs the request at particular points of processing.
   * 
   * This will log information only when trace is on.
   * 
   * Note only one empty space is added after the String 'Request' or 'Response' this
   * allows for easy grep.
   * 
   * @param request The input request string
   */
  protected void traceRequest(String request) {
    trace("Request", request);
  }

  /**
   * Logs the response at particular points of processing.
   * 
   * This will log information only when trace is on.
   * 
   * Note only one empty space is added after the String 'Request' or 'Response' this
   * allows for easy grep.
   * 
   * @param response The input response string
   */
  protected void traceResponse(String response) {
    trace("Response", response);
  }

  /**
   * Logs the error response at particular points of processing.
   * 
   * This will log information only when trace is on.
   * 
   * @param response The input response string
   */
  protected void traceError(String response) {
    trace("Error", response);
  }

  /**
   * Writes only when the trace header was "Yes". The single space after the prefix keeps log lines
   * greppable, e.g. "****Request <payload>".
   */
  private void trace(String prefix, String info) {
    if (trace) {
      RestTraceLog.logger.info("****" + prefix + " " + info);
    }
  }

  /**
   * Logs the request at debug level.
   * 
   * This will log information only when trace is on.
   * 
   * @param request The input request string
   */
  protected void traceRequestAsDebug(String request) {
    if (trace) {
      RestTraceLog.logger.debug("****Debug  " + request);
    }
  }

  /**
   * Sets the trace parameter to true or false based on the string "true" or "false"
   * 
   * Defaults to false
   * 
   * @param traceString "true" or "false"
   */
  protected void setTrace(String traceString) {
    // only 'true' or 'false' are accepted
    Boolean traceBooleanValue = verifyBooleanValue(traceString);
    // Unlike the header, this takes "true"/"false". Any other non-null string raises an error
    // through verifyBooleanValue, and null means off.
    trace = (traceBooleanValue == null) ? false : traceBooleanValue.booleanValue();
  }

  /**
   * Sets the trace parameter to true or false.
   * 
   * @param isTrace whether to trace
   */
  protected void setTrace(boolean isTrace) {
    trace = isTrace;
  }

  /**
   * Parse the trace param taken from the headers.
   * 
   * @param traceParam the trace param
   * @return true if trace set, false otherwise
   */
  public boolean getTraceParam(String traceParam) {
    // converting null value to false
    if (StringUtilities.isBlankOrNull(traceParam)) {
      return false;
    }
    // Only "Yes" in any case turns tracing on. "true" yields false.
    return ("Yes".equalsIgnoreCase(traceParam));
  }

  /**
   * Check that iwsRestVersion is set to the correct F version, set the proper ResponseType
   * 
   * @param iwsRestVersion the rest web service version
   * @param outputMediaType the rest output media type
   */
  protected void setResponseType(String iwsRestVersion, String outputMediaType) {
    // F110 defaults to XML and gives JSON_V1 only for a non-XML media type. F120 defaults to
    // JSON_V2 and a null media type counts as JSON. Any other version is XML.
    if (IWSRestVersion.F110.name().equals(iwsRestVersion)) {
      if (outputMediaType == null || outputMediaType.contains(MediaType.APPLICATION_XML)
          || (MediaType.valueOf(outputMediaType).isCompatible(
              MediaType.valueOf(MediaType.APPLICATION_XML)))) {
        responseType = ResponseType.XML;
      } else {
        responseType = ResponseType.JSON_V1;
      }
    } else if (IWSRestVersion.F120.name().equals(iwsRestVersion)) {
      if (outputMediaType == null || outputMediaType.contains(MediaType.APPLICATION_JSON)
          || (MediaType.valueOf(outputMediaType).isCompatible(
              MediaType.valueOf(MediaType.APPLICATION_JSON)))) {
        responseType = ResponseType.JSON_V2;
      } else {
        responseType = ResponseType.XML;
      }
    } else {
      responseType = ResponseType.XML;
    }
  }

  /**
   * Build the standard response for a guaranteed delivery request depending on the response type
   * of this request.
   * 
   * @param requestType request type for a guaranteed delivery request
   */
  protected String buildGuaranteedDeliveryResponse(String requestType) {
    // setResponseType must have run first. For request type "Foo" this gives "<Foo />" or { "Foo"
    // : ""}.
    if (responseType.equals(ResponseType.XML)) {
      return "<" + requestType + " />";
    }
    return "{ \"" + requestType + "\" : \"\"}";
  }

  protected ResponseType getResponseType() {
    return responseType;
  }

  /**
   * Throw an Application exception with the given error message params
   * 
   * @param category error msg category
   * @param number error msg number
   * @param messageParams error msg params
   */
  protected void throwApplicationError(int category, int number, Map<String, Object> messageParams) {
    // The message is resolved with this request's context. The method always throws and never
    // returns.
    IServerMessage errorMessage =
        ServerMessageHelper.buildServerMessage(category, number, messageParams, requestContext);
    throw CreationHelper.getInstance().newApplicationError(errorMessage);
  }


}
