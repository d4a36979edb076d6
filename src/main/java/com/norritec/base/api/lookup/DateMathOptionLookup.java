/*
 * Declares the date math options a lookup value can take and holds one shared set of constant
 * instances for them. The constants object is created when the interface loads, but its fields
 * stay null until initialize() gets each instance from LookupHelper using this interface's class
 * and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DateMathOptionLookup extends Lookup {

	public static final DateMathOptionLookup.Constants constants = new DateMathOptionLookup.Constants();

	public boolean isForceLastDay();

	public boolean isDaysInMonth();

	public boolean isDateDifference();

	public boolean isDateTimeDifference();

	public boolean isAddBusinessDays();

	public boolean isAddDays();

	public boolean isAddTimes();

	public boolean isDayOfWeek();

	/**
	 * The fields are public and not final, so each call to initialize() replaces them with
	 * whatever LookupHelper returns for the same codes.
	 */
	public static class Constants {
		public DateMathOptionLookup FORCE_LAST_DAY;

		public DateMathOptionLookup DAYS_IN_MONTH;

		public DateMathOptionLookup DATE_DIFFERENCE;

		public DateMathOptionLookup DATE_TIME_DIFFERENCE;

		public DateMathOptionLookup ADD_BUSINESS_DAYS;

		public DateMathOptionLookup ADD_DAYS;

		public DateMathOptionLookup ADD_TIMES;

		public DateMathOptionLookup DAY_OF_WEEK;

		public void initialize() {

			FORCE_LAST_DAY = LookupHelper.getLookupInstance(DateMathOptionLookup.class, "F1FL");

			DAYS_IN_MONTH = LookupHelper.getLookupInstance(DateMathOptionLookup.class, "F1MD");

			DATE_DIFFERENCE = LookupHelper.getLookupInstance(DateMathOptionLookup.class, "F1DD");

			// F1DT here and F1MD above are also codes in DateTimeFormatActionLookup, for
			// FORMAT_DATE and FORMAT_MONTH_DAY; each call passes its own interface class along
			// with the code.
			DATE_TIME_DIFFERENCE = LookupHelper.getLookupInstance(DateMathOptionLookup.class,
					"F1DT");

			ADD_BUSINESS_DAYS = LookupHelper.getLookupInstance(DateMathOptionLookup.class, "F1AB");

			ADD_DAYS = LookupHelper.getLookupInstance(DateMathOptionLookup.class, "F1AD");

			ADD_TIMES = LookupHelper.getLookupInstance(DateMathOptionLookup.class, "F1AT");

			DAY_OF_WEEK = LookupHelper.getLookupInstance(DateMathOptionLookup.class, "F1WD");

		}

	}

}
