package com.norritec.xai.util.xml;

/**
 * Helpers for writing XML text by hand.
 */
public final class XMLUtilSupport {

	private XMLUtilSupport() {
	}

	/**
	 * Replaces the characters that cannot stand as such in an attribute value or in element text
	 * (&amp;, &lt;, &gt;, &quot; and &apos;) with their entity references. A null value gives an
	 * empty string.
	 */
	public static String convertXMLSpecialCharacters(String pValue) {
		if (pValue == null) {
			return "";
		}
		StringBuilder result = null;
		for (int i = 0; i < pValue.length(); i++) {
			char c = pValue.charAt(i);
			String replacement;
			switch (c) {
				case '&':
					replacement = "&amp;";
					break;
				case '<':
					replacement = "&lt;";
					break;
				case '>':
					replacement = "&gt;";
					break;
				case '"':
					replacement = "&quot;";
					break;
				case '\'':
					replacement = "&apos;";
					break;
				default:
					replacement = null;
			}
			if (replacement != null) {
				if (result == null) {
					result = new StringBuilder(pValue.length() + 16);
					result.append(pValue, 0, i);
				}
				result.append(replacement);
			} else if (result != null) {
				result.append(c);
			}
		}
		return result == null ? pValue : result.toString();
	}
}
