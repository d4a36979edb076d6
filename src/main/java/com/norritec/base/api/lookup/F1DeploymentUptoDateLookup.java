package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * While viewing a Deployment the system compares the latest time stamp from the Object creation with the latest time stamp from the Deployment creation.
 * 
 *  If the records in the Deployment Table are not upto date with the Objects latest time stamp the system marks the Deployment as 'No' else 'Yes'
*/
public interface F1DeploymentUptoDateLookup extends Lookup {
	/**
	Constant holder for the deployment upto date lookup values
	*/
	public static final F1DeploymentUptoDateLookup.Constants constants = new F1DeploymentUptoDateLookup.Constants ();

	public boolean isNo ();
	public boolean isYes ();


	/**
	Deployment upto date lookup values.
	*/
	static class Constants {
		/**
		The Deployment doesn't have all the changes of the Object
		*/
		public F1DeploymentUptoDateLookup NO;
		/**
		The Deployment has all the changes of the Object
		*/
		public F1DeploymentUptoDateLookup YES;
		
		/**
		 * "F1NO" and "F1YS" are also the codes of F1GpsSupportedLookup. Only the class argument
		 * keeps the two sets apart, so never compare a code without its lookup class.
		 */
		public void initialize () {
			NO = LookupHelper.getLookupInstance (F1DeploymentUptoDateLookup.class,
				"F1NO");
			YES = LookupHelper.getLookupInstance (F1DeploymentUptoDateLookup.class,
				"F1YS");
		}
	}
}
