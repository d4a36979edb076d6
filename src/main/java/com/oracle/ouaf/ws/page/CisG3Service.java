package com.oracle.ouaf.ws.page;

import com.oracle.ouaf.ws.RemoteServiceContext;
import com.oracle.ouaf.ws.XaiServiceDefinition;
import com.oracle.ouaf.ws.XaiServiceRepository;
import com.oracle.ouaf.ws.format.FormatConverter;
import com.oracle.ouaf.ws.page.dynamicObject.DynamicObject2Xml;
import com.oracle.ouaf.ws.page.dynamicObject.Xml2DynamicObject;
import com.oracle.ouaf.ws.page.request.RequestType;
import com.oracle.ouaf.ws.page.request.RequestTypeHelper;
import com.oracle.ouaf.ws.page.schema.W3CSchema;
import com.oracle.ouaf.ws.page.schema.W3CSchemaNode;
import com.oracle.ouaf.ws.page.schema.W3CSchemaRepository;
import com.oracle.ouaf.ws.soap11.SOAPFaultBuilder;
import com.oracle.ouaf.ws.utils.xml.Converter;
import com.oracle.ouaf.ws.utils.xml.Helper;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.PageBody;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is invoked by the webservice dispatcher. It is responsible for processing the request,
 * executing the transaction and formatting the response.
 */
public class CisG3Service {
	/**
	 * Separate trace logger, so request and response text can be routed apart from the error log
	 * below.
	 */
	private static final Logger tracer = LoggerFactory
			.getLogger("com.oracle.ouaf.iws.trace");
	private static final Logger logger = LoggerFactory.getLogger(CisG3Service.class);

	/**
	 * Shared by all instances; only used to turn a ServerMessage into XML text for the stored
	 * error record.
	 */
	private static final XStream XSTREAM = new XStream(new PureJavaReflectionProvider(),
			new DomDriver());

	/**
	 * These fields hold per-call state that invoke and its helpers fill in, so an instance serves
	 * one invoke at a time.
	 */
	private String service = null;

	private RemoteServiceContext rsContext;
	private XaiServiceDefinition serviceDefinition;
	private RequestMap requestMap;
	private PageRequestContext pageRequestContext;

	public void setRsContext(RemoteServiceContext rsContext) {
		this.rsContext = rsContext;
	}

	public void setWebService(String webService) {
		this.service = webService;
	}

	public void setPageRequestContext(PageRequestContext pageRequestContext) {
		this.pageRequestContext = pageRequestContext;
	}

	/**
	 * Process the input request and return the response.
	 */
	public SOAPMessage invoke(SOAPMessage message){

		SOAPMessage response = null;

		// Serialized before the try so the raw request is still available for the error record and
		// the trace when processing fails.
		String input = getMessage(message);
		// Stays empty if even the fault cannot be built, so the finally block traces an empty
		// response.
		String output = "";
		try {
			// Header inspection and service lookup sit inside the try, so their failures also come
			// back as SOAP faults.
			rsContext.inspectSoapHeader(message);
			rsContext.setService(service);
			
			SOAPBody body;
			body = message.getSOAPBody();
			
			//get the service portion and build the whole service definition
			buildServiceDefinition(service);

			//get the xml request document
			Document request = Helper.extractContentAsDocument(body);
			Document result = executeRequest(request);

			response = Helper.createSOAPMessage(result);
			output = getMessage(response);
		} catch (Exception e) {
			// Exceptions are never rethrown; the caller always gets a SOAP message, a fault on
			// error.
			logError(e);

			response = SOAPFaultBuilder.createSOAPFault(e, true);

			output = getMessage(response);

			// Runs after the fault is built, so the stored xmlResponse is the fault text sent to
			// the client.
			saveError(input, output, e);
			return response;
		} finally {
			// Runs on both success and fault; the early return in the catch still passes through
			// here.
			trace(input, true);
			trace(output, false);
		}

		return response;
	}

	private void logError(Exception e) {

		//log the exception - exceptions are not thrown back to the calling service
		logger.error("Error invoking service, requestId='" + rsContext.getRemoteRequestId()+ "'", e);
	}

	/**
	 * If this is not an upload staging and the service posts errors, save the error
	 */
	private void saveError(String request, String response, Throwable e) {
		//check if this is an upload staging; no service definition means nothing to post against
		if (pageRequestContext.getUploadStagingId() == null && serviceDefinition != null
				&& serviceDefinition.isPostError()) {
			// Posting happens only when this is not an upload staging, the definition was loaded
			// and it asks for errors to be posted.
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			PageBody pageBody = new PageBody();
			pageBody.put("xaiInServiceId", serviceDefinition.getXaiServiceId());
			pageBody.put("xmlRequest", request);
			pageBody.put("xmlResponse", response);
			pageBody.put("F1_SERVER_MESSAGE", prepareServerMessage(e));
			pageBody.put("userId", rsContext.initializeUser());

			serviceDispatcher.add("XAICreateUploadExceptionService", pageBody, rsContext
					.getRequestContext());
		}
	}
	
