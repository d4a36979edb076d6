/*
 * Concrete maintenance class that adds nothing to its parent.
 */
package com.norritec.base.domain.mobile.deploymentType;

public class F1DeploymentTypeMaintenance extends
    F1DeploymentTypeMaintenance_Gen {

}
