/*
 * Concrete page maintenance for deployments, using the generated hooks unchanged.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

public class F1DeploymentMaintenance extends F1DeploymentMaintenance_Gen {
}
