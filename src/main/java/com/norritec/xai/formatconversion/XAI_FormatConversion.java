package com.norritec.xai.formatconversion;

import com.norritec.xai.common.MiscCommonUtil;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * Converts a value read from an outside system (such as an LDAP attribute) to the format a
 * request field expects. The format is one of
 * <ul>
 * <li>UPPERCASE, LOWERCASE or TRIM (in any case): the value upper-cased, lower-cased or trimmed;</li>
 * <li>inputPattern|outputPattern: a date or time read with the first date pattern and written
 * with the second, for example yyyyMMddHHmmss'Z'|yyyy-MM-dd turns 20240131120000Z into
 * 2024-01-31. Both patterns are applied in standard time.</li>
 * </ul>
 * A value that does not match its input pattern, or an unknown format, is not converted.
 */
public final class XAI_FormatConversion {

	private static final String DATE_PATTERN_SEPARATOR = "|";

	private XAI_FormatConversion() {
	}

	public static XAI_FormatConversionResult convertToFormat(String pValue, String pFormat) {
		if (pValue == null || pFormat == null) {
			return failed();
		}
		String format = pFormat.trim();
		switch (format.toUpperCase(Locale.ENGLISH)) {
			case "UPPERCASE":
				return converted(pValue.toUpperCase(Locale.ENGLISH));
			case "LOWERCASE":
				return converted(pValue.toLowerCase(Locale.ENGLISH));
			case "TRIM":
				return converted(pValue.trim());
			default:
				return convertDate(pValue, format);
		}
	}

	private static XAI_FormatConversionResult convertDate(String pValue, String pFormat) {
		int separator = pFormat.indexOf(DATE_PATTERN_SEPARATOR);
		if (separator <= 0 || separator == pFormat.length() - 1) {
			return failed();
		}
		try {
			String value = pValue.trim();
			ParsePosition position = new ParsePosition(0);
			Date date = MiscCommonUtil.getDateFormatter(pFormat.substring(0, separator)).parse(value, position);
			if (date == null || position.getIndex() != value.length()) {
				throw new ParseException(value, position.getErrorIndex());
			}
			return converted(MiscCommonUtil.getDateFormatter(pFormat.substring(separator + 1)).format(date));
		} catch (ParseException | IllegalArgumentException e) {
			return failed();
		}
	}

	private static XAI_FormatConversionResult converted(String pValue) {
		return new XAI_FormatConversionResult(true, pValue);
	}

	private static XAI_FormatConversionResult failed() {
		return new XAI_FormatConversionResult(false, null);
	}
}
