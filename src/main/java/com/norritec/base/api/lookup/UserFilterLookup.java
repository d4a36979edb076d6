package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for TD_USER_FILTER_FLG.
 */
public interface UserFilterLookup extends Lookup {

	/**
	 * The lookups for enumeration: TD_USER_FILTER_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration TD_USER_FILTER_FLG.
		 */
		public void initialize() {
			// Reassigns all four shared fields. Before the first call they are null.
			COMPLETED_BY_USER = LookupHelper.<UserFilterLookup> getLookupInstance(UserFilterLookup.class, "CMUS");
			ASSIGNED_TO_USER = LookupHelper.<UserFilterLookup> getLookupInstance(UserFilterLookup.class, "ASUS");
			// NOT_APPLICABLE is one of the four codes like any other, so it needs its own check.
			NOT_APPLICABLE = LookupHelper.<UserFilterLookup> getLookupInstance(UserFilterLookup.class, "NAPP");
			CREATED_BY_USER = LookupHelper.<UserFilterLookup> getLookupInstance(UserFilterLookup.class, "CRUS");
		}

		/**
		 * The lookup instance for Field Value: CMUS
		 */
		public UserFilterLookup COMPLETED_BY_USER;		
		/**
		 * The lookup instance for Field Value: ASUS
		 */
		public UserFilterLookup ASSIGNED_TO_USER;		
		/**
		 * The lookup instance for Field Value: NAPP
		 */
		public UserFilterLookup NOT_APPLICABLE;		
		/**
		 * The lookup instance for Field Value: CRUS
		 */
		public UserFilterLookup CREATED_BY_USER;		
	}
	/**
	 * This is the one shared Constants instance, and its fields are null until initialize() runs.
	 */
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to COMPLETED_BY_USER
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isCompletedByUser();

	
	/**
	 * Tests whether the lookup is equal to ASSIGNED_TO_USER
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isAssignedToUser();

	
	/**
	 * Tests whether the lookup is equal to NOT_APPLICABLE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isNotApplicable();

	
	/**
	 * Tests whether the lookup is equal to CREATED_BY_USER
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isCreatedByUser();

	
}
