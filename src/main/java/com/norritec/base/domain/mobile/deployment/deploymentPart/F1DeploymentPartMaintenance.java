/*
 * Concrete maintenance class; all behavior comes from the generated base.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

public class F1DeploymentPartMaintenance extends F1DeploymentPartMaintenance_Gen {
	
}