	/**
	 * ApplicationError keeps its own message. XaiException uses its server message, or builds one
	 * from its category, number and text. Any other exception gets category 0 and number 0 with
	 * the exception's message.
	 */
	private String prepareServerMessage(Throwable e)
	{
		ServerMessage sm = null;
		if (e instanceof ApplicationError) {
			ApplicationError ae = (ApplicationError) e;
			sm = ae.getServerMessage();
		} else if (e instanceof XaiException) {
			XaiException xaiException = (XaiException) e;
			sm = xaiException.getXAIMessage().getServerMessage();
			if (sm == null) {
				BigInteger catNum = BigInteger.valueOf(xaiException.getXAIMessage().getMessageCategory());
				BigInteger msgNum = BigInteger.valueOf(xaiException.getXAIMessage().getMessageNumber());
				String text = xaiException.getXAIMessage().getMessageText();
				sm = new ServerMessage();
				sm.setCategory(catNum);
				sm.setNumber(msgNum);
				sm.setMessageText(text);
			}
		} else {
			sm = new ServerMessage();
			sm.setCategory(BigInteger.ZERO);
			sm.setNumber(BigInteger.ZERO);
			sm.setMessageText(e.getMessage());
		}

		return XSTREAM.toXML(sm);
	}

	/**
	 * Tracing can be inactivated by setting it to false
	 */
	private boolean shouldTrace() {
		// Always true, so both request and response are traced on every call.
		return true;
	}

	/**
	 * Generate a dynamic attribute object for the request.
	 */
	private DynamicAttributeObject prepareDynamicAttributeObject(RequestType requestType,
			W3CSchemaNode requestSchemaRoot, Element requestRootElement,
			DynamicAttributeObject baseObject) throws XaiException {
		// Reads requestMap, so executeRequest must build the map before any call here.
		Xml2DynamicObject xml2DynamicObject = new Xml2DynamicObject(serviceDefinition, requestMap
				.getRequestMap(), pageRequestContext);
		return xml2DynamicObject.prepareDynamicAttributeObject(requestType, requestSchemaRoot,
				requestRootElement, baseObject);
	}

	/**
	 * Process the request document and return the response document
	 * @throws XaiException
	 */
	private Document executeRequest(Document request) throws Exception {
		// Input XSL runs first; schema mapping, request type and formats all work on the converted
		// document.
		Document convertedRequest = processRequestDocument(request);
		
		W3CSchema schema = W3CSchemaRepository.getW3CSchema(serviceDefinition.getRequestSchema());

		Element requestRootElement = convertedRequest.getDocumentElement();
		W3CSchemaNode requestSchemaRoot = schema.getRootElement();
		// Built before prepareDynamicAttributeObject, which reads it through requestMap.
		this.requestMap = new RequestMap(schema.getPropertyValue("targetNamespace"),
				requestRootElement);

		//Determine the request type and generate the request object for the call
		RequestType requestType = getRequestType(requestSchemaRoot, requestRootElement);

		pageRequestContext.setOverrideFormats(convertedRequest);

		DynamicAttributeObject parmToMethod = prepareDynamicAttributeObject(requestType, requestSchemaRoot,
				requestRootElement, null);

		// create a CorDaptix service and call it
		CorDaptixService corDaptixService = new CorDaptixService(requestSchemaRoot
				.getAttributeValue("cisServiceName"), rsContext.getRequestContext());

		// Only this first call honours the get-all-rows flag; the CHANGE call for updates passes
		// false.
		Object returnedObject = corDaptixService.callCorDaptixService(requestType, parmToMethod, pageRequestContext.isShouldGetAllRowsInList());

		// For an upload staging, matching runs even when the service returned null. For an UPDATE
		// it runs after the read and before the CHANGE.
		if (isUploadStaging() || returnedObject != null) {
			handleResponseMatching(convertedRequest);
		}
		
		//special handling for updates: the object was read first, now apply the request to it and change it
		if (requestType == RequestType.UPDATE) {
			// The object returned by the read is the base, and the request values are laid over it
			// before it is changed.
			parmToMethod = prepareDynamicAttributeObject(requestType, requestSchemaRoot,
					requestRootElement, (DynamicAttributeObject)returnedObject);
			returnedObject = corDaptixService.callCorDaptixService(RequestType.CHANGE, parmToMethod, false);
		}
		// The response is built with the original request type, so an update is formatted as
		// UPDATE, not CHANGE.
		Document response = generateResponseXML(requestType, returnedObject);
		return processResponseDocument(response);
	}

