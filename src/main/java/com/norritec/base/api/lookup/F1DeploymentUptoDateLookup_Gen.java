package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * While viewing a Deployment the system compares the latest time stamp from the Object creation with the latest time stamp from the Deployment creation.
 * 
 *  If the records in the Deployment Table are not upto date with the Objects latest time stamp the system marks the Deployment as 'No' else 'Yes'
*/
public class F1DeploymentUptoDateLookup_Gen extends AbstractComponentLookup<F1DeploymentUptoDateLookup>  {
	/**
	 * "F1_DEPLOYMENT_UPTO_DATE_FLG" is 27 characters plus 3 trailing spaces, giving 30.
	 */
	public String fieldName() {
		return "F1_DEPLOYMENT_UPTO_DATE_FLG   ";
	}

	/**
	 * These are separate equality checks. For a value equal to neither constant, !isYes() is true
	 * while isNo() is false.
	 */
	public boolean isNo () {
		return getLookup().equals(F1DeploymentUptoDateLookup.constants.NO);
	}
	public boolean isYes () {
		return getLookup().equals(F1DeploymentUptoDateLookup.constants.YES);
	}

}
