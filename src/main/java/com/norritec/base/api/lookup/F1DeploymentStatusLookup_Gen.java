/*
 * Answers whether a deployment status value is inactive, created or active; each test compares the
 * held lookup with one constant from the interface's single shared holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Status of the Deployment
 * </p>
*/
public class F1DeploymentStatusLookup_Gen extends AbstractComponentLookup<F1DeploymentStatusLookup>  {
	public String fieldName() {
		// The trailing spaces belong to the returned name.
		return "F1_DEPLOYMENT_STATUS_FLG      ";
	}

	public boolean isInactive () {
		return getLookup().equals(F1DeploymentStatusLookup.constants.INACTIVE);
	}
	public boolean isCreated () {
		return getLookup().equals(F1DeploymentStatusLookup.constants.CREATED);
	}
	public boolean isActive () {
		return getLookup().equals(F1DeploymentStatusLookup.constants.ACTIVE);
	}

}
