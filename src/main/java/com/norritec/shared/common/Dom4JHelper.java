package com.norritec.shared.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Helpers for dom4j documents: hardened parsing, building, namespace-aware navigation, copying and
 * printing.
 * <p>
 * "Same name-spaced" children are those whose name is in the namespace of their parent, as in the
 * framework's schema-based documents. A "safe" print leaves all text as it is; the "trimming"
 * prints re-indent the document and trim its text, which is for display only.
 */
public final class Dom4JHelper {

	private static final Logger logger = LoggerFactory.getLogger(Dom4JHelper.class);

	private static final String CDATA_END = "]]>";

	private Dom4JHelper() {
	}

	// ------------------------------------------------------------------------------------------
	// Parsing and building
	// ------------------------------------------------------------------------------------------

	/**
	 * Parses text with a reader that refuses document type declarations and external entities.
	 * @throws DocumentException if the text is not well-formed XML
	 */
	public static Document parseText(String xml) throws DocumentException {
		return XMLParserHelper.getSAXReader().read(new StringReader(xml));
	}

	/**
	 * Parses text that comes from outside, such as a request parameter.
	 * @param removeInvalidCharacters whether characters that XML 1.0 does not allow (control
	 *            characters other than tab, line feed and carriage return) are removed first
	 * @throws DocumentException if the text is not well-formed XML
	 */
	public static Document parseText(String xml, boolean removeInvalidCharacters) throws DocumentException {
		return parseText(removeInvalidCharacters ? removeInvalidXmlCharacters(xml) : xml);
	}

	private static String removeInvalidXmlCharacters(String xml) {
		StringBuilder builder = new StringBuilder(xml.length());
		for (int i = 0; i < xml.length();) {
			int codePoint = xml.codePointAt(i);
			if (codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD || (codePoint >= 0x20 && codePoint <= 0xD7FF)
					|| (codePoint >= 0xE000 && codePoint <= 0xFFFD) || (codePoint >= 0x10000 && codePoint <= 0x10FFFF)) {
				builder.appendCodePoint(codePoint);
			}
			i += Character.charCount(codePoint);
		}
		return builder.toString();
	}

	/**
	 * Parses XML text inside a root element of the given name, so that a fragment, or text with
	 * several top-level elements, becomes one document. An XML declaration at the start of the
	 * text is dropped.
	 * @throws DocumentException if the wrapped text is not well-formed XML
	 */
	public static Document wrapXml(String xml, String rootName) throws DocumentException {
		String body = xml.trim();
		if (body.startsWith("<?xml")) {
			int end = body.indexOf("?>");
			body = (end < 0) ? body : body.substring(end + 2);
		}
		return parseText("<" + rootName + ">" + body + "</" + rootName + ">");
	}

	/**
	 * @return a new, empty document
	 */
	public static Document createDocument() {
		return DocumentHelper.createDocument();
	}

	/**
	 * @return a new document whose root is an element of the given name
	 */
	public static Document createDocument(String rootName) {
		Document document = DocumentHelper.createDocument();
		document.addElement(rootName);
		return document;
	}

	/**
	 * @return a new document with the given element, which must have no parent, as its root
	 */
	public static Document createDocument(Element root) {
		return DocumentHelper.createDocument(root);
	}

	/**
	 * @return a new element of the given name, without a parent
	 */
	public static Element createElement(String name) {
		return DocumentHelper.createElement(name);
	}

	// ------------------------------------------------------------------------------------------
	// Navigation
	// ------------------------------------------------------------------------------------------

	/**
	 * @return the child elements of the element
	 */
	public static List<Element> getElements(Element element) {
		return element.elements();
	}

	/**
	 * @return the child elements of the element with the given name, in no namespace or any
	 */
	public static List<Element> getElements(Element element, String name) {
		return element.elements(name);
	}

	/**
	 * @return the attributes of the element
	 */
	public static List<Attribute> getAttributes(Element element) {
		return element.attributes();
	}

	/**
	 * @return the first child of the given name in the parent's namespace, or null
	 */
	public static Element getSameNameSpacedElement(Element parent, String name) {
		return parent.element(sameNameSpaced(parent, name));
	}

	/**
	 * @return a copy of the list of the children of the given name in the parent's namespace
	 */
	public static List<Element> getSameNameSpacedElements(Element parent, String name) {
		return new ArrayList<>(parent.elements(sameNameSpaced(parent, name)));
	}

	/**
	 * @return the list of the children of the given name in the parent's namespace, backed by the
	 *         parent: removing from or adding to the list removes the child from or adds it to
	 *         the parent
	 */
	public static List<Element> getBackedSameNameSpacedElements(Element parent, String name) {
		return parent.elements(sameNameSpaced(parent, name));
	}

