package com.norritec.shared.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.validation.SchemaFactory;

import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Hands out XML parsers, transformers and schema factories that are hardened against external
 * entities: document type declarations are refused where the parser allows it, and no external
 * entity, DTD or style sheet is fetched.
 */
public final class XMLParserHelper {

	private static final Logger logger = LoggerFactory.getLogger(XMLParserHelper.class);

	private static final String DISALLOW_DOCTYPE = "http://apache.org/xml/features/disallow-doctype-decl";
	private static final String EXTERNAL_GENERAL_ENTITIES = "http://xml.org/sax/features/external-general-entities";
	private static final String EXTERNAL_PARAMETER_ENTITIES = "http://xml.org/sax/features/external-parameter-entities";
	private static final String LOAD_EXTERNAL_DTD = "http://apache.org/xml/features/nonvalidating/load-external-dtd";

	private XMLParserHelper() {
	}

	/**
	 * @return a new, hardened, namespace-aware DOM parser factory
	 */
	public static DocumentBuilderFactory getDocumentBuilderFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return hardenDocumentBuilderFactory(factory);
	}

	/**
	 * Hardens a DOM parser factory against external entities.
	 * @return the same factory
	 */
	public static DocumentBuilderFactory hardenDocumentBuilderFactory(DocumentBuilderFactory factory) {
		setFeature(factory, DISALLOW_DOCTYPE, true);
		setFeature(factory, EXTERNAL_GENERAL_ENTITIES, false);
		setFeature(factory, EXTERNAL_PARAMETER_ENTITIES, false);
		setFeature(factory, LOAD_EXTERNAL_DTD, false);
		setFeature(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		return factory;
	}

	private static void setFeature(DocumentBuilderFactory factory, String feature, boolean value) {
		try {
			factory.setFeature(feature, value);
		} catch (ParserConfigurationException e) {
			logger.debug("The DOM parser does not support the feature " + feature);
		}
	}

	/**
	 * Makes a DOM parser resolve every external entity to nothing.
	 */
	public static void setNoOpEntityResolver(DocumentBuilder builder) {
		builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
	}

	/**
	 * @return a new, hardened SAX reader building dom4j documents
	 */
	public static SAXReader getSAXReader() {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature(DISALLOW_DOCTYPE, true);
			reader.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
			reader.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
			reader.setFeature(LOAD_EXTERNAL_DTD, false);
		} catch (SAXException e) {
			throw LoggedException.wrap(logger, "Unable to harden the XML reader", e);
		}
		reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		return reader;
	}

	/**
	 * @return a new, hardened transformer factory
	 */
	public static TransformerFactory getTransformerFactory() {
		return hardenTransformerFactory(TransformerFactory.newInstance());
	}

	/**
	 * Stops a transformer factory from fetching external DTDs and style sheets.
	 * @return the same factory
	 */
	public static TransformerFactory hardenTransformerFactory(TransformerFactory factory) {
		try {
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
		} catch (IllegalArgumentException e) {
			logger.debug("The transformer factory does not support restricting external access");
		}
		return factory;
	}

	/**
	 * @return a new, hardened schema factory of the schema language
	 */
	public static SchemaFactory getSchemaFactory(String schemaLanguage) {
		SchemaFactory factory = SchemaFactory.newInstance(schemaLanguage);
		try {
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "file");
		} catch (SAXException e) {
			logger.debug("The schema factory does not support restricting external access");
		}
		return factory;
	}

	/**
	 * @return a new StAX input factory that supports neither DTDs nor external entities
	 */
	public static XMLInputFactory getXMLInputFactory() {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return factory;
	}
}
