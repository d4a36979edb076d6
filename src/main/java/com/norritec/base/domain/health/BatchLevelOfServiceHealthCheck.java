/*
 * Business component contract for a batch level-of-service health check: invoke runs the check,
 * and its results list can be set or read.
 */
package com.norritec.base.domain.health;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.installation.InstallationHealthCheckAlgorithmSpot;

import java.util.List;

public interface BatchLevelOfServiceHealthCheck extends BusinessComponent, InstallationHealthCheckAlgorithmSpot {

    public void invoke();

    public void setHealthCheckData(List<HealthCheckResults> hcRslts);

    public List<HealthCheckResults> getHealthCheckData();

}
