package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Answers the is* questions for one F1_IWS_STATUS_FLG value against the shared constants.
 */
public class InboundWebServiceStatusLookup_Gen extends
	AbstractComponentLookup<InboundWebServiceStatusLookup> {

	/**
	 * F1_IWS_STATUS_FLG is 17 characters, padded with 13 trailing spaces to 30.
	 */
	@Override
	public String fieldName() {
		return "F1_IWS_STATUS_FLG             ";
	}

	/**
	 * Returns true if this lookup is Undeployed
	 * 
	 * @return True if this lookup is Undeployed
	 */
	public boolean isUndeployed() {
		// Each check reads the constant at call time, so it sees whatever initialize() last
		// assigned.
		return getLookup().equals(
			InboundWebServiceStatusLookup.constants.UNDEPLOYED);
	}

	/**
	 * Returns true if this lookup is In Error
	 * 
	 * @return True if this lookup is In Error
	 */
	public boolean isError() {
		return getLookup().equals(
			InboundWebServiceStatusLookup.constants.ERROR);
	}

	/**
	 * Returns true if this lookup is Deployed
	 * 
	 * @return True if this lookup is Deployed
	 */
	public boolean isDeployed() {
		return getLookup().equals(
			InboundWebServiceStatusLookup.constants.DEPLOYED);
	}

	/**
	 * Returns true if this lookup is Needs Undeployment
	 * 
	 * @return True if this lookup is Needs Undeployment
	 */
	public boolean isNeedUndeployment() {
		return getLookup().equals(
			InboundWebServiceStatusLookup.constants.NEED_UNDEPLOYMENT);
	}

	/**
	 * Returns true if this lookup is Needs Deployment
	 * 
	 * @return True if this lookup is Needs Deployment
	 */
	public boolean isNeedDeployment() {
		return getLookup().equals(
			InboundWebServiceStatusLookup.constants.NEED_DEPLOYMENT);
	}
}