	/**
	 * Generate a response document for return to the client
	 */
	private Document generateResponseXML(RequestType requestType, Object returnedObject)
			throws Exception {
		DynamicObject2Xml dynamicObject2Xml = new DynamicObject2Xml(serviceDefinition,
				pageRequestContext);
		return dynamicObject2Xml.generateResponseXML(requestType, returnedObject);
	}

	/**
	 * If the request message has a message id and a reply-to message source, call the
	 * matching service with the message so the request and response can be matched.
	 */
	private void handleResponseMatching(Document request) throws Exception {
		String messageId = pageRequestContext.getMessageId();

		// Both a message id and a reply-to source must be non-empty, otherwise nothing is matched.
		if (messageId == null || messageId.length() == 0)
			return;

		String replyToMessageSource = pageRequestContext.getReplyToMessageSource();

		if (replyToMessageSource == null || replyToMessageSource.length() == 0) {
			return;
		}

		PageBody body = new PageBody();
		String uploadStagingId = pageRequestContext.getUploadStagingId();
		if (uploadStagingId != null) {
			// The staging id must be a decimal integer string; otherwise NumberFormatException
			// escapes here, outside the catch below.
			body.put("XML_STGUP_ID", new BigInteger(uploadStagingId));
		}

		body.put("MSG_ID", messageId);
		body.put("NT_XID_CD", replyToMessageSource);
		// The converted request document is what is sent under XML_RESPONSE.
		body.put("XML_RESPONSE", Converter.getStringfromW3C(request));

		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

		// A matching failure is only logged and does not fail the request.
		try {
			serviceDispatcher.change("CILXRQRP", body, rsContext.getRequestContext());
		} catch (Throwable e) {
			logger.error("Unable to find matching message", e);
		}
	}

	/**
	 * @return true if this is an upload staging
	 */
	private boolean isUploadStaging() {
		return pageRequestContext.getUploadStagingId() != null;
	}

	/**
	 * Determine the request type from the input element and the input request document.
	 * @return the request type of the request
	 */
	private RequestType getRequestType(W3CSchemaNode requestSchemaRoot, Element requestRootElement)
			throws XaiException {
		RequestTypeHelper helper = new RequestTypeHelper(serviceDefinition);
		return helper.getRequestType(requestSchemaRoot, requestRootElement);
	}

	private Document processResponseDocument(Document response) throws Exception {
		Document result = response;

		// process outbound mapping
		logger.info("Output before xsl: " + Converter.getStringfromW3C(result));
		String xslFileName = serviceDefinition.getResponseXSL();
		if (StringUtilities.notEmptyOrBlank(xslFileName)) {
			// applyXSL returns a node; its owner document becomes the result.
			result = FormatConverter.applyXSL(xslFileName, response).getOwnerDocument();
		}

		logger.info("Output after xsl: " + Converter.getStringfromW3C(result));

		return result;
	}

	private Document processRequestDocument(Document document) throws Exception {
		Document result = document;

		logger.info("Input before xsl: " + Converter.getStringfromW3C(result));
		
		String xslFileName = serviceDefinition.getInputXSL();
		if (StringUtilities.notEmptyOrBlank(xslFileName)) {
			result = FormatConverter.applyXSL(xslFileName, document).getOwnerDocument();
		}

		logger.info("Input after xsl: " + Converter.getStringfromW3C(result));

		return result;

	}

	/**
	 * Get the service definition from the service repository or throw an exception if it does
	 * not exist or is not active.
	 * 
	 */
	protected void buildServiceDefinition(String serviceName) {
		logger.debug("--service---" + serviceName);

		// Assigned before the checks. A missing service leaves the field null, so saveError posts
		// nothing. An inactive one stays set and may be posted.
		serviceDefinition = XaiServiceRepository.getServiceDefinition(serviceName);
		if (serviceDefinition == null) {
			ServerMessage sm = new ServerMessage();
			sm.setMessageText("Inbound service " + serviceName + " not implemented");
			throw new ApplicationError(sm);
		}

		if (serviceDefinition.isActive() == false) {
			ServerMessage sm = new ServerMessage();
			sm.setMessageText("Inbound service " + serviceName + " is not active");
			throw new ApplicationError(sm);
		}
	}

	private void trace(String message, boolean inbound) {
		if (shouldTrace()) {
			String prefix = (inbound) ? "****Request " : "****Response ";
			tracer.info(prefix + message);
		}
	}

	/**
	 * Serialize the SOAP message to a string
	 * @param message
	 * @return the message text, or an empty string if there is no message
	 */
	private String getMessage(SOAPMessage message) {
		String response = "";

		try {
			if (message != null) {

				ByteArrayOutputStream out = new ByteArrayOutputStream();
				message.writeTo(out);
				// Uses the platform default charset.
				response = out.toString();
			}
		} catch (Exception e) {
			// Write failures are swallowed and leave an empty string.
			e.printStackTrace();
		}

		return response;

	}
}
