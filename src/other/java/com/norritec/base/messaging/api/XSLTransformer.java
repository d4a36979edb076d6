/*
 * Applies an XSL stylesheet to an XML message held in a string and returns the output as a string.
 * transformMessage gets a Transformer from a static cache of compiled Templates keyed by
 * stylesheet name. On first use it compiles the stylesheet with a factory chosen by an application
 * property. It then parses the message with a SAX reader that has external entities and external
 * DTD loading turned off, sets the caller's parameters and runs the transform. Checked exceptions
 * from every step are wrapped through LoggedException and rethrown.
 */
package com.norritec.base.messaging.api;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XSLTransformer {

	/**
	 * These class names are compared with the ouaf.messaging.transformerfactory property in
	 * createTemplate to choose the factory.
	 */
	static final String XSLT_INTERPRETED = "org.apache.xalan.processor.TransformerFactoryImpl";

	static final String XSLT_COMPILED = "org.apache.xalan.xsltc.trax.TransformerFactoryImpl";

	static final String XSLT_JAVA_TRANSFORMER_FACTORY = "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl";

	private static final Logger logger = LoggerFactory.getLogger(XSLTransformer.class);

	// compiled stylesheets, keyed by XSL file name
	private static Map<String, Templates> templates = Collections.synchronizedMap(new HashMap<String, Templates>());

	public XSLTransformer() {
	}

	/**
	 * Transforms message using XSL transformation
	 *
	 * @param requestXSL
	 *            XSL file name that will be used to transform message.
	 * @param message
	 *            message to be transformed
	 * @param parms
	 *            Map of XSL parms
	 */
	public String transformMessage(String requestXSL, String message, Map<String, String> parms) {
		Transformer xmlTransformer = null;

		try {
			xmlTransformer = getTransformer(requestXSL);

		} catch (TransformerConfigurationException e) {
			throw LoggedException.wrap(logger, "Could not obtain XSL transformer", e);
		} catch (InstantiationException e) {
			throw LoggedException.wrap(logger, "Unexpected InstantiationException", e);
		} catch (IllegalAccessException e) {
			throw LoggedException.wrap(logger, "Unexpected IllegalAccessException", e);
		} catch (ClassNotFoundException e) {
			throw LoggedException.wrap(logger, "Unexpected ClassNotFoundException", e);
		}

		// The SAXSource parses nothing yet; a malformed message fails later inside transform and
		// surfaces as the "Unable to transform xsl" error.
		SAXSource inputSource = createMessageSource(message);

		StringWriter myWriter = new StringWriter();
		StreamResult result = new StreamResult(myWriter);

		// A null map is accepted and simply sets no parameters.
		setTransformParameters(xmlTransformer, parms);

		try {
			xmlTransformer.transform(inputSource, result);
		} catch (TransformerException e) {
			throw LoggedException.wrap(logger, "Unable to transform xsl", e);
		}

		return myWriter.toString();

	}

	/**
	 * Templates can be shared between threads but a Transformer cannot, so each call gets its own
	 * Transformer from the cached compiled stylesheet.
	 */
	private synchronized Transformer getTransformer(String requestXSL)
			throws TransformerConfigurationException, InstantiationException, IllegalAccessException,
			ClassNotFoundException {

		Templates cachedTemplate = templates.get(requestXSL);
		if (cachedTemplate != null) {
			return cachedTemplate.newTransformer();

		} else {
			cachedTemplate = createTemplate(requestXSL);
			templates.put(requestXSL, cachedTemplate);
			return cachedTemplate.newTransformer();
		}
	}

	private SAXSource createMessageSource(String message) {
		try {
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			// These settings stop a DOCTYPE in the message from pulling in outside entities or an
			// external DTD. A parser that does not recognize a feature throws a SAXException
			// subclass, caught below.
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			XMLReader reader = parserFactory.newSAXParser().getXMLReader();
			return new SAXSource(reader, new InputSource(new StringReader(message)));
		} catch (ParserConfigurationException e) {
			throw LoggedException.wrap(logger, "Could not create XML parser", e);
		} catch (SAXException e) {
			throw LoggedException.wrap(logger, "Could not create XML parser", e);
		}
	}

	private void setTransformParameters(Transformer transformer, Map<String, String> paraMap) {
		if (paraMap != null) {
			Iterator parmIter = paraMap.entrySet().iterator();
			while (parmIter.hasNext()) {
				Map.Entry parmEntry = (Map.Entry) parmIter.next();
				// Keys are cast to String and values are passed as objects, so the stylesheet
				// receives each map value as it is.
				transformer.setParameter((String) parmEntry.getKey(), parmEntry.getValue());
			}
		}
	}

	private Templates createTemplate(String xslFilename)
			throws TransformerConfigurationException, InstantiationException, IllegalAccessException, ClassNotFoundException {

		// For example, if the property is unset it is null, matches neither constant, and the
		// interpreted Xalan factory is loaded by reflection; a missing class raises
		// ClassNotFoundException, which transformMessage wraps.
		String transformerProperty = ApplicationProperties.getNullableProperty("ouaf.messaging.transformerfactory");
		TransformerFactory transFactory;
		if (XSLT_JAVA_TRANSFORMER_FACTORY.equals(transformerProperty)) {
			// Uses the standard JAXP lookup rather than naming a class directly.
			transFactory = TransformerFactory.newInstance();
		} else if (XSLT_COMPILED.equals(transformerProperty)) {
			transFactory = (TransformerFactory) Class.forName(XSLT_COMPILED).newInstance();
		} else {
			transFactory = (TransformerFactory) Class.forName(XSLT_INTERPRETED).newInstance();
		}
		if (transFactory == null) {
			throw LoggedException
					.raised(logger, "Could not create XSL factory:'" + transformerProperty + "'");
		}

		// The name is passed as a system identifier, so it must resolve as a URI or path.
		StreamSource xslStream = new StreamSource(xslFilename);
		// Stylesheet syntax errors surface here as TransformerConfigurationException, and nothing
		// is cached for that name.
		Templates template = transFactory.newTemplates(xslStream);
		return template;
	}
}
