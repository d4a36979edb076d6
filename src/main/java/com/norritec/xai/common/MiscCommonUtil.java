package com.norritec.xai.common;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MiscCommonUtil {

	/**
	 * Builds a new formatter on each call, since SimpleDateFormat instances are not thread-safe.
	 */
	public static SimpleDateFormat getDateFormatter(String formatPattern) {
		SimpleDateFormat f = new SimpleDateFormat(formatPattern); 
		// A new formatter uses the JVM default zone, which is kept as-is without daylight time.
		TimeZone tz = f.getTimeZone();
		// Wrap the formatter's time zone so that daylight saving time is ignored
		if (tz.useDaylightTime()) {
			NoDaylightSavingTimeZoneWrapper stz = new NoDaylightSavingTimeZoneWrapper(tz);
			f.setTimeZone(stz);
		}
		return f;
	}
}
