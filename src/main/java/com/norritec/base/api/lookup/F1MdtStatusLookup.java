package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The field will indicate status of the Mobile device.
*/
public interface F1MdtStatusLookup extends Lookup {
	/**
	Constant holder for the Mobile device status lookup values
	*/
	public static final F1MdtStatusLookup.Constants constants = new F1MdtStatusLookup.Constants ();

	public boolean isInactive ();
	public boolean isActive ();


	/**
	Mobile device status lookup values.
	*/
	static class Constants {
		/**
		Device is inactive
		*/
		public F1MdtStatusLookup INACTIVE;
		/**
		Device is active and it is default status
		*/
		public F1MdtStatusLookup ACTIVE;
		
		/**
		 * Shares "F1IA" and "F1AC" with F1MdtStatusFlagLookup. Pass this class and not that one,
		 * or a value of the other lookup type comes back.
		 */
		public void initialize () {
			INACTIVE = LookupHelper.getLookupInstance (F1MdtStatusLookup.class,
				"F1IA");
			ACTIVE = LookupHelper.getLookupInstance (F1MdtStatusLookup.class,
				"F1AC");
		}
	}
}
