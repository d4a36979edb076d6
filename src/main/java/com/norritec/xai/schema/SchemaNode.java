package com.norritec.xai.schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A schema tree read from a schema layout document. Each element of the layout is an element of
 * the schema, with the same name, and its attributes are the schema attributes of that element:
 * <ul>
 * <li>size: how many times the element repeats (a fixed-size array);</li>
 * <li>contentType: textOnly for an element holding only text;</li>
 * <li>default: the value used when none is given;</li>
 * <li>required: true when a value must be given.</li>
 * </ul>
 * A layout element named "attribute" stands for an XML attribute of its parent; its name
 * attribute names it, and its other attributes are its schema attributes. For example
 * <pre>
 * &lt;Account&gt;
 *   &lt;attribute name="id" required="true"/&gt;
 *   &lt;Name contentType="textOnly" default="unknown"/&gt;
 * &lt;/Account&gt;
 * </pre>
 */
public class SchemaNode implements ISchemaNode {

	private static final String ATTRIBUTE_ELEMENT = "attribute";

	private final String oName;
	private final int oNodeType;
	private final SchemaNode oParent;
	private final Map<String, String> oAttributes = new HashMap<String, String>();
	private final List<SchemaNode> oChildren = new ArrayList<SchemaNode>();

	public SchemaNode(String pName, int pNodeType, SchemaNode pParent) {
		oName = pName;
		oNodeType = pNodeType;
		oParent = pParent;
		if (pParent != null) {
			pParent.oChildren.add(this);
		}
	}

	/**
	 * Reads the schema tree whose root is the given layout element.
	 */
	public static SchemaNode fromLayout(Element pLayoutRoot) {
		return fromLayout(pLayoutRoot, null);
	}

	private static SchemaNode fromLayout(Element pLayout, SchemaNode pParent) {
		boolean isAttribute = pParent != null && ATTRIBUTE_ELEMENT.equals(pLayout.getTagName());
		SchemaNode node = isAttribute
				? new SchemaNode(pLayout.getAttribute("name"), ATTRIBUTE_NODE, pParent)
				: new SchemaNode(pLayout.getTagName(), ELEMENT_NODE, pParent);
		NamedNodeMap attributes = pLayout.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			if (!(isAttribute && "name".equals(attribute.getName()))) {
				node.setAttributeValue(attribute.getName(), attribute.getValue());
			}
		}
		if (!isAttribute) {
			for (Node child = pLayout.getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					fromLayout((Element) child, node);
				}
			}
		}
		return node;
	}

	public void setAttributeValue(String pName, String pValue) {
		oAttributes.put(stripAt(pName), pValue);
	}

	@Override
	public String getName() {
		return oName;
	}

	@Override
	public String getFullName() {
		return oParent == null ? oName : oParent.getFullName() + "." + oName;
	}

	@Override
	public int getNodeType() {
		return oNodeType;
	}

	@Override
	public String getAttributeValue(String pName) {
		String value = oAttributes.get(stripAt(pName));
		return value == null ? "" : value;
	}

	@Override
	public ISchemaNode getFirstChild() {
		return oChildren.isEmpty() ? null : oChildren.get(0);
	}

	@Override
	public ISchemaNode getNextSibling() {
		if (oParent == null) {
			return null;
		}
		int index = oParent.oChildren.indexOf(this);
		return index + 1 < oParent.oChildren.size() ? oParent.oChildren.get(index + 1) : null;
	}

	private static String stripAt(String pName) {
		return pName.startsWith("@") ? pName.substring(1) : pName;
	}
}
