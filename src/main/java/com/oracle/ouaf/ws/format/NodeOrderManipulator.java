package com.oracle.ouaf.ws.format;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Puts the child elements of a document in the order of the elements of its schema, level by
 * level: at every schema element, the children of each matching data element are sorted by the
 * position of their name among the schema element's children. Elements the schema does not name
 * keep their relative order after the named ones.
 */
public class NodeOrderManipulator extends AbstractManipulator {

	public NodeOrderManipulator(Document document) {
		super(document);
	}

	/**
	 * The root is not visited by the walk of the schema, so its children are ordered first.
	 */
	@Override
	public void traverseNodes(Document schema) throws Exception {
		reorder(xmlDoc.getDocumentElement(), schema.getDocumentElement());
		super.traverseNodes(schema);
	}

	@Override
	protected void formatNode(Node nd) throws Exception {
		Object result = getNodeList();
		if (result instanceof NodeList) {
			NodeList nodeList = (NodeList) result;
			for (int i = 0; i < nodeList.getLength(); i++) {
				reorder((Element) nodeList.item(i), (Element) nd);
			}
		}
	}

	private void reorder(Element data, Element schemaNode) {
		final List<String> order = childNames(schemaNode);
		if (order.isEmpty()) {
			return;
		}
		List<Element> children = new ArrayList<Element>();
		for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				children.add((Element) child);
			}
		}
		// a stable sort: elements of the same name keep their order
		Collections.sort(children, new Comparator<Element>() {
			@Override
			public int compare(Element a, Element b) {
				return Integer.compare(rank(a), rank(b));
			}

			private int rank(Element e) {
				int index = order.indexOf(e.getNodeName());
				return index < 0 ? order.size() : index;
			}
		});
		for (Element child : children) {
			data.appendChild(child);
		}
	}

	private static List<String> childNames(Element schemaNode) {
		List<String> names = new ArrayList<String>();
		for (Node child = schemaNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && !names.contains(child.getNodeName())) {
				names.add(child.getNodeName());
			}
		}
		return names;
	}
}
