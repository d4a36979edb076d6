/*
 * Declares the flag type status lookup with inactive and active checks; initialize() on the shared
 * holder fetches both values from LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BusinessFlagTypeStatusLookup extends Lookup {

	Constants constants = new Constants();

	boolean isInactive();
	boolean isActive();

	static class Constants {
		/**
		 * Both fields are null before initialize().
		 */
		public BusinessFlagTypeStatusLookup INACTIVE;
		public BusinessFlagTypeStatusLookup ACTIVE;

		public void initialize() {
			INACTIVE = LookupHelper.getLookupInstance(BusinessFlagTypeStatusLookup.class, "F1IN");
			ACTIVE = LookupHelper.getLookupInstance(BusinessFlagTypeStatusLookup.class, "F1AC");
		}
	}
}
