/*
 * Declares the date, time and date-time base label types and their Constants holder; the three
 * fields are null until initialize() resolves them, so comparisons against them only work after
 * that call.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ContextLabelTypeLookup extends Lookup {

	public static final ContextLabelTypeLookup.Constants constants = new ContextLabelTypeLookup.Constants();

	public boolean isDate();

	public boolean isDateTimeBase();

	public boolean isTime();

	static class Constants {

		public ContextLabelTypeLookup DATE;

		public ContextLabelTypeLookup DATE_TIME_BASE;

		public ContextLabelTypeLookup TIME;

		public void initialize() {
			DATE = LookupHelper.getLookupInstance(ContextLabelTypeLookup.class, "F1DT");
			DATE_TIME_BASE = LookupHelper.getLookupInstance(ContextLabelTypeLookup.class, "F1BS");
			TIME = LookupHelper.getLookupInstance(ContextLabelTypeLookup.class, "F1TM");
		}
	}
}
