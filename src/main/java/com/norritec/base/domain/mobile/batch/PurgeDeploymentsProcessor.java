package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Obtain instances through Factory so the session supplies the implementation.
 */
public interface PurgeDeploymentsProcessor extends BusinessComponent  {

    /**
     * Cleans up old deployments for the system, retains a minimum set of deployments
     */
    public void cleanOldDeployments(int noOfDays, int deploymentsToIgnore);

    /**
     * Factory class to get reference to instance of business component.
     */
    class Factory {
        /**
         * Creates and returns reference to new instance of business component.
         */
        public static PurgeDeploymentsProcessor newInstance() {
            // Each call asks the current session for the component, so a session must be active.
            return SessionHolder.getSession().getBusinessComponent(PurgeDeploymentsProcessor.class);
        }
    }
}
