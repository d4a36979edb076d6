/*
 * Converts an XML string to a JSON string by streaming StAX events from a parser into Jettison's
 * mapped writer, which writes JSON into an in-memory buffer. Blank or null input returns an empty
 * string without parsing.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;

import org.codehaus.jettison.mapped.Configuration;
import org.codehaus.jettison.mapped.MappedXMLOutputFactory;
import org.codehaus.jettison.mapped.SimpleConverter;

public class XMLToJSONJettisonConverter {

	private static final Logger logger = LoggerFactory.getLogger(XMLToJSONJettisonConverter.class);
	
	public static String toJSON(String xmlString){
		if (StringUtilities.isBlankOrNull(xmlString))
			return "";
		String jsonString = null;
		try {
			Configuration config = new Configuration();
			// SimpleConverter is the type converter, so element text is written as JSON strings
			// rather than guessed numbers or booleans.
			config.setTypeConverter(new SimpleConverter());
			XMLEventReader reader = XMLParserHelper.getXMLInputFactory().createXMLEventReader(new StringReader(xmlString));
			StringWriter stringWriter = new StringWriter();
			XMLEventWriter writer = new MappedXMLOutputFactory(config).createXMLEventWriter(stringWriter);
			// Adding the reader copies all of its events to the writer in one call, so the whole
			// document is converted here.
			writer.add(reader);

			jsonString = stringWriter.getBuffer().toString();

			writer.close();
			reader.close();
			stringWriter.close();
		}catch(Exception ex){
			LoggedException.wrap(logger, "XML to JSON conversion failed due to following exception",
					ex);
		}
		// jsonString stays null if a step before its assignment throws.
		return jsonString;
	}
}
