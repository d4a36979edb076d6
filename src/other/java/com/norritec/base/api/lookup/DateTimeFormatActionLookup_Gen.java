package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain of value indicating what will be formatted: Date/Time, Date, Time or Month and Day.     
 */
public class DateTimeFormatActionLookup_Gen extends AbstractRootLookup implements DateTimeFormatActionLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DateTimeFormatActionLookup getLookup() {
		// Returns this instance, since the lookup object is its own lookup value.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "FORMAT_ACTION_FLG             ";
	}

	/**
	 * Returns true if this lookup is "Date and Time". Date and Time
	 */
	public boolean isFormatDateTime() {
		// FORMAT_DATE_TIME is a separate value. isFormatDate and isFormatTime each check only
		// their own constant, and neither checks this one.
		return equals(DateTimeFormatActionLookup.constants.FORMAT_DATE_TIME);
	}

	/**
	 * Returns true if this lookup is "Month and Day". Month and Day 
	 */
	public boolean isFormatMonthDay() {
		return equals(DateTimeFormatActionLookup.constants.FORMAT_MONTH_DAY);
	}

	/**
	 * Returns true if this lookup is "Time". Time 
	 */
	public boolean isFormatTime() {
		return equals(DateTimeFormatActionLookup.constants.FORMAT_TIME);
	}

	/**
	 * Returns true if this lookup is "Date". Date 
	 */
	public boolean isFormatDate() {
		return equals(DateTimeFormatActionLookup.constants.FORMAT_DATE);
	}
}
