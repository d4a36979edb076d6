/*
 * Converts date and time values in a data document according to a schema document. formatNode
 * reads a schema element's type attribute, falling back to dataType. For dateTime or time it
 * fetches the matching data elements with getNodeList and hands each one to an abstract
 * per-element converter that subclasses supply. A schema element can name, through its time zone
 * reference attribute, a data element whose text is a time zone code; getReferencedTimeZone
 * resolves that code, and TimeZone maps a missing code to the base zone.
 */
package com.oracle.ouaf.ws.format;

import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class DateTimeManipulator extends AbstractManipulator {

	/**
	 * Schema attribute whose value "true" makes subclasses convert even when no time zone element
	 * is referenced.
	 */
	protected static final String STD_TIME = SchemaDateTimeAttribute.STD_TIME
			.attributeName();
	private static final String TYPE = "type";
	private static final String DATATYPE = "dataType";
	private static final String DATETIME = "dateTime";
	private static final String TIME = "time";
	private static final String STD_TIME_REF = SchemaDateTimeAttribute.STD_TIME_REF
			.attributeName();

	protected DateTimeManipulator(Document document) {
		super(document);
	}

	protected abstract void convertDateTimeFormat(Element dateTimeElement,
			Node schemaNode) throws Exception;

	/**
	 * Accepts the raw XPath result and ignores anything that is not a NodeList. Each item is cast
	 * to Element, so the path must select elements only.
	 */
	protected void convertDateTimeFormat(Object result, Node schemaNode)
			throws Exception {

		if (result instanceof NodeList) {
			NodeList nodeList = (NodeList) result;
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);
				convertDateTimeFormat(element, schemaNode);
			}
		}
	}

	protected abstract void convertTimeFormat(Element timeElement)
			throws Exception;

	protected void convertTimeFormat(Object result) throws Exception {

		if (result instanceof NodeList) {
			NodeList nodeList = (NodeList) result;
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);
				convertTimeFormat(element);
			}
		}
	}

	/**
	 * Returns the trimmed text of the first element under the data element's parent whose tag
	 * matches the schema's time zone reference attribute. It returns null when the schema node is
	 * null, the attribute is absent or no such element exists.
	 */
	protected String getReferencedTimeZone(Element dataElement, Node schemaNode) {

		if (schemaNode == null) {
			return null;
		}

		Attr tzNodeName = ((Element) schemaNode)
				.getAttributeNode(STD_TIME_REF);
		if (tzNodeName != null) {
			Element parent = (Element) dataElement.getParentNode();
			// getElementsByTagName searches all descendants of the parent in document order, so a
			// deeper element with the same tag is picked if it comes first.
			NodeList nodeList = parent.getElementsByTagName(tzNodeName
					.getValue());
			Element tzElement = (Element) nodeList.item(0);
			if (tzElement != null) {
				return tzElement.getTextContent().trim();
			}
		}
		return null;
	}

	/**
	 * With a null schema node the reference lookup yields null, so this returns the base time
	 * zone.
	 */
	protected TimeZone getTimezone(Element dtElement, Element schemaNode) {
		String tzName = getReferencedTimeZone(dtElement, schemaNode);
		return TimeZone.get(tzName);
	}

	@Override
	protected void formatNode(Node schemaNode) throws Exception {
		if (schemaNode.hasAttributes()) {
			Attr typeAttr = ((Element) schemaNode).getAttributeNode(TYPE);
			// type takes precedence; dataType is read only when type is absent.
			if (typeAttr == null) {
				typeAttr = ((Element) schemaNode).getAttributeNode(DATATYPE);
			}
			if (typeAttr != null) {
				if (DATETIME.equals(typeAttr.getValue())) {
					Object result = this.getNodeList();
					convertDateTimeFormat(result, schemaNode);
				} else if (TIME.equals(typeAttr.getValue())) {
					Object result = this.getNodeList();
					convertTimeFormat(result);
				}
			}
		}
	}

}
