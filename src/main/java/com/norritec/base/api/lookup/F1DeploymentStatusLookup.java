package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Status of the Deployment
 * </p>
*/
public interface F1DeploymentStatusLookup extends Lookup {
	/**
	Constant holder for the deployment status lookup values
	*/
	public static final F1DeploymentStatusLookup.Constants constants = new F1DeploymentStatusLookup.Constants ();

	/**
	 * These only test equality, and no move between statuses is checked here.
	 */
	public boolean isInactive ();
	public boolean isCreated ();
	public boolean isActive ();


	/**
	Deployment status lookup values.
	*/
	static class Constants {
		/**
		This is the inactive status
		*/
		public F1DeploymentStatusLookup INACTIVE;
		/**
		Created status
		*/
		public F1DeploymentStatusLookup CREATED;
		/**
		Active status. The value of a Deployment is marked as 'Active' once it has been successfully deployed
		*/
		public F1DeploymentStatusLookup ACTIVE;
		
		/**
		 * Each 4-character code ("F1DI", "F1DC", "F1DA") means something only together with this
		 * class. The fields are null until this runs.
		 */
		public void initialize () {
			INACTIVE = LookupHelper.getLookupInstance (F1DeploymentStatusLookup.class,
				"F1DI");
			CREATED = LookupHelper.getLookupInstance (F1DeploymentStatusLookup.class,
				"F1DC");
			ACTIVE = LookupHelper.getLookupInstance (F1DeploymentStatusLookup.class,
				"F1DA");
		}
	}
}
