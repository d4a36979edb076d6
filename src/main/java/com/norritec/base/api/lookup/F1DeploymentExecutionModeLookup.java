package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Denotes the Mode of Execution for the Deployment (Detailed or Default)
*/
public interface F1DeploymentExecutionModeLookup extends Lookup {
	/**
	Constant holder for the deployment execution mode lookup values
	*/
	public static final F1DeploymentExecutionModeLookup.Constants constants = new F1DeploymentExecutionModeLookup.Constants ();

	public boolean isDetailedExecutionMode ();
	public boolean isDefaultExecutionMode ();


	/**
	Deployment execution mode lookup values.
	*/
	static class Constants {
		/**
		When deployed, each line of the script is executed and inserted into the Deployment Execution Tracking.
		*/
		public F1DeploymentExecutionModeLookup DETAILED_EXECUTION_MODE;
		/**
		When deployed, no entry is made into the Deployment Execution Tracking table.
		*/
		public F1DeploymentExecutionModeLookup DEFAULT_EXECUTION_MODE;
		
		/**
		 * Fills the two constants from "F1DT" and "F1DF", and both fields are null until this
		 * runs. Each call reassigns the fields on the one shared constants instance.
		 */
		public void initialize () {
			DETAILED_EXECUTION_MODE = LookupHelper.getLookupInstance (F1DeploymentExecutionModeLookup.class,
				"F1DT");
			DEFAULT_EXECUTION_MODE = LookupHelper.getLookupInstance (F1DeploymentExecutionModeLookup.class,
				"F1DF");
		}
	}
}