	/**
	 * @return the children in the parent's namespace
	 */
	public static List<Element> getSameNameSpacedElements(Element parent) {
		List<Element> result = new ArrayList<>();
		for (Element each : parent.elements()) {
			if (each.getNamespaceURI().equals(parent.getNamespaceURI())) {
				result.add(each);
			}
		}
		return result;
	}

	/**
	 * @return the value of the element's attribute of the given name in the element's namespace
	 *         or, failing that, in no namespace; null if it has neither
	 */
	public static String getSameNameSpacedAttributeValue(Element element, String name) {
		String value = element.attributeValue(sameNameSpaced(element, name));
		return (value != null) ? value : element.attributeValue(name);
	}

	private static QName sameNameSpaced(Element parent, String name) {
		return QName.get(name, parent.getNamespace());
	}

	/**
	 * @return the elements that the XPath selects from the node
	 */
	public static List<Element> selectElements(Node node, String xpath) {
		List<Element> result = new ArrayList<>();
		for (Node each : node.selectNodes(xpath)) {
			if (each instanceof Element) {
				result.add((Element) each);
			}
		}
		return result;
	}

	// ------------------------------------------------------------------------------------------
	// Changing
	// ------------------------------------------------------------------------------------------

	/**
	 * Adds text to the element as CDATA. CDATA cannot hold "]]&gt;", so text holding it is split
	 * over several sections, which a parser reads back as the same text.
	 */
	public static void addSafeCDATA(Element element, String text) {
		String rest = text;
		int index;
		while ((index = rest.indexOf(CDATA_END)) >= 0) {
			element.addCDATA(rest.substring(0, index + 2));
			rest = rest.substring(index + 2);
		}
		element.addCDATA(rest);
	}

	/**
	 * Sets the element's text so that it survives printing: text with leading or trailing blanks
	 * or line breaks is set as CDATA, which printing does not trim; other text is set as plain
	 * text.
	 */
	public static void setFormatSensitiveText(Element element, String text) {
		if (text != null && (!text.equals(text.trim()) || text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0)) {
			element.clearContent();
			addSafeCDATA(element, text);
		} else {
			element.setText(text);
		}
	}

	/**
	 * Appends copies of the source's child elements to the target.
	 */
	public static void copyChildElements(Element source, Element target) {
		for (Element each : source.elements()) {
			target.add(each.createCopy());
		}
	}

	/**
	 * Appends copies of all of the source's content (elements, text and the rest) to the target.
	 */
	public static void copyElementContent(Element source, Element target) {
		for (Node each : source.content()) {
			target.add((Node) each.clone());
		}
	}

	// ------------------------------------------------------------------------------------------
	// Printing
	// ------------------------------------------------------------------------------------------

	/**
	 * @return a pretty-printing format that re-indents and trims all text, which changes text
	 *         whose blanks matter; for display only
	 */
	public static OutputFormat createUnsafeTrimmingPrettyFormatter() {
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setTrimText(true);
		format.setSuppressDeclaration(true);
		return format;
	}

	private static OutputFormat createSafePrettyFormatter() {
		OutputFormat format = new OutputFormat("  ", true);
		format.setTrimText(false);
		format.setSuppressDeclaration(true);
		return format;
	}

	/**
	 * @return the document in the given format
	 */
	public static String print(Document document, OutputFormat format) {
		return write(document, format);
	}

	/**
	 * @return the element indented, with its text trimmed; for display
	 */
	public static String prettyPrint(Element element) {
		return write(element, createUnsafeTrimmingPrettyFormatter());
	}

	/**
	 * @return the document indented, with its text trimmed and without declaration, as the
	 *         configuration tools show it
	 */
	public static String prettyPrintForConfigTool(Document document) {
		return write(document, createUnsafeTrimmingPrettyFormatter());
	}

	/**
	 * @return the document indented, with all text as it is, so that parsing it gives the same
	 *         content
	 */
	public static String safePrettyPrint(Document document) {
		return write(document, createSafePrettyFormatter());
	}

	/**
	 * @return the element indented, with all text as it is
	 */
	public static String safePrettyPrint(Element element) {
		return write(element, createSafePrettyFormatter());
	}

	private static String write(Node node, OutputFormat format) {
		StringWriter out = new StringWriter();
		XMLWriter writer = new XMLWriter(out, format);
		try {
			writer.write(node);
			writer.flush();
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to print XML", e);
		}
		return out.toString();
	}
}
