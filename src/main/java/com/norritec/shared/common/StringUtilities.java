package com.norritec.shared.common;

import com.norritec.shared.environ.ApplicationProperties;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * String helpers used throughout the framework: blank and empty tests, padding and trimming,
 * case conversions, the parsing of zone parameter and argument strings, and the measuring of
 * strings in database storage units.
 */
public class StringUtilities {

	/**
	 * The setting that says whether the database stores its character columns in UTF-8, where a
	 * character takes from one to four bytes; true when it is not set.
	 */
	static final String UTF8_DATABASE_PROPERTY = "spl.runtime.sql.isDatabaseUTF8";

	/**
	 * The setting that names the character encoding of COBOL storage; UTF-8 when not set.
	 */
	static final String COBOL_ENCODING_PROPERTY = "spl.runtime.cobol.encoding";

	/**
	 * True when the database stores character data in UTF-8, so that its lengths are counted in
	 * UTF-8 bytes; otherwise they are counted in characters.
	 */
	public static final boolean UTF8_DATABASE = ApplicationProperties
			.getNullableBooleanPropertyDefaultedToTrue(UTF8_DATABASE_PROPERTY);

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	protected StringUtilities() {
	}

	// ------------------------------------------------------------------------------------------
	// Tests
	// ------------------------------------------------------------------------------------------

	/**
	 * @return true if the string is null or holds nothing but white space
	 */
	public static boolean isBlankOrNull(String string) {
		return string == null || string.trim().isEmpty();
	}

	/**
	 * @return true if the string is neither null nor only white space
	 */
	public static boolean notEmptyOrBlank(String string) {
		return !isBlankOrNull(string);
	}

	/**
	 * @return true if the string is null or has no characters
	 */
	public static boolean isEmptyOrNull(String string) {
		return string == null || string.isEmpty();
	}

	/**
	 * @return true if the string is not null and has at least one character
	 */
	public static boolean notEmpty(String string) {
		return !isEmptyOrNull(string);
	}

	/**
	 * Tells whether text stands for no value: it is null or reads "null", as a string buffer does
	 * after a null string has been appended to it.
	 * @return true if the text is null or is "null"
	 */
	public static boolean isNull(CharSequence text) {
		return text == null || "null".contentEquals(text);
	}

	/**
	 * @return true if the text is null or holds nothing but white space
	 */
	public static boolean isBlank(CharSequence text) {
		return text == null || text.toString().trim().isEmpty();
	}

	/**
	 * @return true if the text {@link #isNull(CharSequence) stands for no value} or is blank
	 */
	public static boolean isNullOrBlank(CharSequence text) {
		return isNull(text) || isBlank(text);
	}

	// ------------------------------------------------------------------------------------------
	// Padding, trimming and quoting
	// ------------------------------------------------------------------------------------------

	/**
	 * Pads with spaces on the right up to the given length; "EXTR" padded to 8 gives "EXTR    ". A
	 * string at least that long is returned as it is.
	 */
	public static String padRight(String string, int length) {
		String value = (string == null) ? "" : string;
		StringBuilder builder = new StringBuilder(value);
		while (builder.length() < length) {
			builder.append(' ');
		}
		return builder.toString();
	}

	/**
	 * Pads on the right with the padding text, repeated, up to the given length; "AB" padded with
	 * "." to 5 gives "AB...". The result is cut to the length where a padding of several characters
	 * overshoots it. A string at least that long is returned as it is.
	 */
	public static String padRight(String string, String padding, int length) {
		String value = (string == null) ? "" : string;
		if (value.length() >= length || isEmptyOrNull(padding)) {
			return value;
		}
		StringBuilder builder = new StringBuilder(value);
		while (builder.length() < length) {
			builder.append(padding);
		}
		builder.setLength(length);
		return builder.toString();
	}

	/**
	 * Pads with zeros on the left up to the given length; "42" padded to 6 gives "000042". A
	 * string at least that long is returned as it is.
	 */
	public static String leftPadWithZeros(String string, int length) {
		String value = (string == null) ? "" : string;
		StringBuilder builder = new StringBuilder(length);
		for (int i = value.length(); i < length; i++) {
			builder.append('0');
		}
		return builder.append(value).toString();
	}

