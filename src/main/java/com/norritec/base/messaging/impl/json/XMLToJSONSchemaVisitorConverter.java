/*
 * Converts an XML string into a JSON string by walking a schema tree alongside a DOM tree. Each
 * schema node is visited by its own visitor, bound to one DOM element and to the JSON container it
 * writes into. Groups become nested objects, lists become arrays of objects, and fields become
 * values typed from the schema data type. toJSON starts with current null, so the root visit must
 * create the top-level object, which visitGroup does.
 */
package com.norritec.base.messaging.impl.json;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.DataAreaSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/*
 * This is schema visitor class meant to provide the methods for the conversion of XML to JSON.
 */
public class XMLToJSONSchemaVisitorConverter extends SchemaVisitor {
	private static Logger logger = LoggerFactory.getLogger(XMLToJSONSchemaVisitorConverter.class);

	/*
	 * Instance variables specific to this object
	 */
	private Element documentElement;
	/**
	 * The JSON container this visitor writes into; null only for the root visit until visitGroup
	 * creates it.
	 */
	private Object current;

	/**
	 * Private, so instances come only from toJSON and privateToJSON.
	 */
	private XMLToJSONSchemaVisitorConverter(Element documentElement, Object current) {
		this.documentElement = documentElement;
		this.current = current;
	}

	public static String toJSON(SchemaNodeMD root, String inputXML) {
		Document doc = XMLUtils.parseIntoDomDocument(inputXML);
		XMLToJSONSchemaVisitorConverter visitor = new XMLToJSONSchemaVisitorConverter(XMLUtils.getRootElement(doc), null);
		root.accept(visitor);
		// Example: a root group "root" with a STRING field "a" and input <x><a>5</a></x> gives
		// {"root":{"a":"5"}}. The group name, not the root element name, is the key.
		return ((JSONObject) visitor.current).toString();
	}
	

	/**
	 * A fresh visitor per child keeps the caller's element and container unchanged; the caller's
	 * object is filled in place.
	 */
	private static Object privateToJSON(SchemaNodeMD node, Element documentElement, Object o) {

		XMLToJSONSchemaVisitorConverter visitor = new XMLToJSONSchemaVisitorConverter(documentElement, o);
		node.accept(visitor);
		return visitor.current;
	}

	@Override
	public void visitDataAreaInclude(DataAreaSchemaIncludeMD includeNode) {
		visitSchemaInclude(includeNode);
	}

	/*
	 * This is the main visit for simple properties.(non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.support.schema.SchemaVisitor#visitField(com.norritec.base.
	 * support.schema.metadata.SchemaFieldMD)
	 */
	@Override
	public void visitField(SchemaFieldMD fieldNode) {
		// The bound element is the field's own element, since getChildInstance matched it by name.
		String nodeValueString = XMLUtils.getText(documentElement);
		// Missing text becomes an empty string without type mapping.
		Object value = nodeValueString == null ? "" : mapDataWithDataType(fieldNode, nodeValueString);
		try {
			JSONObject cur = (JSONObject) current;
			// put replaces an existing key, so a repeated element for the same field keeps the
			// last value.
			cur.put(fieldNode.getName(), value);
		} catch (JSONException e) {
			logException(e, "Exception occured while visiting schema::::\n ");
		}

	}

	@Override
	public void visitGroup(SchemaGroupMD groupMD) {

		JSONObject groupChildObject = new JSONObject();
		// Only the root visit arrives with null; child visits always pass the parent's object.
		if (current == null)
			current = new JSONObject();

		try {
			JSONObject currentObject = (JSONObject) current;
			// The group object is attached before its children fill it, so it appears even when it
			// stays empty.
			currentObject.put(groupMD.getName(), groupChildObject);
		} catch (JSONException e) {
			logException(e, "Exception occured while visiting schema::::\n ");
		}
		// process child group nodes
		List<Element> childElements = XMLUtils.elements(documentElement);
		// Each child element is matched to a schema child; elements with no match are skipped.
		for (Element childElement : childElements) {
			getChildInstance(groupMD, childElement, groupChildObject);
		}
	}

	@Override
	public void visitList(SchemaListMD list) {
	
		JSONArray jsonArray = new JSONArray();
		JSONArray jsonArrayObj = null;
		JSONObject arrayObject = new JSONObject();
		JSONObject currentJsonObject = (JSONObject) current;
		Object obj = null;
		try {
			// Looking for an existing array under the list name lets sibling list elements append
			// to one array. Example: two <item> siblings give "item":[{...},{...}].
			Iterator<String> itr = currentJsonObject.keys();
			while (itr.hasNext()) {
				String key = itr.next();
				if (list.getName().equals(key)) {
					obj = currentJsonObject.get(key);
					break;
				}
			}
			if (obj != null) {
				jsonArrayObj = (JSONArray) obj;
				jsonArrayObj.put(arrayObject);
			} else {
				jsonArray.put(arrayObject);
				currentJsonObject.put(list.getName(), jsonArray);
			}

		} catch (JSONException e) {
			logException(e, "Exception occured while visiting schema::::\n ");
		}

		// process child group nodes
		List<Element> childElements = XMLUtils.elements(documentElement);
		for (Element childElement : childElements) {
			// Children fill arrayObject, which already sits in the array.
			getChildInstance(list, childElement, arrayObject);
		}
	}

	private void getChildInstance(SchemaMDContainer containerMD, Element childElement, Object childObject) {
		// The first schema child whose node name equals the element name wins.
		String childName = XMLUtils.getName(childElement);
		SchemaNodeMD node = null;
		for (SchemaNodeMD each : containerMD.getChildren()) {
			if (childName.equals(each.getNodeName())) {
				node = each;
				break;
			}
		}
		if (node != null) {
			// The returned container is ignored because childObject is never null and is filled in
			// place.
			privateToJSON(node, childElement, childObject);
		}
	}

	/**
	 * 
	 * @param field
	 * @param data
	 * @return Converting data based on the Datatype. Number and money become
	 *         BigDecimal, boolean becomes Boolean, the rest stay String
	 */
	public Object mapDataWithDataType(SchemaFieldMD field, String data) {
		// Only NUMBER, MONEY and BOOLEAN change the type; every other case returns the text
		// unchanged.
		Object obj = null;
		SchemaDataType schemaDataType = field.getDataType();
		switch (schemaDataType) {
		case STRING:
			obj = data;
			break;
		case URI:
			obj = data;
			break;
		case LOOKUP_BO:
			obj = data;
			break;
		case LOOKUP:
			obj = data;
			break;
		case DATE:
			obj = data;
			break;
		case DATE_TIME:
			obj = data;
			break;
		case TIME:
			obj = data;
			break;
		// Number and money text must parse as a decimal. Empty text stays an empty string;
		// non-numeric text throws NumberFormatException.
		case NUMBER:
		case MONEY:
			// Example: "12.50" becomes a BigDecimal written as the number 12.50.
			obj = data.isEmpty() ? data : new BigDecimal(data);
			break;
		// new Boolean(String) is true only for "true", ignoring case; "1" or "yes" give false.
		case BOOLEAN: obj = new Boolean(data);
			break;
		case DURATION:
			obj = data;
			break;
		default: obj = data;
			break;
		}

		return obj;
	}

	/**
	 * @param e
	 * @param msg
	 */
	private static void logException(JSONException e, String msg) {
		// The wrapped exception is thrown, so any JSONException stops the whole conversion.
		throw LoggedException.wrap(logger, msg, e);

	}
}
