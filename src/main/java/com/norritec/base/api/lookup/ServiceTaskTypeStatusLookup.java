/*
 * Declares the task-type status lookup with active and inactive checks. The shared Constants
 * instance fills both status fields from LookupHelper when initialize is called.
 */
package com.norritec.base.api.lookup;

public interface ServiceTaskTypeStatusLookup extends com.norritec.base.api.datatypes.Lookup {
	public static final ServiceTaskTypeStatusLookup.Constants constants = new ServiceTaskTypeStatusLookup.Constants();
	
	
	public boolean isActive();
	
	public boolean isInactive();

	class Constants {

		public ServiceTaskTypeStatusLookup ACTIVE;
		public ServiceTaskTypeStatusLookup INACTIVE;
	
		/**
		 * ACTIVE and INACTIVE are null before this runs. A later call fetches fresh instances and
		 * overwrites them.
		 */
		public void initialize() {
			ACTIVE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ServiceTaskTypeStatusLookup.class, "F1AC");
			INACTIVE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ServiceTaskTypeStatusLookup.class, "F1IN");
		}	
	}	
}
