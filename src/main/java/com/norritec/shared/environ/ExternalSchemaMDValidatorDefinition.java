package com.norritec.shared.environ;

/**
 * The definition of a validator of the schemas of one XML namespace.
 */
public class ExternalSchemaMDValidatorDefinition {

	private String namespaceURI;
	private String className;

	public String getNamespaceURI() {
		return namespaceURI;
	}

	public void setNamespaceURI(String namespaceURI) {
		this.namespaceURI = namespaceURI;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
