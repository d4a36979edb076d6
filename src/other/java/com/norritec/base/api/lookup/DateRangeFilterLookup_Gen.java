package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain of look up values indicating what the date range business value should filter on: creation date, completion date, or all transactions.   
 */
public class DateRangeFilterLookup_Gen extends AbstractRootLookup implements DateRangeFilterLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DateRangeFilterLookup getLookup() {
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
		return "TD_DATE_FILTER_FLG            ";
	}

	/**
	 * Returns true if this lookup is "All". All 
	 */
	public boolean isAll() {
		// ALL is a value of its own. This method does not check DATE_COMPLETED or DATE_CREATED.
		return equals(DateRangeFilterLookup.constants.ALL);
	}

	/**
	 * Returns true if this lookup is "Date Completed". Date Completed
	 */
	public boolean isDateCompleted() {
		return equals(DateRangeFilterLookup.constants.DATE_COMPLETED);
	}

	/**
	 * Returns true if this lookup is "Date Created". Date Created 
	 */
	public boolean isDateCreated() {
		return equals(DateRangeFilterLookup.constants.DATE_CREATED);
	}
}
