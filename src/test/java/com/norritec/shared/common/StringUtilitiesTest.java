/*
 * Checks StringUtilities with fixed samples for each group of helpers: splitting argument and zone
 * parameter strings, measuring and cutting by UTF-8 bytes, fixed-width padding, case conversion,
 * quote handling and null tests.
 */
package com.norritec.shared.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StringUtilitiesTest {

	@Test
	void argumentMapSplitsPairsOutsideQuotesAndSkipsPiecesWithoutColon() {
		// Semicolons split pairs except inside quotes, so 'C2;x' stays one value with its quotes
		// removed. The piece "bad" has no colon and is dropped, and the space after "labelPath:"
		// is trimmed.
		Map<String, String> args = StringUtilities.createArgumentMap("type:pie; amount:'C2;x'; bad; labelPath: C3");
		Map<String, String> expected = new LinkedHashMap<>();
		expected.put("type", "pie");
		expected.put("amount", "C2;x");
		expected.put("labelPath", "C3");
		assertEquals(expected, args);
		assertFalse(StringUtilities.hasNameValuePairs("date"));
		assertTrue(StringUtilities.hasNameValuePairs("lookup:CURRENCY"));
	}

	@Test
	void zoneParametersLowerCaseNamesAndKeepQuotesOnlyWhenRaw() {
		// "orphan" has no equals sign and gets no key. Names are lower-cased, so ACTION becomes
		// action, and the bracketed context stays one value with its inner quotes.
		String value = "ACTION=script bpa='CM ADD' label=\"Total\" context=[ACCT_ID=A1 'PER ID'=P1] orphan";
		Map<String, String> stripped = StringUtilities.extractZoneParameterAttributes(value);
		assertEquals(Arrays.asList("action", "bpa", "label", "context"), Arrays.asList(stripped.keySet().toArray()));
		assertEquals("script", stripped.get("action"));
		assertEquals("CM ADD", stripped.get("bpa"));
		assertEquals("[ACCT_ID=A1 'PER ID'=P1]", stripped.get("context"));

		assertEquals("\"Total\"", StringUtilities.extractRawZoneParameterAttributes(value).get("label"));

		// Spaces around the equals sign are accepted, and the quotes around 'P 1' are stripped.
		Map<String, String> context = StringUtilities.extractCustomZoneParameterAttributes("ACCT_ID=A1 PER_ID = 'P 1'", true, false);
		assertEquals("A1", context.get("ACCT_ID"));
		assertEquals("P 1", context.get("PER_ID"));
	}

	@Test
	void storageLengthCountsUtf8BytesAndNeverSplitsACharacter() {
		String value = "a\u00e9\u20ac";
		// In UTF-8, 'a' takes one byte, é two and € three, so the total is 1+2+3 = 6; cutting to 5
		// bytes drops the whole € rather than part of it.
		assertEquals(6, StringUtilities.getDBStorageLength(value));
		assertEquals("a\u00e9", StringUtilities.truncateToStorageLength(value, 5));
		// é takes two bytes, so two spaces bring the value to 4 bytes although it is only 3
		// characters long.
		assertEquals("\u00e9  ", StringUtilities.padRightForDBStorageLength("\u00e9", 4));
	}

	@Test
	void paddingFollowsFixedWidthRecords() {
		assertEquals("EXTR    000042", StringUtilities.padRight("EXTR", 8) + StringUtilities.leftPadWithZeros("42", 6));
		// Padding never cuts: a value longer than the width comes back whole.
		assertEquals("TOOLONG", StringUtilities.padRight("TOOLONG", 3));
		assertEquals("AB...", StringUtilities.padRight("AB", ".", 5));
		assertEquals("  ab", StringUtilities.rightTrim("  ab  "));
	}

	@Test
	void caseConversions() {
		assertEquals("Max Record Count", StringUtilities.camelCaseToWords("maxRecordCount"));
		assertEquals("Batch URL Path", StringUtilities.camelCaseToWords("batchURLPath"));
		assertEquals("maxOccurs", StringUtilities.constantToCamelCase("MAX_OCCURS"));
		assertEquals("billDueDate", StringUtilities.wordsToCamelCase("Bill Due-Date"));
		assertEquals("currency", StringUtilities.lowerCaseFirstCharacter("Currency"));
	}

	@Test
	void quotesAndNullText() {
		assertEquals("chart", StringUtilities.stripQuotes(" 'chart' "));
		assertEquals("'x\"", StringUtilities.stripQuotes("'x\""));
		assertEquals("\"a\\\"b\"", StringUtilities.quoteString("a\"b"));
		// Appending a null String to a StringBuffer gives the text "null", which isNull must count
		// as null.
		assertTrue(StringUtilities.isNull(new StringBuffer().append((String) null)));
		assertFalse(StringUtilities.isNullOrBlank(new StringBuffer("user")));
		assertEquals("Account", StringUtilities.stripProxyClassNameSuffix("Account_$$_javassist_12"));
	}
}
