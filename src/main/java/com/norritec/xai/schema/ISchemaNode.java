package com.norritec.xai.schema;

/**
 * A node of an XAI schema tree: an element, or an attribute of its parent element. Siblings are
 * kept in document order.
 */
public interface ISchemaNode {

	/**
	 * Node type of an element.
	 */
	public static final int ELEMENT_NODE = 1;

	/**
	 * Node type of an attribute.
	 */
	public static final int ATTRIBUTE_NODE = 2;

	/**
	 * @return the element or attribute name
	 */
	public String getName();

	/**
	 * @return the names from the root down to this node, joined by dots, e.g. Root.Row.code
	 */
	public String getFullName();

	/**
	 * @return {@link #ELEMENT_NODE} or {@link #ATTRIBUTE_NODE}
	 */
	public int getNodeType();

	/**
	 * @param pName a schema attribute such as size, default, required or contentType; a leading
	 *            "@" is allowed
	 * @return its value, or an empty string when it is not given
	 */
	public String getAttributeValue(String pName);

	/**
	 * @return the first child node, or null
	 */
	public ISchemaNode getFirstChild();

	/**
	 * @return the next node of the same parent, or null
	 */
	public ISchemaNode getNextSibling();
}
