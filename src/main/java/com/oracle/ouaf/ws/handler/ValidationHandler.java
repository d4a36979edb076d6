/*
 * Validates incoming web service payloads against an XML schema inside the JAX-WS logical handler
 * chain. Outbound messages and faults pass through unchanged. Each inbound payload is serialized
 * to text, parsed back into a DOM and checked against a schema loaded from a fixed URL. A failure
 * in serializing, parsing or validating is wrapped in a WebServiceException, which stops the
 * message.
 */
package com.oracle.ouaf.ws.handler;

import com.norritec.shared.common.XMLParserHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.ws.LogicalMessage;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class ValidationHandler implements
		LogicalHandler<LogicalMessageContext> {
	/**
	 * The schema is fetched from this location again for every inbound message, since validate
	 * builds a new Schema from it on each call.
	 */
	private String schemaUrl = "http://203.0.113.10:4411/webservices/ZZIDMuser?xsd=3";

	@Override
	public void close(MessageContext context) {

	}

	@Override
	public boolean handleFault(LogicalMessageContext context) {
		return true;
	}

	@Override
	public boolean handleMessage(LogicalMessageContext context) {
		Boolean isOutBound = (Boolean) context
				.get("javax.xml.ws.handler.message.outbound");
		// Only inbound requests are validated; returning true lets the rest of the chain run.
		if (isOutBound) {
			return true;
		}

		LogicalMessage lm = context.getMessage();

		Source payload = lm.getPayload();

		StreamResult res = new StreamResult(new StringWriter());

		String message = "";

		QName wsdlService = (QName) context.get("javax.xml.ws.wsdl.service");
		System.out.println("u is " + wsdlService.getLocalPart());

		try {
			Transformer trans = XMLParserHelper.getTransformerFactory()
					.newTransformer();
			// An identity transform turns the payload Source into text, which validate then parses
			// again.
			trans.transform(payload, res);
			message = res.getWriter().toString();
			System.out.println(message);
			validate(message, schemaUrl);

		} catch (Exception e) {
			// Wrapping the checked exception stops processing of the message with a runtime fault.
			throw new WebServiceException(e);
		}
		return true;
	}

	private void validate(String xml, String schemaUrl)
			throws ParserConfigurationException, IOException, SAXException {

		DocumentBuilderFactory dbf = XMLParserHelper
				.getDocumentBuilderFactory();

		DocumentBuilder parser = dbf.newDocumentBuilder();

		byte[] bytes = xml.getBytes();

		XMLParserHelper.setNoOpEntityResolver(parser);
		
		Document document = parser.parse(new ByteArrayInputStream(bytes));

		SchemaFactory factory = XMLParserHelper
				.getSchemaFactory("http://www.w3.org/2001/XMLSchema");

		Schema schema = factory.newSchema(new URL(schemaUrl));

		Validator validator = schema.newValidator();

		

		// Schema violations surface as a SAXException, which handleMessage wraps into a
		// WebServiceException.
		validator.validate(new DOMSource(document));

	}

}
