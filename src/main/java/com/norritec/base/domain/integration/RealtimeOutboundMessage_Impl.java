package com.norritec.base.domain.integration;

import com.oracle.ouaf.formatconversions.NormalizeVisitor;
import com.oracle.ouaf.ws.format.NamespacesManipulator;
import com.oracle.ouaf.ws.utils.xml.Converter;
import com.oracle.ouaf.ws.utils.xml.NamespaceChangingVisitor;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.api.lookup.XaiOptionLookup;
import com.norritec.base.domain.AppLog;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessageMessageParameter_DTO;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessageMessageParameters;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_DTO;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.web.SchemaViewService;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.messaging.api.XSLTransformer;
import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.RealtimeSenderFactory;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.OuafLocalToStandardTimeConverter;
import com.norritec.base.support.schema.OuafStandardToLocalTimeConverter;
import com.norritec.base.support.schema.OuafToXsdDateTimeConverter;
import com.norritec.base.support.schema.XsdToOuafDateTimeConverter;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.xaiui.XaiFileHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.SystemConfig;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class RealtimeOutboundMessage_Impl
		implements
			RealtimeOutboundMessage {

	private final static Logger logger = LoggerFactory.getLogger(RealtimeOutboundMessage.class);
	private static final String OUTBOUND_MESSAGE_TYPE = "OutboundMessageType";
	private static final String JSON_CONVERSION_METHOD = "JsonConversionMethod";
	private static final String REQUEST_SCHEMA = "RequestSchema";
	private static final String RESPONSE_SCHEMA = "ResponseSchema";
	private static final String HTTP_HEADERS_LIST = "httpHeaders";
	private static final String HTTP_HEADER_NAME = "httpHeader";
	
	/** Specified class for - String. */
	private String _outboundMessageType;

	/** Specified class for - String. */
	private String _externalSystemId;

	/** Specified class for - String. */
	private String _message;
	
	// The BO XML Data Area as a document, used for the dynamic parameters
	private Document boXmlDataArea = null;

	/** Boolean. */
	private boolean _persist = false;

	/** Boolean. */
	private boolean _trapException = false;

	/** Boolean. */
	private boolean _systemException = true;

	/** Boolean. */
	private boolean _exceptionThrown = false;

	/** Specified class for - Outbound Message. */
	private OutboundMessage _outboundMessage = null;

	/** Specified class for - Server Message. */
	private ServerMessage serverMessage = null;

	/** Specified class for Map. */
	private Map<String, String> extraParameters = null;

	/**
	 * Return the server message.
	 * 
	 * @return returns an string of the server message.
	 */
	public String getServerMessage() {
		// Empty string when no error has been recorded; otherwise the XML of the latest one.
		return (serverMessage == null) ? "" : serverMessage.toXML().asXML();
	}

	/**
	 * Set the outbound message.
	 * 
	 * @param outboundMessage
	 */
	public void setOutboundMessage(OutboundMessage outboundMessage) {
		_outboundMessage = outboundMessage;
	}

	/**
	 * Return the outbound message.
	 * 
	 * @return the outbound message.
	 */
	public OutboundMessage getOutboundMessage() {
		return _outboundMessage;
	}
	
	@Override
	public void setBoXmlDataArea(Document xml) {
		boXmlDataArea = xml;
	}
	
	@Override
	public Document getBoXmlDataArea() {
		return boXmlDataArea;
	}
	
	/**
	 * Obtain the custom http headers parsed from the BO
	 * 
	 * @return HTTP header mapping of header name to values
	 */
	@Override
	public Map<String, List<String>> getDynamicHttpHeaders() {
		// Header names are compared without regard to case, so "Accept" and "accept" collect into
		// one value list, kept under the spelling seen first.
		Map<String, List<String>> dynamicHttpHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		List<String> inputDynamicHttpHeaders = DynamicMessageParameterParser.parseList(getBoXmlDataArea(), HTTP_HEADERS_LIST, HTTP_HEADER_NAME);
		for (String httpHeader : inputDynamicHttpHeaders) {
			// The split is at the first colon only, so "X-Trace:a:b" gives name "X-Trace" and
			// value "a:b". Entries with no colon, or nothing after it, are skipped. Neither part
			// is trimmed, so "X-Id: 42" keeps the value " 42".
			int pos = httpHeader.indexOf(":");
			if (0 <= pos && pos < (httpHeader.length() - 1)) {
				String name = httpHeader.substring(0, pos);
				String value = httpHeader.substring(pos + 1);
				List<String> headerList = dynamicHttpHeaders.get(name);
				// Create the list if it does not already exist
				if (headerList == null) {
					headerList = new ArrayList<String>();
					dynamicHttpHeaders.put(name, headerList);
				}
				// Add a custom HTTP header
				headerList.add(value);
			}
		}
		return dynamicHttpHeaders;
	}

	/**
	 * Return whether trapping exception from XAI Sender.
	 * 
	 * @return a boolean value indicating whether trapping exception from XAI
	 *         Sender.
	 */
	public boolean isTrapException() {
		return _trapException;
	}

	/**
	 * Set whether trapping exception from XAI Sender.
	 * 
	 * @param trapException
	 */
	public void setTrapException(boolean trapException) {
		_trapException = trapException;
	}

	/**
	 * Return whether persisting the outbound message or not.
	 * 
	 * @return a boolean value indicating whether persisting the outbound
	 *         message or not.
	 */
	public boolean isPersist() {
		return _persist;
	}

	/**
	 * Set the persist indicator.
	 * 
	 * @param persist
	 *            An boolean indicating whether persisting the outbound message
	 *            or not.
	 */
	public void setPersist(boolean persist) {
		_persist = persist;
	}

	/**
	 * Return the external system id.
	 * 
	 * @return an external system id.
	 */
	public String getExternalSystemId() {
		return _externalSystemId;
	}

	/**
	 * Set the external system id.
	 * 
	 * @param externalSystemId
	 *            An string of the external system id.
	 */
	public void setExternalSystemId(String externalSystemId) {
		_externalSystemId = externalSystemId;
	}

	/**
	 * Return the outbound message.
	 * 
	 * @return an outbound message.
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * Set the outbound message.
	 * 
	 * @param message
	 *            An string of the outbound message.
	 */
	public void setMessage(String message) {
		_message = message;
	}

	/**
	 * Return the outbound message type.
	 * 
	 * @return an outbound message type.
	 */
	public String getOutboundMessageType() {
		return _outboundMessageType;
	}

	/**
	 * Set the outbound message type.
	 * 
	 * @param outboundMessageType
	 *            An string of the outbound message type.
	 */

	public void setOutboundMessageType(String outboundMessageType) {
		_outboundMessageType = outboundMessageType;
	}

	/**
	 * Return the extra parameters.
	 * 
	 * @return a map of extra parameters.
	 */
	public Map<String, String> getExtraParameters() {
		return extraParameters;
	}

	/**
	 * Set the extra parameters.
	 * 
	 * @param outboundMessageType
	 *            An string of the outbound message type.
	 */
	private void setExtraParameters(String outboundMessageType) {
		// Replaces any earlier map, so parameters from a previous call are dropped.
		extraParameters = new HashMap();

		extraParameters.put(OUTBOUND_MESSAGE_TYPE, outboundMessageType);
	}
	
	private void populateSchemaDetails(OutboundMessageProfile outboundMessageProfile) {
		if (extraParameters==null) {
			extraParameters = new HashMap();
		}
		// A missing conversion method is passed as an empty string. The schema names are passed as
		// they are, null included.
		String jsonConversionMethod = ((outboundMessageProfile.getJsonConversionMethod()==null)?"":outboundMessageProfile.getJsonConversionMethod().trimmedValue());
		extraParameters.put(JSON_CONVERSION_METHOD, jsonConversionMethod);
		extraParameters.put(REQUEST_SCHEMA, outboundMessageProfile.getRequestSchemaName());
		extraParameters.put(RESPONSE_SCHEMA, outboundMessageProfile.getResponseSchemaName());
	}

	/**
	 * Create the real time outbound message.
	 * 
	 * @param outboundMessageType
	 *            An string of the outbound message type.
	 * @param externalSystemId
	 *            An string of the external system id.
	 * @param message
	 *            An string of the outbound message.
	 * @param persist
	 *            A boolean indicating whether persisting the outbound message.
	 * @return a XML response back from external system.
	 */
	public String create(String outboundMessageType, String externalSystemId,
			String message, boolean persist) throws ApplicationError {
		setOutboundMessageType(outboundMessageType);
		setExternalSystemId(externalSystemId);
		setMessage(message);
		setPersist(persist);
		// The four-argument form always starts from a fresh parameter map holding only the message
		// type.
		setExtraParameters(outboundMessageType);
		return create();
	}

	/**
	 * Create the real time outbound message.
	 * 
	 */
	public String create() throws ApplicationError {
		   
		String response = null;
		
		// Obtain the dynamic parameters configured on the BO
		Map<String, String> dynamicParameters = getDynamicConfigurationValues();
		
		try {

			validateInputs();
			// The record must exist before the dynamic values are injected, because the outbound
			// message id written into the message comes from it.
			if (isPersist()) {
				_outboundMessage = createOutboundMessage();
			}
			
			// Inject simple values into the message using configuration
			processDynamicMessageValues();

			String xsdFileLocation = getXsdFileLocation();

			OutboundMessageProfile outboundMessageProfile = fechOutboundProfile();
			
			// Date-time conversion runs on the internal form, before normalization, the namespace
			// change and XSL. The response goes through the matching steps in reverse order.
			if (outboundMessageProfile.getDateTimeFormat().isXsd()) {
				convertToXsdDateTime();
			} else {
				convertStandardTimeToLocalTime();
			}
			
			normalizeElements();
			
				XaiSender_Id xaiSenderId = outboundMessageProfile.getXaiSenderId();
				// Order matters here: the request XSL sees the external namespace, and schema
				// validation checks the final text that is actually sent.
				_message = convertToExternalNamespace(outboundMessageProfile, getMessage(), xaiSenderId);
				_message = applyXSL(_message, outboundMessageProfile.getOutboundMessageXSL());
				validateAgainstSchema(xsdFileLocation, outboundMessageProfile.getOutboundMessageSchema());

				log("sending message to External System " + _message); 
							
				// Null only when the no-argument create is called without the four-argument form
				// having set the map.
				if (extraParameters==null) {setExtraParameters(getOutboundMessageType());}
				
				// Add the dynamic parameters obtained from the BO
				if (dynamicParameters!=null) {
					// Dynamic parameters overwrite the OutboundMessageType entry if they use that
					// key. The schema details added next in turn overwrite any dynamic parameter
					// named JsonConversionMethod, RequestSchema or ResponseSchema.
					extraParameters.putAll(dynamicParameters);
				}
				
				// Populate schema details
				populateSchemaDetails(outboundMessageProfile);
				
				// Pass custom http headers, if any
				Map<String, List<String>> dynamicHttpHeaders = this.getDynamicHttpHeaders();
				
				// Pass the XML message and also the set of Name Value pairs
				String rawResponse = send(xaiSenderId, _message, extraParameters, dynamicHttpHeaders);
				log("Raw response from External System " + rawResponse);
	
				// A blank reply skips every response transformation and is stored as an empty
				// string.
				if (StringUtilities.isBlankOrNull(rawResponse)) {
					rawResponse ="";
					response = "";
				}
				else {
					// The response undoes the request steps in reverse: response XSL first, then
					// back to no namespace, then date-times back to the internal form.
					response = applyXSL(rawResponse, outboundMessageProfile.getOutboundMessageResponseXSL());
					response = convertToInternalNamespace(outboundMessageProfile, response);
					 
					if (outboundMessageProfile.getDateTimeFormat().isXsd()) {
						response = convertFromXsdDateTime(response);
					} else {
						response = convertLocalTimeToStandardTime(response);
					}
				}
				log("Response from External System after transformations " + response);
				// Marked COMPLETE only for a persisted message with no error recorded.
				// handleException sets both the flag and the ERROR status.
				if (_outboundMessage != null && !_exceptionThrown) {
					OutboundMessage_DTO dto = _outboundMessage.getDTO();
					// The untransformed reply is kept only when a response XSL is configured,
					// since only then can it differ from the stored response.
					if (StringUtilities.notEmptyOrBlank(outboundMessageProfile.getOutboundMessageResponseXSL())) {
						dto.setXmlRawResponse(rawResponse);
					}
					dto.setXmlResponse(response);
					dto.setStatus(OutboundMessageStatusLookup.constants.COMPLETE);
					_outboundMessage.setDTO(dto);
				}
		} catch (ApplicationError ae) {
			// An ApplicationError is swallowed only when trapping is on. The method then returns
			// the response computed so far, which is null if the failure came before the response
			// was set.
			if (_systemException && !isTrapException()) {
				throw ae;
			}
		}

		return response;
	}
	
	/**
	 * This method obtains the custom parameters that should be dynamically populated, if any, for the current BO
	 * 
	 * @return Map key is the alias parameter name and value is the value as obtained from the BO message XML
	 */
	private Map<String, String> getDynamicConfigurationValues() {
		Map<String, String> values = new HashMap<>();
		// The empty map is replaced at once. The result is whatever the parser returns, which
		// create checks for null.
		values = DynamicMessageParameterParser.parse(boXmlDataArea);
		return values;
	}
	
	/**
	 * This method injects values from various sources into the 'wrapped' xml document string
	 * 
	 */
	private String processDynamicMessageValues() {
		// Runs only for a persisted message, since the injected value is that record's id.
		if (_outboundMessage != null) {
			Map<String, String> values = new HashMap<>();
			
			// Inject the outbound message id into the field specified by the BO option
			OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(getOutboundMessageType());
			OutboundMessageType outType = outTypeId.getEntity();
			BusinessObject bo = outType.getBusinessObject();
			BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(bo.getId().getTrimmedValue());
			String option = boInfo.getOption(BusinessObjectOptionLookup.constants.OUTBOUND_MESSAGE_ID_X_PATH);
			if (!StringUtilities.isBlankOrNull(option)) {
				String xpath = convertBoXpathToInstanceXpath(boInfo.getSchemaMD(), option);
				values.put(xpath, getOutboundMessage().getId().getTrimmedValue());
			}
			
			// Inject the new values into the outbound message
			if (!values.isEmpty()) {
				// The record's source is updated so that the stored XML matches the injected
				// message.
				_message = DynamicMessageValueInjector.injectValuesViaXpath(_message, values);
				OutboundMessage_DTO dto = _outboundMessage.getDTO();
				dto.setXmlSource(_message);
				_outboundMessage.setDTO(dto);
			}
		}
		return _message;
	}
	
	/**
	 * This method converts the business object path into an xpath usable against
	 * the physical outbound message.
	 * 
	 * @param schemaMD The OUAF schema meta data
	 * @param xpath The xpath specified by Business Object option
	 * 
	 * @return String Actual xpath to use based on soap wrapper configuration
	 */
	private String convertBoXpathToInstanceXpath(SchemaMD schemaMD, String xpath) {
		String instanceXpath = "";
		// Use the mapped service field of type XML_SOURCE
		List<MappedSchemaNodeMD> mapped = schemaMD.getMappedChildren();
		// Only mapped nodes whose service field is XML_SOURCE count. If several match, the last
		// one decides; if none match, the result is an empty string.
		for (MappedSchemaNodeMD msn : mapped) {
			String msf = msn.getMappedServiceField();
			if ("XML_SOURCE".equals(msf)) {
				String baseXpath = msn.getPath();
				List<String> baseElements = new ArrayList<>(Arrays.asList(baseXpath.split("/")));
				List<String> elements = new ArrayList<>(Arrays.asList(xpath.split("/")));
				// Remove unwanted elements
				if (baseElements.get(0).isEmpty()) {
					baseElements.remove(0); // remove empty first element
				}
				if (baseElements.get(0).equals("schema")) {
					baseElements.remove(0); // remove wrapper element
				}
				// Remove elements that match
				Iterator<String> iter = baseElements.iterator(); 
				// Leading option steps are dropped for as long as they match the base path step by
				// step, stopping at the first mismatch. Example: base "/schema/wrapper/payload"
				// and option "wrapper/payload/header/id" leave "header/id".
				while (iter.hasNext() && iter.next().equals(elements.get(0))) {
					elements.remove(0);
				}
				// At least one option step must remain after the shared prefix. If the option is
				// no longer than the base path, no element is left to start the result.
				iter = elements.iterator();
				instanceXpath = iter.next();
				while (iter.hasNext()) {
					instanceXpath = instanceXpath + "/" + iter.next();
				}
			}
		}
		return instanceXpath;
	}
	
	/**
	 * validate input parameters
	 * 
	 */
	private void validateInputs() {

		OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(
				getOutboundMessageType());

		// Each check throws at once, so later checks can rely on earlier ones: an entity lookup
		// never sees a null id.
		if (outTypeId.isNull()) {
			handleApplicationException(
					MessageRepository.missingOutmsgType(), null);
		}

		if (outTypeId.getEntity() == null) {
			handleApplicationException(StandardMessages
					.recordNotFoundError(outTypeId), null);
		}

		NotificationExternalId_Id notificationExternalId = new NotificationExternalId_Id(
				getExternalSystemId());

		if (notificationExternalId.isNull()) {
			handleApplicationException(MessageRepository
					.missingExternalSystem(), null);
		}

		if (notificationExternalId.getEntity() == null) {
			handleApplicationException(StandardMessages
					.recordNotFoundError(notificationExternalId), null);
		}
	}

	/**
	 * Convert outbound message from standard time to OUAF local time
	 */
	private void convertStandardTimeToLocalTime() {

		String message = getMessage();

		// Wrapping gives the converter a single "document" root. The first child is then copied
		// into a new document to drop that wrapper again. A failed conversion only logs, and the
		// unconverted message is still sent.
		try {
			OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(
					getOutboundMessageType());
			OutboundMessageType outType = outTypeId.getEntity();
			BusinessObject bo = outType.getBusinessObject();
			Schema schema = bo.getSchema();
			SchemaMD schemaMD = schema.getSchemaMD();

			Document xmlDoc = Dom4JHelper.wrapXml(message, "document");
			OuafStandardToLocalTimeConverter.convert(xmlDoc, schemaMD);

			Element root = (Element) (xmlDoc.getRootElement()
					.selectSingleNode("*"));
			Document converted = DocumentHelper.createDocument(root
					.createCopy());

			String newString = formatXML(converted);
			setMessage(newString);

		} catch (Exception e) {
			// log but dont throw
			logger
					.info("unable to convert outbound message " + message
							+ " from OUAF standard time to OUAF Local time: "
							+ e.getMessage());
		}

	}

	/**
	 * @return the schema meta data of the outbound message type's BO, or null
	 */
	private SchemaMD getSchemaMD() {
		OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(
				getOutboundMessageType());
		OutboundMessageType outType = outTypeId.getEntity();
		BusinessObject bo = outType.getBusinessObject();

		BusinessObjectInfo boInfo = BusinessObjectInfoCache
				.getBusinessObjectInfo(bo.getId().getTrimmedValue());

		// Null when no BO info is found for the BO code.
		return (boInfo == null) ? null : boInfo.getSchemaMD();
	}

	/**
	 * Convert outbound response from OUAF local time to standard time
	 */
	private String convertLocalTimeToStandardTime(String response) {

		String newResponse = response;

		// Same wrapping as the request side. On any failure the reply is returned unconverted.
		try {
			SchemaMD schemaMD = getSchemaMD();

			Document xmlDoc = Dom4JHelper.wrapXml(response, "document");
			OuafLocalToStandardTimeConverter.convert(xmlDoc, schemaMD);

			Element root = (Element) (xmlDoc.getRootElement()
					.selectSingleNode("*"));
			Document converted = DocumentHelper.createDocument(root
					.createCopy());

			newResponse = formatXML(converted);

		} catch (Exception e) {
			// log but dont throw
			logger
					.info("unable to convert outbound message " + response
							+ " from OUAF standard time to OUAF Local time: "
							+ e.getMessage());
		}

		return newResponse;

	}

	/**
	 * @return the standard namespace URI built from the BO code
	 */
	private String getStandardNamespaceUri() {
		OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(
				getOutboundMessageType());
		OutboundMessageType outType = outTypeId.getEntity();
		BusinessObject bo = outType.getBusinessObject();

		// The URI is this fixed prefix plus the trimmed BO code.
		String ns = "http://ouaf.oracle.com/outbound/"
				+ bo.getId().getTrimmedValue();

		return ns;
	}

	/**
	 * @return the message namespace URI configured in the sender contexts
	 */
	private String getSenderNamespaceUri(XaiSender_Id xaiSenderId) {
		Iterator<SenderContext> iter = xaiSenderId.getEntity().getContexts()
				.iterator();

		while (iter.hasNext()) {
			SenderContext senderContext = iter.next();
			SenderContextTypeLookup contextType = senderContext
					.getSenderContextType();

			// The first context of the message namespace URI type wins.
			if (contextType.isMessageNamespaceUri()) {
				return senderContext.getContextValue();
			}

		}
		_systemException = true;
		// Thrown directly rather than through the handlers, so a persisted message gets no ERROR
		// status or error details here.
		throw new ApplicationError(MessageRepository
				.problemsInvokingSender("Missing '"
						+ SenderContextTypeLookup.constants.MESSAGE_NAMESPACE_URI
								.getLookupValue().fetchLanguageDescription()
						+ "' sender context value"));
	}

	/**
	 * change the namespace of the outbound message based on the namespace
	 * option.
	 * 
	 * @param omProfile
	 * @param request
	 * @return the converted message
	 */
	private String convertToExternalNamespace(
			OutboundMessageProfile omProfile, String request, XaiSender_Id xaiSenderId) {
		String converted = request;
		
		// A null or blank option leaves the request in its current namespace.
		if (omProfile.getNamespaceOption() == null || omProfile.getNamespaceOption().isBlankLookupValue()) {
			return converted;
		} else {
			String ns = null;

			if (omProfile.getNamespaceOption().isStandard()) {
				ns = getStandardNamespaceUri();
			} else if (omProfile.getNamespaceOption().isSenderNamespace()) {
				ns = getSenderNamespaceUri(xaiSenderId);
			}

			converted = convertToNamespace(ns, request);
		}
		return converted;
	}

	/**
	 * change the incoming namespace to OUAF format ie "" based on the namespace
	 * option.
	 * 
	 * @param omProfile
	 * @param response
	 * @return the converted message
	 */
	private String convertToInternalNamespace(
			OutboundMessageProfile omProfile, String response) {
		String converted = response;

		// A blank option is not null and matches neither choice below, so the response also passes
		// through unchanged.
		if (omProfile.getNamespaceOption() == null) {
			return converted;
		} else if (omProfile.getNamespaceOption().isSenderNamespace()
				|| omProfile.getNamespaceOption().isStandard()) {
			// The parse is outside the try, so a reply that is not well-formed XML fails here
			// without being wrapped.
			org.dom4j.Document doc = XMLUtils
					.parseIntoDom4JDocument(response);
			String oldNs = doc.getRootElement().getNamespace().getURI();

			try {
				NamespaceChangingVisitor.changeNamespace(doc, oldNs, "");
				converted = doc.asXML();
			} catch (Exception e) {
				throw LoggedException.wrap(logger, "Unexpected Exception", e);
			}

		}

		return converted;
	}

	/**
	 * converts the xml string to the passed namespace amd returns the new
	 * string representation.
	 * 
	 * @param ns
	 * @param message
	 * @return the converted message
	 */
	private String convertToNamespace(String ns, String message) {
		String converted = message;
		try {
			org.w3c.dom.Document doc = Converter.getW3CfromString(message);
			NamespacesManipulator manip = new NamespacesManipulator(doc);

			// The namespace is bound to the prefix "tns". On any failure the message goes on in
			// its original namespace.
			manip.setNamespace(ns, "tns");
			converted = Converter.getStringfromW3C(doc);

		} catch (Exception e) {
			// log but dont throw
			logger.info("unable to convert outbound message " + message
					+ " to namespace " + ns + e.getMessage());

		}

		return converted;
	}

	/**
	 * Convert outbound message from OUAF format to xsd:dateTime
	 */
	private void convertToXsdDateTime() {

		String message = getMessage();

		// A failed conversion only logs, and the message keeps its OUAF date-time format.
		try {
			SchemaMD schemaMD = getSchemaMD();

			Document xmlDoc = Dom4JHelper.wrapXml(message, "document");
			OuafToXsdDateTimeConverter.convert(xmlDoc, schemaMD);

			Element root = (Element) (xmlDoc.getRootElement()
					.selectSingleNode("*"));
			Document converted = DocumentHelper.createDocument(root
					.createCopy());
			String newString = formatXML(converted);
			setMessage(newString);

		} catch (Exception e) {
			// log but dont throw
			logger
					.info("unable to convert outbound message " + message
							+ " from OUAF format to xsd:dateTime: "
							+ e.getMessage());
		}
	}

	/**
	 * Convert outbound response from xsd:dateTime to OUAF format
	 */
	private String convertFromXsdDateTime(String response) {

		String newResponse = response;

		// On any failure the reply is returned with its xsd:dateTime values unchanged.
		try {
			SchemaMD schemaMD = getSchemaMD();

			Document xmlDoc = Dom4JHelper.wrapXml(response, "document");
			XsdToOuafDateTimeConverter.convert(xmlDoc, schemaMD);

			Element root = (Element) (xmlDoc.getRootElement()
					.selectSingleNode("*"));
			Document converted = DocumentHelper.createDocument(root
					.createCopy());
			newResponse = formatXML(converted);

		} catch (Exception e) {
			// log but dont throw
			logger.info("unable to convert outbound message response "
					+ response + " from xsd:dateTime to OUAF dateTime: "
					+ e.getMessage());
		}
		return newResponse;
	}

	/**
	 * Normalize the outbound message elements against the BO schema.
	 */
	private void normalizeElements() {
		String message = getMessage();
		// A failed normalization only logs, and the message is used as it stands.
		try {

			OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(
					getOutboundMessageType());
			OutboundMessageType outType = outTypeId.getEntity();
			BusinessObject bo = outType.getBusinessObject();
			Schema schema = bo.getSchema();

			Document schemaDoc = SchemaViewService.getSchema("F1XS", schema
					.fetchIdSchemaName(), "F1BO");

			Document xmlDoc = Dom4JHelper.wrapXml(message, "document");
			NormalizeVisitor.normalize(xmlDoc, schemaDoc);

			Element root = (Element) (xmlDoc.getRootElement()
					.selectSingleNode("*"));
			Document converted = DocumentHelper.createDocument(root
					.createCopy());

			String newString = formatXML(converted);
			setMessage(newString);

		} catch (Exception e) {
			// log but dont throw
			logger.info("unable to normalize outbound message " + message + ": "
					+ e.getMessage());

		}

	}

	/**
	 * @param doc
	 * @return the formatted document string
	 * @throws IOException
	 */
	private String formatXML(Document doc) throws IOException {
		OutputFormat format = OutputFormat.createPrettyPrint();
		// The declaration is suppressed so that the string starts at the root element. trim
		// removes the whitespace that pretty-printing leaves around it.
		format.setSuppressDeclaration(true);

		StringWriter stringWriter = new StringWriter();
		XMLWriter writer = new XMLWriter(stringWriter, format);

		writer.write(doc);
		writer.close();

		return stringWriter.toString().trim();

	}

	/**
	 * Validate whether outbound message is valid or not against configured
	 * schema.
	 * 
	 * @param xsdFileLocation
	 *            An string of xsd file location.
	 * @param schemaFileName
	 *            An string of schema.
	 */
	private void validateAgainstSchema(String xsdFileLocation,
			String schemaFileName) {
		// No schema configured means no validation.
		if (StringUtilities.isBlankOrNull(schemaFileName)) {
			return;
		}

		String xsdFile = XaiFileHelper.appendFilePath(schemaFileName,
				xsdFileLocation);

		// The path is checked before parsing, so a bad path is reported through isValidFile rather
		// than as a schema parse failure.
		isValidFile(xsdFile);

		String language = "http://www.w3.org/2001/XMLSchema";

		SchemaFactory oSchemaFactory = XMLParserHelper
				.getSchemaFactory(language);

		StreamSource ss = new StreamSource(xsdFile);
		javax.xml.validation.Schema schema = null;
		try {
			schema = oSchemaFactory.newSchema(ss);
		} catch (SAXException e) {
			handleSystemException(MessageRepository.invalidSchema(e.getMessage()),e);
			return;
		}

		Validator oValidator = schema.newValidator();

		try {
			// Validates the message after the namespace change and XSL, which is the exact text to
			// be sent. Any violation is raised as a system error.
			oValidator.validate(new StreamSource(new StringReader(_message)));
		} catch (SAXException e) {
			handleSystemException(MessageRepository.invalidSchema(e.getMessage()),e);
		} catch (IOException e) {
			handleSystemException(MessageRepository.invalidSchema(e.getMessage()),e);
		}

	}

	/**
	 * fetch the outbound Profile.
	 * 
	 * @return the outbound message profile for the message type and external system
	 */
	private OutboundMessageProfile fechOutboundProfile() {

		OutboundMessageProfile_Id outboundMessageProfileId = new OutboundMessageProfile_Id(
				new OutboundMessageType_Id(getOutboundMessageType()),
				new NotificationExternalId_Id(getExternalSystemId()));

		OutboundMessageProfile outboundMessageProfile = outboundMessageProfileId
				.getEntity();
		
		if (outboundMessageProfile == null) {
			// Thrown directly rather than through the handlers, so a persisted message gets no
			// ERROR status or error details for a missing profile.
			throw new ApplicationError(StandardMessages.recordNotFoundError(outboundMessageProfileId));
		}
		
		return 	outboundMessageProfile;	
	}
	
	/**
	 * Apply an XSL
	 * @param xmlMessage
	 * @param xslFileName
	 * @return The transformed xml message or the original xml message if no
	 *         transformation is applied.
	 */
	private String applyXSL(String xmlMessage, String xslFileName) {
		// No XSL name means the message passes through unchanged.
		if (StringUtilities.isBlankOrNull(xslFileName))
			return xmlMessage;
		try {
			return XSLTransformer.transformMessage(xslFileName, xmlMessage);
		} catch (Exception e) {
			// An ApplicationError keeps its own message; anything else is reported as an invalid
			// XSL path. Both handlers always throw, so the return below is never reached.
			if (e instanceof ApplicationError)
				handleApplicationException(((ApplicationError) e)
						.getServerMessage(), null);
			else
				handleSystemException(MessageRepository
						.invalidFilePath(xslFileName), e);

			// exception is thrown above, but we are returning it
			// to satisfy the compiler
			return xmlMessage;
		}
	}

	/**
	 * Create OutboundMessage
	 * 
	 * @return OutboundMessage
	 */
	private OutboundMessage createOutboundMessage() {

		Session session = SessionHolder.getSession();

		OutboundMessage_DTO dto = (OutboundMessage_DTO) session
				.createDTO(OutboundMessage.class);

		dto.setNotificationExternalId(new NotificationExternalId_Id(
				getExternalSystemId()));
		dto.setTypeId(new OutboundMessageType_Id(getOutboundMessageType()));
		// The source is stored before injection and transformations. Status stays IN_PROGRESS
		// until create marks it COMPLETE or handleException marks it ERROR.
		dto.setXmlSource(_message);
		dto
				.setProcessingMethod(OutboundMessageProcessingMethodLookup.constants.REAL_TIME);
		dto.setStatus(OutboundMessageStatusLookup.constants.IN_PROGRESS);
		dto.setCreationDateTime(session.getSystemDateTime());
		return (OutboundMessage) (dto.newEntity());
	}

	/**
	 * Sends the Outbound message to the external system
	 * 
	 * @param xaiSenderId
	 * @param message
	 * @param extraParams
	 *            A map of Name Value pairs containing extra parameters like
	 *            "OutboundMessageType", "JsonConversionMethod", "RequestSchema", "ResponseSchema".
	 * @param dynamicHttpHeaders 
	 *            A map of HTTP header names to values.
	 * @return the returned message
	 */
	private String send(XaiSender_Id xaiSenderId, String message, Map<String, String> extraParams, 
			Map<String, List<String>> dynamicHttpHeaders) {
		String response = null;
		try {
			IRealtimeSender sender = RealtimeSenderFactory
					.createSender(xaiSenderId);
			response = sender.send(message, extraParams, dynamicHttpHeaders);
		} catch (Exception e) {

			// An exception without a message is described by its string form. Every send failure
			// becomes an ApplicationError and, for a persisted message, an ERROR status.
			handleApplicationException(MessageRepository
					.problemsInvokingSender(e.getMessage() == null ? "" + e
							: e.getMessage()), e);

		}
		return response;
	}

	/**
	 * checks if a file is legit and exists
	 * 
	 * @param fileName
	 */
	private void isValidFile(String fileName) {
		try {
			XaiFileHelper.isValidFile(fileName);
		} catch (Exception e) {
			if (e instanceof ApplicationError)
				handleApplicationException(((ApplicationError) e)
						.getServerMessage(), null);
			else
				handleSystemException(MessageRepository
						.invalidFilePath(fileName), e);
		}
	}

	/**
	 * @return the xsd file location
	 */
	private String getXsdFileLocation() {

		String xsdFileLocation = null;
		try {
			xsdFileLocation = XAIOptionCache.getXAIOptionValue(XaiOptionLookup.constants.XAI_OUBOUND_SCHEMA_LOC.value());
			// Only a null option falls back to the system XSD directory. A blank value is used as
			// it is.
			if (xsdFileLocation == null)
				xsdFileLocation = SystemConfig.getXsdDirectory();
		} catch (Exception e) {
			if (e instanceof ApplicationError)
				handleApplicationException(((ApplicationError) e)
						.getServerMessage(), null);
			else
				handleApplicationException(
						MessageRepository.problemsInvokingSender(e
								.getMessage() == null ? "" + e : e
								.getMessage()), e);
			// exception is thrown above, but we are returning it to satisfy the
			// compiler
			return xsdFileLocation;
		}

		return xsdFileLocation;
	}

	/**
	 * Method who handles whether throwing exception to the calling program.
	 * 
	 * @param sm
	 *            A ServerMessage.
	 * @param e
	 *            An exception.
	 */
	private void handleSystemException(ServerMessage sm, Exception e) {
		handleException(sm, e);

		// Marks the failure as a system error before throwing. create rethrows it unless trapping
		// is on.
		_systemException = true;

		throw new ApplicationError(serverMessage);
	}

	/**
	 * Method who handles whether throwing exception to the calling program.
	 * 
	 * @param sm
	 *            A ServerMessage.
	 * @param e
	 *            An exception.
	 */
	private void handleApplicationException(ServerMessage sm, Exception e) {
		handleException(sm, e);
		throw new ApplicationError(serverMessage);
	}

	/**
	 * Method takes care of converting ServerMessages
	 * 
	 * @param sm
	 * @param e
	 */
	private void handleException(ServerMessage sm, Exception e) {
		String sMessage = sm.getMessageText();
		if (e == null)
			logger.error(sMessage);
		else
			logger.error(sMessage, e);

		// This stops create from later overwriting the ERROR status with COMPLETE.
		_exceptionThrown = true;

		// Update the details into the real time outbound message
		if (_outboundMessage != null) {
			OutboundMessage_DTO dto = _outboundMessage.getDTO();
			dto.setStatus(OutboundMessageStatusLookup.constants.ERROR);
			dto.setErrorDetails(sMessage);

			// Inject the message references to the foreign key
			// fields into the real time outbound message

			MessageCategory_Id messageCategoryId = new MessageCategory_Id(sm
					.getCategory());

			dto.setMessageId(new Message_Id(messageCategoryId.getEntity(), sm
					.getNumber()));
			_outboundMessage.setDTO(dto);

			OutboundMessageMessageParameters mp = _outboundMessage
					.getMessageParameters();
			// Parameters from an earlier error are cleared so that only the latest message's
			// parameters remain, numbered from 1: two parameters get sequences 1 and 2.
			mp.removeAll();

			MessageParameters theMessageParameters = sm.getMessageParameters();

			int messageParametersSize = theMessageParameters.getSize();
			@SuppressWarnings("rawtypes")
			List rawParams = theMessageParameters.getRawParameters();
			List<MessageParameterTypeLookup> parmTypes = theMessageParameters
					.getParameterTypes();
			for (int iLoop = 0; iLoop < messageParametersSize; iLoop++) {
				OutboundMessageMessageParameter_DTO mpdto = mp
						.newChildDTO();
				// Raw parameters are cast to String, so each one must be a String.
				mpdto.setMessageParameterValue((String) rawParams
						.get(iLoop));
				mpdto.setMessageParameterType(parmTypes.get(iLoop));
				mp.add(mpdto, BigInteger.valueOf(iLoop + 1));
			}
		}
		// Set last because both handlers build the thrown ApplicationError from this field.
		serverMessage = sm;
	}

	/**
	 * Log the message when standard out tracing is on.
	 * 
	 * @param message
	 */
	private final void log(String message) {
		// Message text, including full payloads, is logged only when standard-out tracing is on
		// for the current request.
		if (!(SessionHolder.getSession().getRequestContext().traceStandardOut())) {
			return;
		}
		AppLog.logger.info(message);
	}

}
