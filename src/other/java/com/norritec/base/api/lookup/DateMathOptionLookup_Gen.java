package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain of values that determine what date math options a computer script expression will perform at run time.   
 */
public class DateMathOptionLookup_Gen extends AbstractRootLookup implements DateMathOptionLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DateMathOptionLookup getLookup() {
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
		// Blank-padded to 30 characters, like the other lookup field names, so trailing spaces are
		// part of the string.
		return "F1_DATE_MATH_OPTION_FLG       ";
	}

	/**
	 * Returns true if this lookup is "Day of Week". Day of Week 
	 */
	public boolean isDayOfWeek() {
		return equals(DateMathOptionLookup.constants.DAY_OF_WEEK);
	}

	/**
	 * Returns true if this lookup is "Add Days". Add Days
	 */
	public boolean isAddDays() {
		return equals(DateMathOptionLookup.constants.ADD_DAYS);
	}

	/**
	 * Returns true if this lookup is "Force Last Day". Force Last Day 
	 */
	public boolean isForceLastDay() {
		return equals(DateMathOptionLookup.constants.FORCE_LAST_DAY);
	}

	/**
	 * Returns true if this lookup is "Add Times". Add Times
	 */
	public boolean isAddTimes() {
		return equals(DateMathOptionLookup.constants.ADD_TIMES);
	}

	/**
	 * Returns true if this lookup is "Days in a Month". Days in a Month 
	 */
	public boolean isDaysInMonth() {
		return equals(DateMathOptionLookup.constants.DAYS_IN_MONTH);
	}

	/**
	 * Returns true if this lookup is "Add Business Days". Add Business Days
	 */
	public boolean isAddBusinessDays() {
		// ADD_BUSINESS_DAYS is its own constant. isAddDays checks only ADD_DAYS and does not cover
		// it.
		return equals(DateMathOptionLookup.constants.ADD_BUSINESS_DAYS);
	}

	/**
	 * Returns true if this lookup is "Date Difference". Date Difference 
	 */
	public boolean isDateDifference() {
		return equals(DateMathOptionLookup.constants.DATE_DIFFERENCE);
	}

	/**
	 * Returns true if this lookup is "Date and Time Difference". Date and Time Difference 
	 */
	public boolean isDateTimeDifference() {
		// Checks only DATE_TIME_DIFFERENCE. A date-only difference is tested by isDateDifference,
		// and neither method checks the other's constant.
		return equals(DateMathOptionLookup.constants.DATE_TIME_DIFFERENCE);
	}
}
