package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Deployment states as four-character codes. The constants object exists from class load, but its
 * fields stay null until initialize() runs.
 */
public interface InboundWebServiceStatusLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Undeployed
	 * 
	 * @return True if this lookup is Undeployed
	 */
	public boolean isUndeployed();

	/**
	 * Returns true if this lookup is In Error
	 * 
	 * @return True if this lookup is In Error
	 */
	public boolean isError();

	/**
	 * Returns true if this lookup is Deployed
	 * 
	 * @return True if this lookup is Deployed
	 */
	public boolean isDeployed();

	/**
	 * Returns true if this lookup is Needs Undeployment
	 * 
	 * @return True if this lookup is Needs Undeployment
	 */
	public boolean isNeedUndeployment();

	/**
	 * Returns true if this lookup is Needs Deployment
	 * 
	 * @return True if this lookup is Needs Deployment
	 */
	public boolean isNeedDeployment();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		/**
		 * Assigned only in initialize(), so reading them earlier yields null.
		 */
		public InboundWebServiceStatusLookup UNDEPLOYED;
		public InboundWebServiceStatusLookup ERROR;
		public InboundWebServiceStatusLookup DEPLOYED;
		public InboundWebServiceStatusLookup NEED_UNDEPLOYMENT;
		public InboundWebServiceStatusLookup NEED_DEPLOYMENT;

		/** Initializes the lookup constants. */
		public void initialize() {
			// NEED_UNDEPLOYMENT and UNDEPLOYED have separate codes, F1NU and F1UD. A value
			// awaiting undeployment therefore does not count as undeployed.
			UNDEPLOYED = LookupHelper.getLookupInstance(
				InboundWebServiceStatusLookup.class, "F1UD");
			ERROR = LookupHelper.getLookupInstance(
				InboundWebServiceStatusLookup.class, "F1ER");
			DEPLOYED = LookupHelper.getLookupInstance(
				InboundWebServiceStatusLookup.class, "F1DP");
			NEED_UNDEPLOYMENT = LookupHelper.getLookupInstance(
				InboundWebServiceStatusLookup.class, "F1NU");
			NEED_DEPLOYMENT = LookupHelper.getLookupInstance(
				InboundWebServiceStatusLookup.class, "F1ND");
		}
	}
}
