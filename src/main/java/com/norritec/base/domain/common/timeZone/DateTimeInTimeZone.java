/*
 * Immutable pair of a date-time and the time zone whose clock it is read on; toString prints the
 * date-time, a space and the zone's id, with nothing after the space when the zone is null.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.datatypes.DateTime;

/**
 * A date-time as read on the clock of a time zone.
 */
public final class DateTimeInTimeZone {

	private final DateTime dateTime;
	private final TimeZone timeZone;

	public DateTimeInTimeZone(DateTime dateTime, TimeZone timeZone) {
		this.dateTime = dateTime;
		this.timeZone = timeZone;
	}

	public DateTime getDateTime() {
		return dateTime;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	@Override
	public String toString() {
		return dateTime + " " + (timeZone == null ? "" : timeZone.getId());
	}
}
