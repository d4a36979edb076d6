package com.norritec.xai.common;

import java.util.Date;
import java.util.TimeZone;

/**
 * A time zone that keeps the standard (raw) offset of the zone it wraps all year round: daylight
 * saving time is never applied, so a time formatted in July has the same offset as one in
 * January.
 */
public class NoDaylightSavingTimeZoneWrapper extends TimeZone {

	private static final long serialVersionUID = 1L;

	private final TimeZone oWrappedZone;

	public NoDaylightSavingTimeZoneWrapper(TimeZone pWrappedZone) {
		oWrappedZone = (TimeZone) pWrappedZone.clone();
		setID(pWrappedZone.getID());
	}

	@Override
	public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds) {
		return oWrappedZone.getRawOffset();
	}

	@Override
	public int getOffset(long date) {
		return oWrappedZone.getRawOffset();
	}

	@Override
	public void setRawOffset(int offsetMillis) {
		oWrappedZone.setRawOffset(offsetMillis);
	}

	@Override
	public int getRawOffset() {
		return oWrappedZone.getRawOffset();
	}

	@Override
	public boolean useDaylightTime() {
		return false;
	}

	@Override
	public boolean inDaylightTime(Date date) {
		return false;
	}

	@Override
	public int getDSTSavings() {
		return 0;
	}
}
