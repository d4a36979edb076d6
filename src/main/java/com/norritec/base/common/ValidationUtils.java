package com.norritec.base.common;

/**
 * Checks of names against the rules of the formats they are used in.
 */
public final class ValidationUtils {

	private ValidationUtils() {
	}

	/**
	 * Tells whether a name may be used as the name of an XML element: it starts with a letter or an
	 * underscore and goes on with letters, digits, underscores, hyphens and periods. Names with a
	 * namespace prefix (a colon) and names starting with "xml", in any case, which XML reserves,
	 * are refused.
	 * @return true if the name may be used
	 */
	public static boolean isValidXmlElementName(String name) {
		if (name == null || name.isEmpty() || name.regionMatches(true, 0, "xml", 0, 3)) {
			return false;
		}
		char first = name.charAt(0);
		if (!Character.isLetter(first) && first != '_') {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			char each = name.charAt(i);
			if (!Character.isLetterOrDigit(each) && each != '_' && each != '-' && each != '.') {
				return false;
			}
		}
		return true;
	}
}
