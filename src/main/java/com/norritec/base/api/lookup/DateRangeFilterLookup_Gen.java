/*
 * Reports which date range filter the current lookup value is by comparing it with
 * DateRangeFilterLookup.constants using equals. It also returns the field name with its padding
 * kept.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DateRangeFilterLookup_Gen extends AbstractComponentLookup<DateRangeFilterLookup> {

	@Override
	public String fieldName() {
		return "TD_DATE_FILTER_FLG            ";
	}

	public boolean isDateCompleted() {
		return getLookup().equals(DateRangeFilterLookup.constants.DATE_COMPLETED);
	}

	public boolean isAll() {
		// True only when the value equals the ALL constant itself; the other two filters do not
		// count as a match.
		return getLookup().equals(DateRangeFilterLookup.constants.ALL);
	}

	public boolean isDateCreated() {
		return getLookup().equals(DateRangeFilterLookup.constants.DATE_CREATED);
	}

}
