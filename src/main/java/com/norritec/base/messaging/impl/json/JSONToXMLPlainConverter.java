/*
 * Converts JSON to formatted XML without a schema. The text is first given a single object root,
 * then arrays are rewritten in place so each item carries its own key, since the Jettison mapped
 * conversion names elements after keys. The reshaped tree is serialized, converted by
 * JSONToXMLJettisonConverter, parsed into a DOM document and reformatted from its root element.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Document;

public class JSONToXMLPlainConverter {

	private final static Logger logger = LoggerFactory
			.getLogger(JSONToXMLPlainConverter.class);

	private static final String ARRAY_MISSING_KEY_ELEMENT_NAME_PART = "_element_";

	public String toXML(String jsonString) {

		String xmlString = "";
		try {
			// Input that is not one key holding an object, such as [1,2] or {"a":1,"b":2}, is
			// wrapped as {"root":...} first.
			JSONObject root = new JSONObject(JSONUtilities.addRootElementIfNotExists(jsonString));
			this.processJSONObject(root);

			// Use jettison json classes to convert json to xml doc
			JSONToXMLJettisonConverter jsonToXML = new JSONToXMLJettisonConverter();
			xmlString = jsonToXML.toXML(root.toString());

			Document doc = XMLUtils.parseIntoDomDocument(xmlString);
			xmlString = XMLUtils.formatXMLObject(XMLUtils.getRootElement(doc));
		}catch(JSONException ex) {
			this.logException(ex);
		}
		return xmlString;
	}

	/**
	 * Recursively processes the json Object and json array 
	 * @param jsonObject
	 */
	private void processJSONObject(JSONObject jsonObject) {
		try {
			// Arrays are rewritten in place during this walk; only array slots change, never this
			// object's keys, so the key iteration is not disturbed.
			Iterator<String> itr = jsonObject.keys();
			while (itr.hasNext()) {
				String key = itr.next();
				Object obj = jsonObject.get(key);
				if (obj instanceof JSONObject) {
					this.processJSONObject((JSONObject) obj);
				}

				if (obj instanceof JSONArray) {
					this.processJsonArray((JSONArray) obj, key);
				}
			}
		} catch (JSONException ex) {
			this.logException(ex);
		}

	}

	private void processJsonArray(JSONArray jsonArray,String parentKey) {
		if(jsonArray == null
				|| jsonArray.length() == 0) {
			return;
		}
		int seq = 1;
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				Object obj = jsonArray.get(i);
				if (obj instanceof JSONObject) {
					this.processJSONObject((JSONObject) obj);
				} else if (obj instanceof JSONArray) {
					// A nested array becomes an object that numbers its items from 1: under key m,
					// [[1,2]] becomes [{"m_element_1":1,"m_element_2":2}].
					JSONObject container = new JSONObject();
					this.toJSONObject((JSONArray) obj, parentKey, container);
					jsonArray.put(i, container);
				} else {
					// Each scalar item is replaced by a one-key object whose key is built from
					// parentKey, so the mapped conversion can name an element for it.
					JSONObject jo = new JSONObject();																		
					String key = parentKey + ARRAY_MISSING_KEY_ELEMENT_NAME_PART + seq;
					jo.put(key, obj);
					jsonArray.put(i, jo);
				}

			}
		} catch (JSONException ex) {
			this.logException(ex);
		}

	}

	/**
	 * converts jsonarray data into jsonobject
	 * 
	 * @param names
	 * @param parentKey
	 * @param container
	 * @throws JSONException
	 */
	private void toJSONObject(JSONArray names, String parentKey, JSONObject container) throws JSONException {
		if(names == null
				|| names.length() == 0) {
			return;
		}

		for (int i = 0; i < names.length(); i++) {
			// An empty slot, where opt gives null, is stored as the empty string so its numbered
			// key still appears in the output.
			Object obj = names.opt(i) == null ? "" : names.opt(i);
			int seq = i+1;/* Sequencing the key for making a key uniq*/
			String key = parentKey + ARRAY_MISSING_KEY_ELEMENT_NAME_PART + seq;
			if (obj instanceof JSONArray) {
				 JSONObject objNew = new JSONObject();
				 // A deeper array nests another object whose keys extend the numbered key, such as
				 // m_element_1_element_1.
				 container.put(key,objNew);
				 this.toJSONObject((JSONArray) obj, key, objNew);
				
			} else {
				container.put(key, obj);
			}
		}
	}

	private void logException(JSONException e) {
		LoggedException.wrap(logger, "Exception occured while JSON to XML conversion::::\n ", e);
	}
}
