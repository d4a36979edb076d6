package com.norritec.base.support.scripting;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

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
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.dom4j.DocumentHelper;
import org.dom4j.io.DOMReader;
import org.dom4j.io.DOMWriter;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helpers for the W3C DOM documents that hold script data areas, in the style of the dom4j element
 * methods (element, elements, addElement, getText, setText, clearContent...), and conversions
 * between W3C DOM and dom4j.
 */
public final class XMLUtils {

	private static final Logger logger = LoggerFactory.getLogger(XMLUtils.class);

	private static final ThreadLocal<DocumentBuilder> BUILDER = ThreadLocal.withInitial(XMLUtils::newBuilder);

	private XMLUtils() {
	}

	private static DocumentBuilder newBuilder() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setExpandEntityReferences(false);
			return factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw LoggedException.wrap(logger, "Unable to create an XML document builder", e);
		}
	}

	// ---------------------------------------------------------------- documents

	/**
	 * A new empty document.
	 */
	public static Document createNewDomDocument() {
		return BUILDER.get().newDocument();
	}

	/**
	 * Parses the XML text into a W3C DOM document.
	 */
	public static Document parseIntoDomDocument(String xml) {
		DocumentBuilder builder = BUILDER.get();
		try {
			return builder.parse(new InputSource(new StringReader(xml)));
		} catch (SAXException | IOException e) {
			throw LoggedException.wrap(logger, "Unable to parse XML: " + xml, e);
		} finally {
			builder.reset();
		}
	}

	/**
	 * Parses the XML text into a dom4j document.
	 */
	public static org.dom4j.Document parseIntoDom4JDocument(String xml) {
		try {
			return DocumentHelper.parseText(xml);
		} catch (org.dom4j.DocumentException e) {
			throw LoggedException.wrap(logger, "Unable to parse XML: " + xml, e);
		}
	}

	/**
	 * The dom4j form of a W3C DOM document.
	 */
	public static org.dom4j.Document convertToDom4J(Document document) {
		return new DOMReader().read(document);
	}

	/**
	 * The W3C DOM form of a dom4j document.
	 */
	public static Document convertToDom(org.dom4j.Document document) {
		try {
			return new DOMWriter().write(document);
		} catch (org.dom4j.DocumentException e) {
			throw LoggedException.wrap(logger, "Unable to convert a dom4j document to DOM", e);
		}
	}

	/**
	 * A dom4j copy of the element and its content, as the root of a new dom4j document.
	 */
	public static org.dom4j.Element convertToDom4JElement(Element element) {
		Document document = createNewDomDocument();
		document.appendChild(document.importNode(element, true));
		return convertToDom4J(document).getRootElement();
	}

	/**
	 * Appends dom4j copies of the child nodes of the DOM node (a document or an element) to the
	 * dom4j element.
	 */
	public static void appendAndConvertDomToDom4j(Node source, org.dom4j.Element target) {
		Document document = createNewDomDocument();
		Element holder = document.createElement("holder");
		document.appendChild(holder);
		for (Node child = source.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.DOCUMENT_TYPE_NODE) {
				continue;
			}
			holder.appendChild(document.importNode(child, true));
		}
		org.dom4j.Element converted = convertToDom4J(document).getRootElement();
		for (Object each : new ArrayList<Object>(converted.content())) {
			org.dom4j.Node node = (org.dom4j.Node) each;
			node.detach();
			target.add(node);
		}
	}

	/**
	 * Appends DOM copies of the child nodes of the dom4j element to the DOM element.
	 */
	public static void appendAndConvertDom4JToDom(org.dom4j.Element source, Element target) {
		org.dom4j.Document dom4jDocument = DocumentHelper.createDocument();
		org.dom4j.Element holder = dom4jDocument.addElement("holder");
		for (Object each : source.content()) {
			holder.add((org.dom4j.Node) ((org.dom4j.Node) each).clone());
		}
		Document converted = convertToDom(dom4jDocument);
		Document targetDocument = target.getOwnerDocument();
		for (Node child = converted.getDocumentElement().getFirstChild(); child != null; child = child.getNextSibling()) {
			target.appendChild(targetDocument.importNode(child, true));
		}
	}

	/**
	 * The root element of the document, or null when it has none.
	 */
	public static Element getRootElement(Document document) {
		return document.getDocumentElement();
	}

	/**
	 * The document that owns the node.
	 */
	public static Document getDocument(Node node) {
		return node.getNodeType() == Node.DOCUMENT_NODE ? (Document) node : node.getOwnerDocument();
	}

	// ---------------------------------------------------------------- navigation

	/**
	 * The parent of the node: an element, or the document for a root element.
	 */
	public static Node getParent(Node node) {
		return node.getParentNode();
	}

	/**
	 * The element's name as written, prefix included.
	 */
	public static String getName(Element element) {
		return element.getNodeName();
	}

	/**
	 * The first child element with the name, or null.
	 */
	public static Element element(Element parent, String name) {
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
				return (Element) child;
			}
		}
		return null;
	}

	/**
	 * The child elements, in document order.
	 */
	public static List<Element> elements(Element parent) {
		List<Element> result = new ArrayList<Element>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				result.add((Element) child);
			}
		}
		return result;
	}

	/**
	 * The child elements with the name, in document order.
	 */
	public static List<Element> elements(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
				result.add((Element) child);
			}
		}
		return result;
	}

	/**
	 * The node the XPath expression selects from the element, or null.
	 */
	public static Node selectSingleNode(Element context, String xpath) {
		try {
			return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, context, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			throw LoggedException.wrap(logger, "Unable to evaluate xpath expression: " + xpath, e);
		}
	}

	/**
	 * A path of element names from the root to the element, with a one-based position added where
	 * the element has same-named siblings, such as /root/list[2]/field.
	 */
	public static String getUniquePathFromRootTo(Element element) {
		StringBuilder path = new StringBuilder();
		for (Node node = element; node != null && node.getNodeType() == Node.ELEMENT_NODE; node = node.getParentNode()) {
			String name = node.getNodeName();
			Node parent = node.getParentNode();
			String step = name;
			if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE) {
				List<Element> sameNamed = elements((Element) parent, name);
				if (sameNamed.size() > 1) {
					step = name + "[" + (sameNamed.indexOf(node) + 1) + "]";
				}
			}
			path.insert(0, "/" + step);
		}
		return path.toString();
	}

	// ---------------------------------------------------------------- content

	/**
	 * The text of a node. For an element, the text of its own text and CDATA children, without the
	 * text inside child elements; for other nodes, their value.
	 */
	public static String getText(Node node) {
		if (node.getNodeType() != Node.ELEMENT_NODE) {
			String value = node.getNodeValue();
			return value == null ? node.getTextContent() : value;
		}
		StringBuilder text = new StringBuilder();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			short type = child.getNodeType();
			if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
				text.append(child.getNodeValue());
			}
		}
		return text.toString();
	}

	/**
	 * Replaces the element's own text (its text and CDATA children) with the text; child elements
	 * are kept. A null text only removes the old text.
	 */
	public static void setText(Element element, String text) {
		for (Node child = element.getFirstChild(); child != null;) {
			Node next = child.getNextSibling();
			short type = child.getNodeType();
			if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
				element.removeChild(child);
			}
			child = next;
		}
		if (text != null) {
			element.appendChild(element.getOwnerDocument().createTextNode(text));
		}
	}

	/**
	 * Removes every child node of the element; its attributes are kept.
	 */
	public static void clearContent(Element element) {
		while (element.getFirstChild() != null) {
			element.removeChild(element.getFirstChild());
		}
	}

	/**
	 * Adds a new element with the name as the last child of the parent (an element), or as the
	 * root element of the parent (a document).
	 */
	public static Element addElement(Node parent, String name) {
		Document document = getDocument(parent);
		Element child = document.createElement(name);
		parent.appendChild(child);
		return child;
	}

	/**
	 * Sets the attribute; a null value removes it.
	 */
	public static void addAttribute(Element element, String name, String value) {
		if (value == null) {
			element.removeAttribute(name);
		} else {
			element.setAttribute(name, value);
		}
	}

	/**
	 * Removes the node from its parent; a node without a parent is left alone.
	 */
	public static void remove(Node node) {
		detach(node);
	}

	/**
	 * Removes the node from its parent and returns it.
	 */
	public static Node detach(Node node) {
		Node parent = node.getParentNode();
		if (parent != null) {
			parent.removeChild(node);
		}
		return node;
	}

	/**
	 * Appends a deep copy of the node to the target element.
	 */
	public static void copyNode(Node source, Element target) {
		target.appendChild(target.getOwnerDocument().importNode(source, true));
	}

	/**
	 * Appends deep copies of all child nodes of the source (text included) to the target.
	 */
	public static void copyChildNodes(Element source, Element target) {
		for (Node child = source.getFirstChild(); child != null; child = child.getNextSibling()) {
			copyNode(child, target);
		}
	}

	/**
	 * Appends deep copies of the child elements of the source to the target.
	 */
	public static void copyChildElements(Element source, Element target) {
		for (Element child : elements(source)) {
			copyNode(child, target);
		}
	}

	// ---------------------------------------------------------------- formatting

	/**
	 * Indented XML text of a document or node, the formatted items of a list, or the string value
	 * of any other object ("null" for null).
	 */
	public static String formatXMLObject(Object object) {
		if (object instanceof Node) {
			return format((Node) object);
		}
		if (object instanceof List) {
			return formatXMLList((List<?>) object);
		}
		return String.valueOf(object);
	}

	/**
	 * Indented XML text of the element, without an XML declaration.
	 */
	public static String formatXMLObjectWithoutDeclarationStt(Element element) {
		return format(element);
	}

	/**
	 * The formatted items of the list, one after the other.
	 */
	public static String formatXMLList(List<?> list) {
		StringBuilder result = new StringBuilder();
		for (Object each : list) {
			result.append(formatXMLObject(each));
		}
		return result.toString();
	}

	private static String format(Node node) {
		short type = node.getNodeType();
		if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE || type == Node.ATTRIBUTE_NODE) {
			if (type == Node.ATTRIBUTE_NODE) {
				Attr attr = (Attr) node;
				return attr.getName() + "=\"" + attr.getValue() + "\"";
			}
			return node.getNodeValue();
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			throw LoggedException.wrap(logger, "Unable to format XML node " + node.getNodeName(), e);
		}
	}

	// ---------------------------------------------------------------- comparison

	/**
	 * Compares two dom4j elements: names, attributes, text and child elements, recursively.
	 *
	 * @param ignoreChildOrder when true, child elements may come in any order; when false they are
	 *        compared position by position.
	 */
	public static XMLDifferencer.XMLDifferenceImpl compare(org.dom4j.Element first, org.dom4j.Element second,
			boolean ignoreChildOrder) {
		return new XMLDifferencer(ignoreChildOrder).compare(first, second);
	}
}
