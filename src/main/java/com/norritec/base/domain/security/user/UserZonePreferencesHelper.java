package com.norritec.base.domain.security.user;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Turns the preferences a user keeps for a dashboard zone (XML in the zone's data area) into the
 * JSON the browser reads: an element with child elements becomes an object, children of one name
 * that repeat become an array, and an element without children becomes its trimmed text. The root
 * element is the one property of the result, as in {"prefs":{"sort":"date"}}.
 */
public final class UserZonePreferencesHelper {

	private static final Logger logger = LoggerFactory.getLogger(UserZonePreferencesHelper.class);

	private UserZonePreferencesHelper() {
	}

	public static String getUserZonePreferences(String zoneCode, String preferencesXML) {
		Document document;
		try {
			document = DocumentHelper.parseText(preferencesXML);
		} catch (DocumentException e) {
			throw LoggedException.wrap(logger, "The preferences of zone " + zoneCode + " are not well-formed XML", e);
		}
		Element root = document.getRootElement();
		try {
			JSONObject result = new JSONObject();
			result.put(root.getName(), toJSON(root));
			return result.toString();
		} catch (JSONException e) {
			throw LoggedException.wrap(logger, "Unable to convert the preferences of zone " + zoneCode + " to JSON", e);
		}
	}

	private static Object toJSON(Element element) throws JSONException {
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		if (children.isEmpty()) {
			return element.getTextTrim();
		}
		JSONObject object = new JSONObject();
		for (Element child : children) {
			String name = child.getName();
			Object value = toJSON(child);
			if (!object.has(name)) {
				object.put(name, value);
			} else {
				Object existing = object.get(name);
				JSONArray array;
				if (existing instanceof JSONArray) {
					array = (JSONArray) existing;
				} else {
					array = new JSONArray();
					array.put(existing);
					object.put(name, array);
				}
				array.put(value);
			}
		}
		return object;
	}
}
