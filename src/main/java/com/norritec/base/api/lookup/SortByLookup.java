/*
 * Declares the sort-by lookup with five checks. The creation and assigned dates each come in
 * on-or-after and on-or-before forms, plus an extra-information option. The shared Constants
 * instance holds one field per option, and initialize fetches them from LookupHelper.
 */
package com.norritec.base.api.lookup;

public interface SortByLookup extends com.norritec.base.api.datatypes.Lookup {
	public static final SortByLookup.Constants constants = new SortByLookup.Constants();
	
	
	public boolean isExtraInformation();
	
	public boolean isCreationDateOnOrAfter();
	
	public boolean isAssignedDateOnOrAfter();
	
	public boolean isCreationDateOnOrBefore();
	
	public boolean isAssignedDateOnOrBefore();

	class Constants {

		/**
		 * Like the other four fields, this one is null until initialize runs.
		 */
		public SortByLookup EXTRA_INFORMATION;
		public SortByLookup CREATION_DATE_ON_OR_AFTER;
		public SortByLookup ASSIGNED_DATE_ON_OR_AFTER;
		public SortByLookup CREATION_DATE_ON_OR_BEFORE;
		public SortByLookup ASSIGNED_DATE_ON_OR_BEFORE;
	
		/**
		 * Each code is four characters with no padding. The on-or-before codes reuse the letters
		 * of the on-or-after codes in a different order, so a mistyped code can silently map to
		 * the opposite constant.
		 */
		public void initialize() {
			EXTRA_INFORMATION = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SortByLookup.class, "INFO");
			CREATION_DATE_ON_OR_AFTER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SortByLookup.class, "CRON");
			ASSIGNED_DATE_ON_OR_AFTER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SortByLookup.class, "ASON");
			CREATION_DATE_ON_OR_BEFORE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SortByLookup.class, "CRNO");
			ASSIGNED_DATE_ON_OR_BEFORE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SortByLookup.class, "ASNO");
		}	
	}	
}
