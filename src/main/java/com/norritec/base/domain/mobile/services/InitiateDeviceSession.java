package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.support.context.SessionHolder;

/**
 * Starts a new session for an MDT. Obtain instances through Factory, which asks the current
 * session for the implementation.
 */
public interface InitiateDeviceSession extends BusinessComponent {

	/**
	 * Updates the MDT for a new session and obtains its settings
	 *
	 * @param theMDTId mdt id
	 * @param theDeploymentId deploymentId
	 * @param theHasTransactionData whether the device holds transaction data
	 * @param theMdtLogLevel mdtLogLevel
	 * @return the device settings
	 */
	public DeviceSettings initiateSessionRetrieveSettings(F1MobileDataTerminal_Id theMDTId, F1Deployment_Id theDeploymentId, boolean theHasTransactionData, F1MdtLogLevelLookup theMdtLogLevel);
	
	static class Factory {
		/**
		 * Looks the component up from the current session instead of constructing the
		 * implementation directly.
		 */
		public static InitiateDeviceSession newInstance() {
			return SessionHolder.getSession()
					.getBusinessComponent(InitiateDeviceSession.class);
		}
	}

}
