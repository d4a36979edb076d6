package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * A list of F1DeploymentItemMetadata that can be owned by a F1Deployment entity.
 * 
 */
public interface F1DeploymentDeploymentItemMetadata extends SimpleEntityList<F1DeploymentItemMetadata> {
    /**
     * Returns the business entity owning this list.
     * 
     */
    F1Deployment getOwner();

    /**
     * Returns a new instance of the DTO used to populate sub-entity "F1DeploymentItemMetadata"
     * <p>
     * This DTO can then be passed into the add method.
     */
    F1DeploymentItemMetadata_DTO newChildDTO();

    /**
     * Adds an entity to this list from a DTO
     * 
     * @param childDTO
     *            The DTO to convert to a sub-entity
     * @param maintenanceObjectId
     *            part of the child's id
     * @param primaryKeyValue1
     *            part of the child's id
     * @param primaryKeyValue2
     *            part of the child's id
     * @param primaryKeyValue3
     *            part of the child's id
     * @param primaryKeyValue4
     *            part of the child's id
     * @param primaryKeyValue5
     *            part of the child's id
     * @return the entity created from the DTO
     */
    F1DeploymentItemMetadata add(F1DeploymentItemMetadata_DTO childDTO, MaintenanceObject_Id maintenanceObjectId,
            String primaryKeyValue1, String primaryKeyValue2, String primaryKeyValue3, String primaryKeyValue4,
            String primaryKeyValue5);

    /**
     * Attempt to add a F1DeploymentItemMetadata to the list
     * 
     * @param child
     *            The F1DeploymentItemMetadata to add.
     */
    boolean add(F1DeploymentItemMetadata child);

    /**
     * Attempt to remove a F1DeploymentItemMetadata from the list
     * 
     * @param child
     *            The F1DeploymentItemMetadata to remove.
     */
    boolean remove(F1DeploymentItemMetadata child);

    /**
     * Remove the F1DeploymentItemMetadata described by the passed ID from the list.
     * 
     * @param childId
     *            The id of the F1DeploymentItemMetadata to remove.
     */
    boolean remove(F1DeploymentItemMetadata_Id childId);
}
