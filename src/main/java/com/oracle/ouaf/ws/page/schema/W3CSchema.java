package com.oracle.ouaf.ws.page.schema;

import java.util.Map;

/**
 * A parsed page service schema: the tree of its root element declaration and the properties of
 * the schema itself (such as its targetNamespace).
 */
public class W3CSchema {

	private final W3CSchemaNode rootElement;
	private final Map<String, String> properties;

	public W3CSchema(W3CSchemaNode rootElement, Map<String, String> properties) {
		this.rootElement = rootElement;
		this.properties = properties;
	}

	public W3CSchemaNode getRootElement() {
		return rootElement;
	}

	/**
	 * @return the value of the schema property, or null if the schema does not declare it
	 */
	public String getPropertyValue(String name) {
		return properties.get(name);
	}
}
