/*
 * Child list of deployment-part links owned by one deployment type, adding links from a DTO plus
 * part ID or as built entities, removing by entity or ID.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Id;

public interface F1DeploymentTypeDeploymentParts extends
        SimpleEntityList<F1DeployTypeDeployPart> {
    F1DeploymentType getOwner();

    F1DeployTypeDeployPart_DTO newChildDTO();

    F1DeployTypeDeployPart add (F1DeployTypeDeployPart_DTO dto, F1DeploymentPart_Id idF1DeploymentPart);

    boolean add(F1DeployTypeDeployPart created);

    boolean remove(F1DeployTypeDeployPart existing);

    boolean remove(F1DeployTypeDeployPart_Id existing);
}
