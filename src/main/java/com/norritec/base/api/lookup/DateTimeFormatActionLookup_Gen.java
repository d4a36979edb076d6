/*
 * Checks the current lookup value against each of the four DateTimeFormatActionLookup constants
 * using equals, and supplies the padded field name for this lookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DateTimeFormatActionLookup_Gen extends
		AbstractComponentLookup<DateTimeFormatActionLookup> {

	@Override
	public String fieldName() {
		return "FORMAT_ACTION_FLG             ";
	}

	public boolean isFormatDate() {
		// As in every check here, equals is called on getLookup()'s result, so that result must be
		// non-null.
		return getLookup().equals(DateTimeFormatActionLookup.constants.FORMAT_DATE);
	}

	public boolean isFormatMonthDay() {
		return getLookup().equals(DateTimeFormatActionLookup.constants.FORMAT_MONTH_DAY);
	}

	public boolean isFormatDateTime() {
		return getLookup().equals(DateTimeFormatActionLookup.constants.FORMAT_DATE_TIME);
	}

	public boolean isFormatTime() {
		return getLookup().equals(DateTimeFormatActionLookup.constants.FORMAT_TIME);
	}

}
