/*
 * Declares three date range filter choices and a shared Constants holder. Its fields are filled
 * only when initialize() asks LookupHelper for the instance that matches each code under this
 * interface's class.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DateRangeFilterLookup extends Lookup {

	public static final DateRangeFilterLookup.Constants constants = new DateRangeFilterLookup.Constants();

	public boolean isDateCompleted();

	public boolean isAll();

	public boolean isDateCreated();

	public static class Constants {
		public DateRangeFilterLookup DATE_COMPLETED;

		public DateRangeFilterLookup ALL;

		public DateRangeFilterLookup DATE_CREATED;

		/**
		 * Until this runs, DATE_COMPLETED, ALL and DATE_CREATED are null, so comparisons against
		 * them cannot match.
		 */
		public void initialize() {

			DATE_COMPLETED = LookupHelper.getLookupInstance(DateRangeFilterLookup.class, "DTCM");

			ALL = LookupHelper.getLookupInstance(DateRangeFilterLookup.class, "DALL");

			DATE_CREATED = LookupHelper.getLookupInstance(DateRangeFilterLookup.class, "DTCR");

		}

	}

}
