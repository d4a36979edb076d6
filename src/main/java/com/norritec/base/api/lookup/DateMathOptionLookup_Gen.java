/*
 * Tells which of the eight date math options the current lookup value is, comparing getLookup()
 * with each constant from DateMathOptionLookup.constants. It also names the field holding the
 * value. The checks match the interface's methods one for one, though the class does not declare
 * that it implements the interface.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DateMathOptionLookup_Gen extends AbstractComponentLookup<DateMathOptionLookup> {

	@Override
	public String fieldName() {
		// The trailing spaces are part of the returned name.
		return "F1_DATE_MATH_OPTION_FLG       ";
	}

	public boolean isForceLastDay() {
		// Before the constants' initialize() runs, FORCE_LAST_DAY is null and equals returns false
		// by its contract; the same holds for each check below.
		return getLookup().equals(DateMathOptionLookup.constants.FORCE_LAST_DAY);
	}

	public boolean isDaysInMonth() {
		return getLookup().equals(DateMathOptionLookup.constants.DAYS_IN_MONTH);
	}

	public boolean isDateDifference() {
		return getLookup().equals(DateMathOptionLookup.constants.DATE_DIFFERENCE);
	}

	public boolean isDateTimeDifference() {
		return getLookup().equals(DateMathOptionLookup.constants.DATE_TIME_DIFFERENCE);
	}

	public boolean isAddBusinessDays() {
		return getLookup().equals(DateMathOptionLookup.constants.ADD_BUSINESS_DAYS);
	}

	public boolean isAddDays() {
		return getLookup().equals(DateMathOptionLookup.constants.ADD_DAYS);
	}

	public boolean isAddTimes() {
		return getLookup().equals(DateMathOptionLookup.constants.ADD_TIMES);
	}

	public boolean isDayOfWeek() {
		return getLookup().equals(DateMathOptionLookup.constants.DAY_OF_WEEK);
	}

}
