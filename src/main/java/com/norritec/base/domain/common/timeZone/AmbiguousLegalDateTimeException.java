package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.datatypes.DateTime;

/**
 * Thrown when a legal (daylight saving) date-time stands for two instants: the hour repeated when
 * the clocks go back from daylight saving time to standard time.
 */
public class AmbiguousLegalDateTimeException extends Exception {

	private static final long serialVersionUID = 1L;

	private final DateTime dateTime;

	public AmbiguousLegalDateTimeException(DateTime dateTime) {
		super("The date-time " + dateTime + " falls in the hour repeated when daylight saving time ends");
		this.dateTime = dateTime;
	}

	public DateTime getDateTime() {
		return dateTime;
	}
}
