package com.oracle.ouaf.ws.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The elements of a page service request by their path of element names from the root, in the
 * form of the schema node paths (for example "/Account/Persons/Person"), each path with its
 * elements in document order. Only the elements of the schema's target namespace, or of no
 * namespace, belong to the request; an element of another namespace is left out with all it holds.
 */
public class RequestMap {

	private final Map<String, List<Element>> requestMap = new HashMap<String, List<Element>>();

	/**
	 * @param targetNamespace the target namespace of the request schema, or null if it has none
	 * @param requestRootElement the root element of the request
	 */
	public RequestMap(String targetNamespace, Element requestRootElement) {
		add(targetNamespace == null ? "" : targetNamespace, requestRootElement, "");
	}

	private void add(String targetNamespace, Element element, String parentPath) {
		String namespace = element.getNamespaceURI();
		if (namespace != null && namespace.length() > 0 && !namespace.equals(targetNamespace)) {
			return;
		}
		String path = parentPath + "/" + localName(element);
		List<Element> elements = requestMap.get(path);
		if (elements == null) {
			elements = new ArrayList<Element>();
			requestMap.put(path, elements);
		}
		elements.add(element);
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				add(targetNamespace, (Element) child, path);
			}
		}
	}

	/**
	 * @return the name of the element without its prefix
	 */
	static String localName(Node node) {
		String name = node.getLocalName();
		if (name == null) {
			name = node.getNodeName();
			name = name.substring(name.indexOf(':') + 1);
		}
		return name;
	}

	/**
	 * @return the elements by path; a path the request does not hold has no entry
	 */
	public Map<String, List<Element>> getRequestMap() {
		return Collections.unmodifiableMap(requestMap);
	}
}
