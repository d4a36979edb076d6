package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.F1DeploymentExecutionModeLookup;
import com.norritec.base.domain.mobile.deployment.DeploymentUpToDateDetails;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

/**
 * Interface for the business component that serves as an API for the Java code.
 *
 */
public interface DeploymentUptoDate extends BusinessComponent  {

    /**
     * Assesses the deployment in the given check mode. Returns the up-to-date flag, client version
     * details and out-of-date maintenance object items.
     */
    public DeploymentUpToDateDetails accessDeployment(F1Deployment_Id deploymentId, F1DeploymentExecutionModeLookup deploymentCheckMode) throws ApplicationError;
  
    /**
     * The class that returns instances that provide this API.  Use:
     * DeploymentUptoDate.Factory.newInstance()
     *
     */
    public static class Factory {
		
		/**
		 * Resolves the implementation through the current session, so a session must be active.
		 */
		public static DeploymentUptoDate newInstance() {
			return SessionHolder.getSession().getBusinessComponent(
				DeploymentUptoDate.class);
		}
	}
	
}
