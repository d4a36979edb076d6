package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AdvancedWebLoggerUtility;
import com.norritec.base.web.portal.PortalZoneDescriptor;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Base class for calling the various types of services
 */
public abstract class AbstractZoneMapDataObject {

	/** an alternative mnemonic to use to specify target path */
	private static final String TARGET_PATH_MNEMONIC_ALT = "target";
	/** Root element name of the service payload */
	private static final String ROOT_ELEMENT_NAME = "root";
	/** an alternative mnemonic to use to specify source field name */
	private static final String NAME_MNEMONIC_ALT = "sourcefield";
	/**
	 * Indicates where the target path should be inserted into the payload to the service.
	 */
	final static String TARGET_PATH_MNEMONIC = "targetpath";
	/** Indicates the source field to pull data from for the service invoke. */
	final static String NAME_MNEMONIC = "name";
	/**
	 * Indicate that the source field data should come from the service script output not the input
	 * payload.
	 */
	final static Object SOURCE_LOCATION_MNEMONIC = "sourceloc";
	/** When specifying source location, "S" indicates service script output. */
	final static String SOURCE_LOCATION_SERVICE_SCRIPT = "s";

	private final static Logger logger = LoggerFactory.getLogger(AbstractZoneMapDataObject.class);

	/** Payload sent to the service to retrieve the data. */
	private Document inputDoc;
	/** The original parameters being passed into the portal zone. */
	private Map<String, String> requestParms;
	/** The document produced by the service script before the response was generated. */
	private Document derivationResult;
	private SchemaKey schemaKey;

	protected void initialize(String dataObjectName, String dataObjectType,
			PortalZoneDescriptor descriptor, Map<String, String> requestParameters) {
		initialize(dataObjectName, dataObjectType, descriptor, requestParameters, null);
	}

	protected void initialize(String dataObjectName, String dataObjectType,
			PortalZoneDescriptor descriptor, Map<String, String> requestParameters,
			Document aDerivationResult) {
		schemaKey = new SchemaKey(dataObjectName, dataObjectType);
		requestParms = requestParameters;
		derivationResult = aDerivationResult;
		// Must run last, since building the input document reads requestParms and
		// derivationResult.
		inputDoc = createInputDocument(descriptor);
	}

	/**
	 * Create the document for the service call from the parameters on the portal zone.
	 * 
	 * @param descriptor the zone descriptor
	 * @return the payload document
	 */
	protected Document createInputDocument(PortalZoneDescriptor descriptor) {

		Document scriptRequest = Dom4JHelper.createDocument(ROOT_ELEMENT_NAME);
		Element root = scriptRequest.getRootElement();

		Iterator<Map.Entry<String, String>> iter = descriptor.parameterIterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String parameterName = entry.getKey();
			// Only non-blank descriptor parameters whose names start with XML_PARM contribute to
			// the payload.
			if (!parameterName.startsWith("XML_PARM")) {
				continue;
			}
			String parameterValue = entry.getValue();
			if (StringUtilities.isBlankOrNull(parameterValue)) {
				continue;
			}
			Map<String, String> attributes = StringUtilities
					.extractZoneParameterAttributes(parameterValue);

			String value = getXMLParmDataValue(descriptor, attributes);
			// A parameter with no value is skipped before its target path is read, so a missing
			// targetpath is only reported when a value exists.
			if (StringUtilities.isEmptyOrNull(value)) {
				continue;
			}

			String targetPath = getTargetPath(attributes);
			Element param = createTargetElement(root, targetPath);
			// Target elements are reused, so two parameters with the same path concatenate their
			// text: "1" then "2" into "a/b" gives <b>12</b>.
			param.addText(value);
		}
		return scriptRequest;
	}

	public String getXMLParmDataValue(PortalZoneDescriptor descriptor,
			Map<String, String> attributes) {
		String value;
		String source = getSourceField(descriptor, attributes);
		// With sourceloc "s" (any case) the value comes from the derivation result; otherwise it
		// comes from the request parameters.
		value = isSourceFromServiceScript(attributes) ? getValueFromDerivationResult(source)
				: requestParms.get(source);

		return value;
	}

	/**
	 * Look up a value in the result returned from the service script.
	 * 
	 * @param path path relative to the root element of the derivation result
	 * @return the text of the node found, or null
	 */
	private String getValueFromDerivationResult(String path) {
		if (derivationResult == null) {
			return null;
		}
		// The path is evaluated relative to the root element, not the document.
		Node result = derivationResult.getRootElement().selectSingleNode(path);
		return result != null ? result.getText() : null;
	}

	/**
	 * Create the path to the element. If it already exists, it will be reused.
	 * 
	 * @param root the root element
	 * @param targetPath path of elements separated by "/"
	 * @return the last element of the path
	 */
	private Element createTargetElement(Element root, String targetPath) {
		// Segments are trimmed, so "a / b" addresses a then b. The first existing child with each
		// name is reused.
		String[] segments = targetPath.split("/");
		Element parent = root;
		for (String element : segments) {
			String elementName = element.trim();
			Element prevParent = parent;
			parent = prevParent.element(elementName);
			if (parent == null) {
				parent = prevParent.addElement(elementName);
			}
		}
		return parent;
	}

	private boolean isSourceFromServiceScript(Map<String, String> attributes) {
		String target = attributes.get(SOURCE_LOCATION_MNEMONIC);
		return target != null && target.equalsIgnoreCase(SOURCE_LOCATION_SERVICE_SCRIPT);
	}

	private String getTargetPath(Map<String, String> attributes) {
		// "targetpath" takes precedence over "target".
		String target = attributes.get(TARGET_PATH_MNEMONIC);
		if (target == null) {
			target = attributes.get(TARGET_PATH_MNEMONIC_ALT);
		}
		if (target == null) {
			throw AdvancedWebLoggerUtility.raisedException(logger,
					"Missing targetpath mnemonic for zone.", null);
		}
		return target;
	}

	public String getSourceField(PortalZoneDescriptor descriptor, Map<String, String> attributes) {
		// Here the alternative "sourcefield" takes precedence over "name", the reverse of the
		// target-path order.
		String source = attributes.get(NAME_MNEMONIC_ALT);
		if (source == null) {
			source = attributes.get(NAME_MNEMONIC);
		}
		if (source == null) {
			throw AdvancedWebLoggerUtility.raisedException(logger, "Missing "
					+ NAME_MNEMONIC + " mnemonic for zone " + descriptor.getName()
					+ ".", null);
		}
		return source;
	}

	public abstract Document invoke(IRequestContext requestContext);

	protected Document getInputDoc() {
		return inputDoc;
	}

	protected void setInputDoc(Document doc) {
		this.inputDoc = doc;
	}

	protected String getInputDocAsString() {
		return inputDoc.asXML();
	}

	protected IServiceDispatcher getServiceDispatcher() {
		return ServiceDispatcherFactory.getServiceDispatcher();
	}

	protected Document createDocument(String xmlString) {
		Document document = null;
		// Blank or null service output yields a null document rather than a parse error.
		if (StringUtilities.isBlankOrNull(xmlString)) {
			return null;
		}
		try {
			document = Dom4JHelper.parseText(xmlString);
		} catch (DocumentException e) {
			throw AdvancedWebLoggerUtility.raisedException(logger, "Unable to parse xml string: '"
					+ xmlString + "'", null);
		}

		return document;
	}

	protected String getSchemaName() {
		// The schema name is trimmed before being sent to the service.
		return schemaKey.getName().trim();
	}

	protected void setRequestParms(Map<String, String> parms) {
		this.requestParms = parms;
	}
}
