package com.oracle.ouaf.ws.page.schema;

import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * One element declaration of a page service schema, with its attributes (the XML Schema ones such
 * as name, type and maxOccurs, and the mapping ones such as cisServiceName) and the element
 * declarations of its content, in schema order. A reference (ref="...") is resolved against the
 * top-level declarations of the schema; the attributes written on the reference win over those of
 * the declaration.
 */
public class W3CSchemaNode {

	private static final String XSD_PREFIX = "xsd:";

	private final String name;
	private final String path;
	private final W3CSchemaNode parent;
	private final Element declaration;
	private final Map<String, String> attributes = new HashMap<String, String>();
	private final List<W3CSchemaNode> children = new ArrayList<W3CSchemaNode>();

	/**
	 * @param schemaMap the top-level element declarations of the schema, by name
	 * @param element the element declaration (or reference)
	 * @param parent the node of the enclosing declaration, or null for the root
	 * @param path the path of the parent, "" for the root
	 * @throws XaiException (1021) if a reference names no top-level declaration
	 */
	public W3CSchemaNode(Map<String, Node> schemaMap, Element element, W3CSchemaNode parent, String path)
			throws XaiException {
		this.parent = parent;
		Element decl = element;
		String ref = element.getAttribute("ref");
		if (ref.length() > 0) {
			Node referenced = schemaMap.get(ref.substring(ref.indexOf(':') + 1));
			if (!(referenced instanceof Element)) {
				throw new XaiException(new XaiMessage(1021));
			}
			decl = (Element) referenced;
			copyAttributes(decl);
		}
		this.declaration = decl;
		copyAttributes(element);
		attributes.remove("ref");
		this.name = attributes.get("name");
		this.path = path + "/" + name;

		// a declaration met again below itself (a recursive schema) is not expanded again
		for (W3CSchemaNode ancestor = parent; ancestor != null; ancestor = ancestor.parent) {
			if (ancestor.declaration == decl) {
				return;
			}
		}
		addChildren(schemaMap, decl);
	}

	private void copyAttributes(Element element) {
		NamedNodeMap map = element.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			Attr attr = (Attr) map.item(i);
			if (!attr.getName().startsWith("xmlns")) {
				attributes.put(attr.getName(), attr.getValue());
			}
		}
	}

	/**
	 * Collects the element declarations of the content model: those of an inline complexType and
	 * of the sequences, choices and alls (and their extensions) below it.
	 */
	private void addChildren(Map<String, Node> schemaMap, Element container) throws XaiException {
		for (Node child = container.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			String nodeName = child.getNodeName();
			if (nodeName.equals(XSD_PREFIX + "element")) {
				children.add(new W3CSchemaNode(schemaMap, (Element) child, this, path));
			} else if (nodeName.equals(XSD_PREFIX + "complexType") || nodeName.equals(XSD_PREFIX + "sequence")
					|| nodeName.equals(XSD_PREFIX + "choice") || nodeName.equals(XSD_PREFIX + "all")
					|| nodeName.equals(XSD_PREFIX + "complexContent") || nodeName.equals(XSD_PREFIX + "extension")) {
				addChildren(schemaMap, (Element) child);
			}
		}
	}

	/**
	 * @return the value of the attribute of the declaration, or null if it has none
	 */
	public String getAttributeValue(String attributeName) {
		return attributes.get(attributeName);
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the path of element names from the root, e.g. "/Account/Persons/Person"
	 */
	public String getPath() {
		return path;
	}

	public W3CSchemaNode getParent() {
		return parent;
	}

	public List<W3CSchemaNode> getChildren() {
		return Collections.unmodifiableList(children);
	}
}
