package com.norritec.base.domain.health;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;
import java.util.Map;

/**
 * Performs the batch level of service health checks. Besides returning the results, it provides a method for
 * accessing them as a Map< batchCntrlId, List< HealthCheckResult > >.
 * 
 */
public interface BatchLosHealthCheck extends BusinessComponent {

    /**
     * Call to perform health checks. Results returned.
     */
    public List<HealthCheckResult> execute();

    /**
     * Get health check results keyed by batch control.
     */
    public Map<String, List<HealthCheckResult>> getHealthCheckResult();

    /**
     * Obtains the implementation as a business component of the session held by SessionHolder, so
     * it is used within a session.
     */
    public static class Factory {

        public static BatchLosHealthCheck newInstance() {
            return SessionHolder.getSession().getBusinessComponent(BatchLosHealthCheck.class);
        }
    }

}
