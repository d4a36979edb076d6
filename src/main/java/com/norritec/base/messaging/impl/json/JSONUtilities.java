package com.norritec.base.messaging.impl.json;

import com.norritec.shared.common.StringUtilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class JSONUtilities {
	/**
	 * Matches input that starts with {key:{ and ends with }}, with a colon inside. The key may be
	 * bare, single- or double-quoted. {"a":{"b":1}} matches; {"a":1} and [1] do not. The wildcards
	 * also span a second top-level key, as in {"a":{"b":1},"c":{"d":2}}, so a match is then
	 * confirmed by the object's key count.
	 */
	private static final Pattern JSON_ROOT_PATTERN = Pattern.compile("(\\A\\s*\\{\\s*([\"'])?\\w+\\2?\\s*:\\s*\\{.*:.*\\}\\s*\\})",
			java.util.regex.Pattern.CASE_INSENSITIVE|java.util.regex.Pattern.MULTILINE|java.util.regex.Pattern.DOTALL);//Root key may be unquoted, single- or double-quoted

	public static String addRootElementIfNotExists( String inputJson) throws JSONException {
		// Blank or null input is returned unchanged.
		if (StringUtilities.isBlankOrNull(inputJson))
			return inputJson;
		String jsonString = inputJson;		
		Matcher matcher = JSON_ROOT_PATTERN.matcher(inputJson);
//		here matches will match if there is only single root element
		if(!matcher.matches() || new JSONObject(inputJson).length() != 1){
			jsonString = "{\"root\":" + inputJson + "}";           
		}
		return jsonString;
	}
}
