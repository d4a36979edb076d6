package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Indicate whether the MDT is active or inactive
*/
public interface F1MdtStatusFlagLookup extends Lookup {
	/**
	Constant holder for the Mobile device status flag lookup values
	*/
	public static final F1MdtStatusFlagLookup.Constants constants = new F1MdtStatusFlagLookup.Constants ();

	public boolean isInactive ();
	public boolean isActive ();


	/**
	Mobile device status flag lookup values.
	*/
	static class Constants {
		/**
		Inactive
		*/
		public F1MdtStatusFlagLookup INACTIVE;
		/**
		Active
		*/
		public F1MdtStatusFlagLookup ACTIVE;
		
		/**
		 * These use the same codes, "F1IA" and "F1AC", as F1MdtStatusLookup. The two differ only
		 * in class and in field name.
		 */
		public void initialize () {
			INACTIVE = LookupHelper.getLookupInstance (F1MdtStatusFlagLookup.class,
				"F1IA");
			ACTIVE = LookupHelper.getLookupInstance (F1MdtStatusFlagLookup.class,
				"F1AC");
		}
	}
}
