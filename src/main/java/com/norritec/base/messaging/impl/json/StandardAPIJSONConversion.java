package com.norritec.base.messaging.impl.json;

import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

/**
 * This class provides the Standard API
 * API<->JSON<->EXTERNAL SYSTEM
 * conversions
 * 
 */
public class StandardAPIJSONConversion extends AbstractJSONSender {
	private static final Logger logger = com.norritec.shared.logging.LoggerFactory
			.getLogger(StandardAPIJSONConversion.class);

	public StandardAPIJSONConversion(Map<String, String> configParam) {
		super(configParam);
	}

	/**
	 * This is used for response conversion.
	 * This provides, conversion of XML (api) response to JSON format
	 */
	@Override
	public String xmlToJson(String xmlPayload) throws Exception {
		if (shouldDebug()) {
			logger.info("Incoming Payload ::::::: \n" + xmlPayload);
		}
		// Blank or null XML comes back as an empty string, so the debug line below can print
		// nothing.
		String jsonObj = XMLToJSONJettisonConverter.toJSON(xmlPayload);
		if (shouldDebug()) {
			logger.info("API Converted input JSON String::::::: \n" + jsonObj);
		}
		return jsonObj;
	}

	/**
	 * Request conversion. This
	 * provides, conversion of JSON request to XML(API) format
	 */
	@Override
	public String jsonToXml(String jsonPayload) throws Exception {
		String xmlString;
		if (shouldDebug()) {
			logger.info("External System JSON String::::::: \n" + jsonPayload);
		}
		// A blank or null request returns an empty string at once, and the converted-XML debug
		// line is not written for it.
		if (StringUtilities.isBlankOrNull(jsonPayload)) {
			return "";
		} else {
			// A new converter is created per call, so no converter state is shared between
			// requests.
			JSONToXMLPlainConverter jsonToXMLPlainConverter = new JSONToXMLPlainConverter();
			xmlString = jsonToXMLPlainConverter.toXML(jsonPayload);
		}
		if (shouldDebug()) {
			logger.info("Converted XML from JSON::::::: \n" + xmlString);
		}
		return xmlString;
	}
}
