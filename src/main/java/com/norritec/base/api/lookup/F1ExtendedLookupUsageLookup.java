package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This indicates if Extended lookup fields are active or inactive for the given admin entity.
*/
public interface F1ExtendedLookupUsageLookup extends Lookup {
	/**
	Constant holder for the extended Lookup usage lookup values
	*/
	public static final F1ExtendedLookupUsageLookup.Constants constants = new F1ExtendedLookupUsageLookup.Constants ();

	public boolean isActive ();
	public boolean isInactive ();


	/**
	Extended Lookup usage lookup values.
	*/
	static class Constants {
		/**
		Active means that Extended Look up fields will be used.
		*/
		public F1ExtendedLookupUsageLookup ACTIVE;
		/**
		Inactive means that Extended Look up fields will not be used.
		*/
		public F1ExtendedLookupUsageLookup INACTIVE;
		
		/**
		 * Inactive is "F1IN" here, while the MDT status lookups use "F1IA" for inactive and
		 * F1MdtLogLevelLookup uses "F1IN" for INFO.
		 */
		public void initialize () {
			ACTIVE = LookupHelper.getLookupInstance (F1ExtendedLookupUsageLookup.class,
				"F1AC");
			INACTIVE = LookupHelper.getLookupInstance (F1ExtendedLookupUsageLookup.class,
				"F1IN");
		}
	}
}
