package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for USER_ENABLE_FLG.
 */
public interface UserEnableLookup extends Lookup {

	/**
	 * The lookups for enumeration: USER_ENABLE_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration USER_ENABLE_FLG.
		 */
		public void initialize() {
			// There are only two values. A lookup matching neither makes both isDisableUser() and
			// isEnableUser() false.
			DISABLE_USER = LookupHelper.<UserEnableLookup> getLookupInstance(UserEnableLookup.class, "DSBL");
			ENABLE_USER = LookupHelper.<UserEnableLookup> getLookupInstance(UserEnableLookup.class, "ENBL");
		}

		/**
		 * The lookup instance for Field Value: DSBL
		 */
		public UserEnableLookup DISABLE_USER;		
		/**
		 * The lookup instance for Field Value: ENBL
		 */
		public UserEnableLookup ENABLE_USER;		
	}
	/**
	 * This is the one shared Constants instance, and its fields are null until initialize() runs.
	 */
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to DISABLE_USER
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isDisableUser();

	
	/**
	 * Tests whether the lookup is equal to ENABLE_USER
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isEnableUser();

	
}