	/**
	 * Removes trailing white space only: "  ab  " gives "  ab".
	 * @return the trimmed string; null for null
	 */
	public static String rightTrim(String string) {
		if (string == null) {
			return null;
		}
		int end = string.length();
		while (end > 0 && Character.isWhitespace(string.charAt(end - 1))) {
			end--;
		}
		return string.substring(0, end);
	}

	/**
	 * Removes the quotes, single or double, around a value: "'chart'" gives "chart". The value is
	 * trimmed first; a value without a matching pair of outer quotes is returned trimmed.
	 * @return the value without its quotes; null for null
	 */
	public static String stripQuotes(String value) {
		if (value == null) {
			return null;
		}
		String trimmed = value.trim();
		if (trimmed.length() >= 2) {
			char first = trimmed.charAt(0);
			if ((first == '\'' || first == '"') && trimmed.charAt(trimmed.length() - 1) == first) {
				return trimmed.substring(1, trimmed.length() - 1);
			}
		}
		return trimmed;
	}

	/**
	 * @return the value as a Java string literal: in double quotes, with backslashes and double
	 *         quotes escaped
	 */
	public static String quoteString(String value) {
		return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	/**
	 * Removes the suffix that a runtime proxy or byte code enhancer adds to a class name, from
	 * the first "$$" on, together with a "_" just before it: "Account_$$_javassist_12" and
	 * "Account$$EnhancerByCGLIB$$1a2b" both give "Account".
	 */
	public static String stripProxyClassNameSuffix(String name) {
		if (name == null) {
			return null;
		}
		int index = name.indexOf("$$");
		if (index < 0) {
			return name;
		}
		if (index > 0 && name.charAt(index - 1) == '_') {
			index--;
		}
		return name.substring(0, index);
	}

	/**
	 * @return the bytes as lower case hexadecimal digits, two a byte
	 */
	public static String getHexString(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			chars[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
			chars[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0f];
		}
		return new String(chars);
	}

	// ------------------------------------------------------------------------------------------
	// Case conversions
	// ------------------------------------------------------------------------------------------

	/**
	 * @return the string with its first character in upper case: "abc" gives "Abc"
	 */
	public static String capitalizeFirst(String string) {
		if (isEmptyOrNull(string)) {
			return string;
		}
		return Character.toUpperCase(string.charAt(0)) + string.substring(1);
	}

	/**
	 * @return the string with its first character in lower case: "Currency" gives "currency"
	 */
	public static String lowerCaseFirstCharacter(String string) {
		if (isEmptyOrNull(string)) {
			return string;
		}
		return Character.toLowerCase(string.charAt(0)) + string.substring(1);
	}

	/**
	 * Turns a constant's name into camel case: "MAX_OCCURS" gives "maxOccurs".
	 */
	public static String constantToCamelCase(String constantName) {
		StringBuilder builder = new StringBuilder(constantName.length());
		boolean upperNext = false;
		for (char each : constantName.toCharArray()) {
			if (each == '_') {
				upperNext = builder.length() > 0;
			} else if (upperNext) {
				builder.append(Character.toUpperCase(each));
				upperNext = false;
			} else {
				builder.append(Character.toLowerCase(each));
			}
		}
		return builder.toString();
	}

	/**
	 * Turns a camel case name into capitalized words: "maxRecordCount" gives "Max Record Count".
	 * A run of capitals stays one word: "batchURLPath" gives "Batch URL Path".
	 */
	public static String camelCaseToWords(String camelCase) {
		if (isEmptyOrNull(camelCase)) {
			return camelCase;
		}
		StringBuilder builder = new StringBuilder();
		int length = camelCase.length();
		for (int i = 0; i < length; i++) {
			char each = camelCase.charAt(i);
			if (i > 0 && Character.isUpperCase(each)) {
				char previous = camelCase.charAt(i - 1);
				boolean nextIsLower = i + 1 < length && Character.isLowerCase(camelCase.charAt(i + 1));
				if (!Character.isUpperCase(previous) && previous != ' ' || Character.isUpperCase(previous) && nextIsLower) {
					builder.append(' ');
				}
			}
			builder.append(each);
		}
		return capitalizeFirst(builder.toString());
	}

	/**
	 * Turns words into a camel case name, dropping every character that is not a letter or a
	 * digit: "Account Id" gives "accountId", "Bill Due-Date" gives "billDueDate".
	 */
	public static String wordsToCamelCase(String words) {
		StringBuilder builder = new StringBuilder(words.length());
		boolean upperNext = false;
		for (char each : words.toCharArray()) {
			if (!Character.isLetterOrDigit(each)) {
				upperNext = builder.length() > 0;
			} else if (builder.length() == 0) {
				builder.append(Character.toLowerCase(each));
			} else if (upperNext) {
				builder.append(Character.toUpperCase(each));
				upperNext = false;
			} else {
				builder.append(each);
			}
		}
		return builder.toString();
	}

	// ------------------------------------------------------------------------------------------
	// Argument and attribute strings
	// ------------------------------------------------------------------------------------------

	/**
	 * Parses a style-like argument string of "name:value" pairs separated by semicolons, such as
	 * "type:pie; amount:C2;". Names and values are trimmed, quotes around a value are removed, and
	 * a semicolon inside quotes does not separate. Names keep their case; pieces without a colon
	 * are skipped.
	 * @return the pairs in their order; empty for null or a string without pairs
	 */
	public static Map<String, String> createArgumentMap(String arguments) {
		Map<String, String> map = new LinkedHashMap<>();
		if (arguments == null) {
			return map;
		}
		char quote = 0;
		int start = 0;
		for (int i = 0; i <= arguments.length(); i++) {
			char each = (i < arguments.length()) ? arguments.charAt(i) : ';';
			if (quote != 0) {
				if (each == quote) {
					quote = 0;
				}
			} else if (each == '\'' || each == '"') {
				quote = each;
			} else if (each == ';' || i == arguments.length()) {
				addArgument(map, arguments.substring(start, Math.min(i, arguments.length())));
				start = i + 1;
			}
		}
		return map;
	}

	private static void addArgument(Map<String, String> map, String pair) {
		int colon = pair.indexOf(':');
		if (colon <= 0) {
			return;
		}
		String name = pair.substring(0, colon).trim();
		if (!name.isEmpty()) {
			map.put(name, stripQuotes(pair.substring(colon + 1)));
		}
	}

	/**
	 * @return true if the string holds at least one "name:value" pair, as read by
	 *         {@link #createArgumentMap(String)}
	 */
	public static boolean hasNameValuePairs(String arguments) {
		return !createArgumentMap(arguments).isEmpty();
	}

	/**
	 * Parses a zone parameter value of blank-separated "name=value" pairs, for example
	 * "action=script bpa='CM-ADD' label=ACCOUNT context=[ACCT_ID=A1 'PER ID'=P1]". Names are put in
	 * lower case and quotes around a value are removed.
	 * @return the pairs in their order
	 */
	public static Map<String, String> extractZoneParameterAttributes(String parameterValue) {
		return extractCustomZoneParameterAttributes(parameterValue, true, true);
	}

	/**
	 * As {@link #extractZoneParameterAttributes(String)}, but each value is kept as written, with
	 * its quotes, so that a quoted literal can be told from a name to look up.
	 */
	public static Map<String, String> extractRawZoneParameterAttributes(String parameterValue) {
		return extractCustomZoneParameterAttributes(parameterValue, false, true);
	}

	/**
	 * Parses the attributes of an XML or HTML start tag, such as "map='CM-MAP' id=\"x\"". Names
	 * keep their case and quotes around a value are removed.
	 */
	public static Map<String, String> extractXMLAttributes(String attributes) {
		return extractCustomZoneParameterAttributes(attributes, true, false);
	}

	/**
	 * Parses blank-separated "name=value" pairs. A value runs to the next blank unless it is
	 * quoted, with single or double quotes, or is a bracketed group "[...]", which may hold blanks.
	 * Blanks around the equals sign are allowed. A name without a value is skipped.
	 * @param source the pairs
	 * @param stripQuotes whether quotes around a value are removed
	 * @param lowerCaseNames whether names are put in lower case
	 * @return the pairs in their order; for a name given twice, the last value; empty for null
	 */
	public static Map<String, String> extractCustomZoneParameterAttributes(String source, boolean stripQuotes,
			boolean lowerCaseNames) {
		Map<String, String> map = new LinkedHashMap<>();
		if (source == null) {
			return map;
		}
		int length = source.length();
		int i = 0;
		while (i < length) {
			// the name: everything up to a blank or the equals sign
			while (i < length && Character.isWhitespace(source.charAt(i))) {
				i++;
			}
			int nameStart = i;
			while (i < length && source.charAt(i) != '=' && !Character.isWhitespace(source.charAt(i))) {
				i++;
			}
			String name = source.substring(nameStart, i);
			int afterName = i;
			while (i < length && Character.isWhitespace(source.charAt(i))) {
				i++;
			}
			if (i >= length || source.charAt(i) != '=' || name.isEmpty()) {
				// no value follows; go on from just after this word
				i = Math.max(afterName, nameStart + 1);
				continue;
			}
			i++;
			while (i < length && Character.isWhitespace(source.charAt(i))) {
				i++;
			}
			int valueStart = i;
			i = endOfValue(source, i);
			String value = source.substring(valueStart, i);
			if (stripQuotes) {
				value = stripQuotes(value);
			}
			map.put(lowerCaseNames ? name.toLowerCase(Locale.ROOT) : name, value);
		}
		return map;
	}

	private static int endOfValue(String source, int start) {
		int length = source.length();
		if (start >= length) {
			return start;
		}
		char first = source.charAt(start);
		if (first == '\'' || first == '"') {
			int close = source.indexOf(first, start + 1);
			return (close < 0) ? length : close + 1;
		}
		if (first == '[') {
			int depth = 0;
			char quote = 0;
			for (int i = start; i < length; i++) {
				char each = source.charAt(i);
				if (quote != 0) {
					if (each == quote) {
						quote = 0;
					}
				} else if (each == '\'' || each == '"') {
					quote = each;
				} else if (each == '[') {
					depth++;
				} else if (each == ']' && --depth == 0) {
					return i + 1;
				}
			}
			return length;
		}
		int i = start;
		while (i < length && !Character.isWhitespace(source.charAt(i))) {
			i++;
		}
		return i;
	}

	// ------------------------------------------------------------------------------------------
	// Database storage lengths
	// ------------------------------------------------------------------------------------------

	/**
	 * @return true when the COBOL storage encoding takes one byte for every character
	 */
	public static boolean isSingleByteEncoding() {
		String encoding = ApplicationProperties.getNullableProperty(COBOL_ENCODING_PROPERTY);
		if (isBlankOrNull(encoding)) {
			return false;
		}
		try {
			return Charset.forName(encoding.trim()).newEncoder().maxBytesPerChar() <= 1.0f;
		} catch (IllegalArgumentException e) {
			// an unknown encoding is replaced by UTF-8, which is not single-byte
			return false;
		}
	}

	/**
	 * @return the length of the string in the database: its UTF-8 bytes in a UTF-8 database, else
	 *         its characters
	 */
	public static int getDBStorageLength(String string) {
		if (string == null) {
			return 0;
		}
		if (!UTF8_DATABASE) {
			return string.codePointCount(0, string.length());
		}
		int bytes = 0;
		for (int i = 0; i < string.length();) {
			int codePoint = string.codePointAt(i);
			bytes += utf8Length(codePoint);
			i += Character.charCount(codePoint);
		}
		return bytes;
	}

	/**
	 * Cuts the string to at most the given database storage length, never in the middle of a
	 * character.
	 */
	public static String truncateToStorageLength(String string, int storageLength) {
		if (string == null) {
			return null;
		}
		int used = 0;
		int i = 0;
		while (i < string.length()) {
			int codePoint = string.codePointAt(i);
			int size = UTF8_DATABASE ? utf8Length(codePoint) : 1;
			if (used + size > storageLength) {
				break;
			}
			used += size;
			i += Character.charCount(codePoint);
		}
		return string.substring(0, i);
	}

	/**
	 * Pads with spaces on the right until the string's database storage length reaches the given
	 * length. A string at least that long is returned as it is.
	 */
	public static String padRightForDBStorageLength(String string, int storageLength) {
		String value = (string == null) ? "" : string;
		int missing = storageLength - getDBStorageLength(value);
		if (missing <= 0) {
			return value;
		}
		StringBuilder builder = new StringBuilder(value);
		for (int i = 0; i < missing; i++) {
			builder.append(' ');
		}
		return builder.toString();
	}

	private static int utf8Length(int codePoint) {
		if (codePoint < 0x80) {
			return 1;
		}
		if (codePoint < 0x800) {
			return 2;
		}
		if (codePoint < 0x10000) {
			return 3;
		}
		return 4;
	}
}
