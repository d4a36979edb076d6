package com.norritec.xai.formatconversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * The formats an LDAP attribute mapping may name: case and trim keywords, and date patterns
 * "input|output" applied in standard time.
 */
class XAI_FormatConversionTest {

	private static String convert(String pValue, String pFormat) {
		XAI_FormatConversionResult result = XAI_FormatConversion.convertToFormat(pValue, pFormat);
		return result.isConverted() ? (String) result.getResultData() : "not converted";
	}

	@Test
	void keywordsAreMatchedInAnyCaseAndPadding() {
		assertEquals("JSMITH", convert("jSmith", " uppercase "));
		assertEquals("jsmith", convert("JSmith", "LowerCase"));
		assertEquals("j smith", convert("  j smith ", "TRIM"));
	}

	@Test
	void dateIsConvertedOnlyWhenTheWholeValueMatchesTheInputPattern() {
		assertEquals("2024-01-31", convert(" 20240131120000Z ", "yyyyMMddHHmmss'Z'|yyyy-MM-dd"));
		assertEquals("not converted", convert("20240131120000Z.0", "yyyyMMddHHmmss'Z'|yyyy-MM-dd"));
		assertEquals("not converted", convert("31/01/2024", "yyyyMMddHHmmss'Z'|yyyy-MM-dd"));
		// a format that is neither a keyword nor two patterns converts nothing
		assertEquals("not converted", convert("20240131", "yyyyMMdd"));
		assertEquals("not converted", convert("20240131", "|yyyy-MM-dd"));
		assertEquals("not converted", convert("20240131", "yyyyMMdd|"));
		XAI_FormatConversionResult failed = XAI_FormatConversion.convertToFormat("x", "bogus|pattern");
		assertFalse(failed.isConverted());
		assertNull(failed.getResultData());
	}

	@Test
	void datesAreReadAndWrittenInStandardTimeOfTheDefaultZone() {
		TimeZone saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		try {
			// summer time would put 12:00 at +0200
			assertEquals("2024-07-01 12:00 +0100", convert("20240701120000", "yyyyMMddHHmmss|yyyy-MM-dd HH:mm Z"));
			// 02:30 on the day clocks go forward does not exist in summer time: it must not move
			assertEquals("2024-03-31 02:30", convert("20240331023000", "yyyyMMddHHmmss|yyyy-MM-dd HH:mm"));
		} finally {
			TimeZone.setDefault(saved);
		}
	}
}
