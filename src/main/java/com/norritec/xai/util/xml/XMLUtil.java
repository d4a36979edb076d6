package com.norritec.xai.util.xml;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * DOM reading and writing for the XAI server and its receivers and adapters.
 */
public class XMLUtil {

	/**
	 * Parses the document at the URI (a file URI such as file:///data/in.xml, or file://
	 * followed by a path). Document type declarations are refused.
	 */
	public Document getDomDocumentFromUri(String pUri) throws XMLParsingException {
		try {
			return newBuilder().parse(toSystemId(pUri));
		} catch (SAXException | IOException | ParserConfigurationException e) {
			throw new XMLParsingException("Unable to parse " + pUri + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Parses an XML text.
	 */
	public Document getDomDocumentFromString(String pXML) throws XMLParsingException {
		try {
			return newBuilder().parse(new InputSource(new StringReader(pXML)));
		} catch (SAXException | IOException | ParserConfigurationException e) {
			throw new XMLParsingException("Unable to parse XML: " + e.getMessage(), e);
		}
	}

	/**
	 * Writes the tree (a document or an element) as XML text, without XML declaration.
	 */
	public String getXMLDOMTreeAsString(Node pNode) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(pNode), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			throw new IllegalStateException("Unable to write XML tree: " + e.getMessage(), e);
		}
	}

	private static DocumentBuilder newBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	/**
	 * A file URI, given as "file://" followed by a path as the receivers build it, or as a proper
	 * file URI, is turned into the file's URI; any other URI is used as it is.
	 */
	private static String toSystemId(String pUri) {
		if (pUri.toLowerCase().startsWith("file:")) {
			String path = pUri.substring("file:".length());
			if (path.startsWith("//")) {
				path = path.substring(2);
			}
			return new File(path).toURI().toString();
		}
		return pUri;
	}
}
