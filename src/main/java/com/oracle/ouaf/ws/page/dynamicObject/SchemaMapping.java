package com.oracle.ouaf.ws.page.dynamicObject;

import com.norritec.shared.common.StringUtilities;
import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.ws.format.DateTimeFormatManipulator;
import com.oracle.ouaf.ws.format.OuafTimeZone;
import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;
import com.oracle.ouaf.ws.page.schema.W3CSchemaNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;

import java.math.BigInteger;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * How the nodes of a page service schema map to the data of the page service, shared by the
 * request and the response conversion:
 * <ul>
 * <li>a node whose occurrences are rows of a service list is a list node: it has a mapList
 * attribute naming the list, or it repeats (maxOccurs above 1 or unbounded) and the list has its
 * name; each occurrence is a row holding the fields of the nodes below it;</li>
 * <li>a node with no nodes below it is a field, held under the name its mapField attribute gives,
 * otherwise under its own name;</li>
 * <li>any other node groups the nodes below it, whose fields belong to the same data.</li>
 * </ul>
 * A field value is written as its schema type (the node's type attribute) gives: xsd:boolean as
 * true or false; xsd:date, xsd:dateTime and xsd:time in their xsd forms, which the service holds in
 * the internal forms yyyy-MM-dd, yyyy-MM-dd-HH.mm.ss (in the base time zone) and HH.mm.ss; decimals
 * and integers as numbers; anything else as text. With permissive formats (dateTimeTagFormat
 * "xsd:permissive") dates and times may be given in their internal forms and are returned in them.
 */
final class SchemaMapping {

	private static final Set<String> INTEGER_TYPES = new HashSet<String>(Arrays.asList("integer", "int", "long",
			"short", "byte", "nonNegativeInteger", "positiveInteger", "nonPositiveInteger", "negativeInteger",
			"unsignedLong", "unsignedInt", "unsignedShort", "unsignedByte"));
	private static final Set<String> DECIMAL_TYPES = new HashSet<String>(Arrays.asList("decimal", "double",
			"float"));

	private SchemaMapping() {
	}

	static boolean isList(W3CSchemaNode node) {
		if (!StringUtilities.isBlankOrNull(node.getAttributeValue("mapList"))) {
			return true;
		}
		String maxOccurs = node.getAttributeValue("maxOccurs");
		if (StringUtilities.isBlankOrNull(maxOccurs)) {
			return false;
		}
		if ("unbounded".equals(maxOccurs.trim())) {
			return true;
		}
		try {
			return Integer.parseInt(maxOccurs.trim()) > 1;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	static String listName(W3CSchemaNode node) {
		String name = node.getAttributeValue("mapList");
		return StringUtilities.isBlankOrNull(name) ? node.getName() : name.trim();
	}

	static boolean isField(W3CSchemaNode node) {
		return node.getChildren().isEmpty();
	}

	static String fieldName(W3CSchemaNode node) {
		String name = node.getAttributeValue("mapField");
		return StringUtilities.isBlankOrNull(name) ? node.getName() : name.trim();
	}

	/**
	 * @return the schema type of the node without its prefix, "" if it has none
	 */
	static String type(W3CSchemaNode node) {
		String type = node.getAttributeValue("type");
		return type == null ? "" : type.substring(type.indexOf(':') + 1).trim();
	}

	/**
	 * @param text the text of the request element
	 * @return the value the service takes; null for an empty element of another type than text
	 * @throws XaiException if the text is not a value of the node's type
	 */
	static Object toServiceValue(W3CSchemaNode node, String text, DateTimeFormatManipulator.Options formats)
			throws XaiException {
		String type = type(node);
		String value = text;
		if (value.trim().length() == 0 && node.getAttributeValue("default") != null) {
			value = node.getAttributeValue("default");
		}
		boolean isText = !(INTEGER_TYPES.contains(type) || DECIMAL_TYPES.contains(type) || "boolean".equals(type)
				|| "date".equals(type) || "dateTime".equals(type) || "time".equals(type));
		if (isText) {
			return value;
		}
		value = value.trim();
		if (value.length() == 0) {
			return null;
		}
		try {
			if ("boolean".equals(type)) {
				if ("true".equals(value) || "1".equals(value)) {
					return Boolean.TRUE;
				}
				if ("false".equals(value) || "0".equals(value)) {
					return Boolean.FALSE;
				}
				throw new IllegalArgumentException(value);
			}
			if (INTEGER_TYPES.contains(type)) {
				return new BigInteger(value);
			}
			if (DECIMAL_TYPES.contains(type)) {
				return new com.ibm.icu.math.BigDecimal(value);
			}
			if ("date".equals(type)) {
				return isPermissiveInternal(formats, value, "date") ? value : XsdDateTimeFormatter.convertXsdDateToOuaf(value);
			}
			if ("time".equals(type)) {
				return isPermissiveInternal(formats, value, "time") ? value : XsdDateTimeFormatter.convertXsdTimeToOuaf(value);
			}
			if (isPermissiveInternal(formats, value, "dateTime")) {
				return value;
			}
			ZoneId zone = baseTimeZone();
			return XsdDateTimeFormatter.convertXsdDatetimetoOuaf(value, zone, zone);
		} catch (RuntimeException e) {
			throw new XaiException(new XaiMessage(XaiMessage.INVALID_VALUE, "element " + node.getPath() + " value '"
					+ value + "' is not an xsd:" + type));
		}
	}

	/**
	 * @return the text of the response element for the service's value, null if there is no value
	 */
	static String toXmlText(W3CSchemaNode node, Object value, DateTimeFormatManipulator.Options formats) {
		if (value == null) {
			return null;
		}
		String text;
		if (value instanceof Boolean) {
			text = value.toString();
		} else if (value instanceof Bool) {
			text = String.valueOf(((Bool) value).isTrue());
		} else if (value instanceof Lookup) {
			text = ((Lookup) value).trimmedValue();
		} else if (value instanceof Money) {
			text = ((Money) value).getAmount().toString();
		} else if (value instanceof StringId) {
			text = ((StringId<?>) value).getIdValue();
		} else {
			text = value.toString();
		}
		String type = type(node);
		if ("boolean".equals(type) && !(value instanceof Boolean || value instanceof Bool)) {
			String flag = text.trim();
			return String.valueOf("true".equalsIgnoreCase(flag) || "Y".equalsIgnoreCase(flag) || "1".equals(flag));
		}
		if (formats.isPermissive() || text.trim().length() == 0) {
			return text;
		}
		try {
			if ("dateTime".equals(type)) {
				return XsdDateTimeFormatter.convertOuafDateTimeToXsd(text, baseTimeZone());
			}
			if ("time".equals(type)) {
				return XsdDateTimeFormatter.convertOuafTimeToXsd(text);
			}
		} catch (RuntimeException e) {
			// a value that is not in the internal form is returned as the service gave it
		}
		return text;
	}

	/**
	 * @return true if the formats are permissive and the value is already in the internal form
	 */
	private static boolean isPermissiveInternal(DateTimeFormatManipulator.Options formats, String value, String type) {
		if (!formats.isPermissive()) {
			return false;
		}
		if ("date".equals(type)) {
			return value.matches("\\d{4}-\\d{2}-\\d{2}");
		}
		if ("time".equals(type)) {
			return value.matches("\\d{2}\\.\\d{2}\\.\\d{2}");
		}
		return value.matches("\\d{4}-\\d{2}-\\d{2}-\\d{2}\\.\\d{2}\\.\\d{2}");
	}

	private static ZoneId baseTimeZone() {
		return ZoneId.of(OuafTimeZone.getBaseTimeZone().getID());
	}
}
