/*
 * Converts a JSON object text to an XML string: Jettison's mapped reader exposes the parsed
 * JSONObject as a StAX stream, which an event reader copies through an event writer into an
 * in-memory buffer.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringWriter;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;

import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.mapped.MappedXMLStreamReader;

public class JSONToXMLJettisonConverter {

	private final static Logger logger = LoggerFactory
			.getLogger(JSONToXMLJettisonConverter.class);

	public JSONToXMLJettisonConverter() {
	}

	public String toXML(String jsonString) {

		String xmlString = "";
		try {
			// Parsing through JSONObject means the text must be a JSON object; an array or a bare
			// value fails here.
			XMLStreamReader streamReader = new MappedXMLStreamReader( new JSONObject(jsonString)); 
			XMLEventReader eventReader = XMLParserHelper.getXMLInputFactory().createXMLEventReader(streamReader);

			StringWriter stringWriter = new StringWriter(); 
			XMLEventWriter eventWriter = XMLOutputFactory.newInstance().
					createXMLEventWriter(stringWriter); 
			eventWriter.add(eventReader);
			eventWriter.close();
			xmlString = stringWriter.getBuffer().toString();
			stringWriter.close();
		} catch(Exception ex) {
			// The wrapped exception is not thrown here, so unless wrap itself throws, the method
			// returns the empty string set at the start.
			LoggedException.wrap(logger, "JSON to XML conversion failed due to following exception", ex);
		}
		return xmlString;
	}
}
