package com.norritec.base.support.encryption;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the value of an encryption or data masking feature option: settings written as
 * name="value" (or name='value'), separated by blanks or commas, such as
 * alias="system" mode="CBC".
 */
public final class FeatureOptionValues {

	private FeatureOptionValues() {
	}

	/**
	 * The settings by name, in the order written.
	 *
	 * @throws IllegalArgumentException when the text is not a list of name="value" settings or
	 *         names one setting twice; the message says where.
	 */
	public static Map<String, String> parse(String optionValue) {
		Map<String, String> settings = new LinkedHashMap<String, String>();
		String text = optionValue == null ? "" : optionValue;
		int i = 0;
		while (true) {
			while (i < text.length() && (Character.isWhitespace(text.charAt(i)) || text.charAt(i) == ',')) {
				i++;
			}
			if (i >= text.length()) {
				return settings;
			}
			int nameStart = i;
			while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) {
				i++;
			}
			String name = text.substring(nameStart, i);
			while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
				i++;
			}
			if (name.isEmpty() || i >= text.length() || text.charAt(i) != '=') {
				throw new IllegalArgumentException("Expected name=\"value\" at position " + (nameStart + 1) + " of: "
						+ text);
			}
			i++;
			while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
				i++;
			}
			if (i >= text.length() || (text.charAt(i) != '"' && text.charAt(i) != '\'')) {
				throw new IllegalArgumentException("The value of " + name + " must be quoted in: " + text);
			}
			char quote = text.charAt(i);
			int valueEnd = text.indexOf(quote, i + 1);
			if (valueEnd < 0) {
				throw new IllegalArgumentException("The value of " + name + " is not closed in: " + text);
			}
			if (settings.put(name, text.substring(i + 1, valueEnd)) != null) {
				throw new IllegalArgumentException(name + " is given twice in: " + text);
			}
			i = valueEnd + 1;
		}
	}
}
