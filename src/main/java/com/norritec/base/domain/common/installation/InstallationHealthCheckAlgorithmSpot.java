package com.norritec.base.domain.common.installation;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.health.HealthCheckResults;

import java.util.List;

/**
 * Algorithm spot that receives a list of health check results and returns it.
 */
public interface InstallationHealthCheckAlgorithmSpot extends
		AlgorithmSpot {

	/**
	 * Sets the health check data.
	 */
	public abstract void setHealthCheckData(
			final List<HealthCheckResults> healthCheckData);

	/**
	 * Returns the health check data.
	 */
	public abstract List<HealthCheckResults> getHealthCheckData();
}
