/*
 * Declares four date and time formatting actions and a shared Constants object. LookupHelper fills
 * its fields, one per code, when initialize() runs; before that every field is null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DateTimeFormatActionLookup extends Lookup {

	public static final DateTimeFormatActionLookup.Constants constants = new DateTimeFormatActionLookup.Constants();

	public boolean isFormatDate();

	public boolean isFormatMonthDay();

	public boolean isFormatDateTime();

	public boolean isFormatTime();

	public static class Constants {
		public DateTimeFormatActionLookup FORMAT_DATE;

		public DateTimeFormatActionLookup FORMAT_MONTH_DAY;

		public DateTimeFormatActionLookup FORMAT_DATE_TIME;

		public DateTimeFormatActionLookup FORMAT_TIME;

		public void initialize() {

			// F1DT and F1MD are also codes in DateMathOptionLookup; here they are paired with
			// DateTimeFormatActionLookup.class, and the results are typed as this interface.
			FORMAT_DATE = LookupHelper.getLookupInstance(DateTimeFormatActionLookup.class, "F1DT");

			FORMAT_MONTH_DAY = LookupHelper
					.getLookupInstance(DateTimeFormatActionLookup.class, "F1MD");

			// FORMAT_DATE_TIME uses F1DM, while F1DT belongs to FORMAT_DATE.
			FORMAT_DATE_TIME = LookupHelper.getLookupInstance(DateTimeFormatActionLookup.class,
					"F1DM");

			FORMAT_TIME = LookupHelper.getLookupInstance(DateTimeFormatActionLookup.class, "F1TM");

		}

	}

}
