/*
 * Holds the F1DeploymentItemMetadata children owned by one F1Deployment, built on
 * AbstractEntityList. Adding from a DTO stamps the DTO with a composite id rooted at the owner's
 * id, turns it into an entity and inserts it through safeAdd. Removal by id first resolves the
 * entity, then removes it. newChildDTO gives callers a blank DTO from the current session to fill
 * before calling add.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class F1DeploymentDeploymentItemMetadata_Gen extends AbstractEntityList<F1DeploymentItemMetadata> implements
		F1DeploymentDeploymentItemMetadata {

	public F1DeploymentDeploymentItemMetadata_Gen(final BusinessEntity theOwner,
			final Set<F1DeploymentItemMetadata> theList) {
		super(theOwner, theList);
	}

	public F1Deployment getOwner() {
		return (F1Deployment) getAbstractOwner();
	}

	public F1DeploymentItemMetadata add(final F1DeploymentItemMetadata_DTO childDTO,
			final MaintenanceObject_Id maintenanceObjectId, final String primaryKeyValue1,
			final String primaryKeyValue2, final String primaryKeyValue3, final String primaryKeyValue4,
			final String primaryKeyValue5) {

		// The parent part of the key always comes from getOwner(), so the child is keyed to this
		// list's owner.
		final F1DeploymentItemMetadata_Id childId = new F1DeploymentItemMetadata_Id(this.getOwner().getId(),
				maintenanceObjectId, primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4,
				primaryKeyValue5);
		// Writes into the caller's DTO; newEntity on the next line reads this id.
		childDTO.setId(childId);

		final F1DeploymentItemMetadata child = childDTO.newEntity();
		// The result of safeAdd is dropped, and the new child is returned either way.
		add(child);
		return child;
	}

	public F1DeploymentItemMetadata add(final DataTransferObject dto) {
		final F1DeploymentItemMetadata_DTO childDTO = (F1DeploymentItemMetadata_DTO) dto;
		final F1DeploymentItemMetadata_Id passedChildId = childDTO.getId();
		// Keeps the maintenance object id and the five values from the DTO's id but rebuilds the
		// parent part from the owner. A DTO with no id yields an id made of the owner's id plus
		// six nulls.
		return add(childDTO, passedChildId == null ? null : passedChildId.getMaintenanceObjectId(),
				passedChildId == null ? null : passedChildId.getPrimaryKeyValue1(),
				passedChildId == null ? null : passedChildId.getPrimaryKeyValue2(),
				passedChildId == null ? null : passedChildId.getPrimaryKeyValue3(),
				passedChildId == null ? null : passedChildId.getPrimaryKeyValue4(),
				passedChildId == null ? null : passedChildId.getPrimaryKeyValue5());
	}

	public boolean add(final F1DeploymentItemMetadata child) {
		return safeAdd(child);
	}

	public boolean remove(final F1DeploymentItemMetadata child) {
		return safeRemove(child);
	}

	public boolean remove(final F1DeploymentItemMetadata_Id childId) {
		// Resolves the entity from the id, then removes it like any other child.
		return remove(childId.getEntity());
	}

	public boolean remove(final EntityId anId) {
		return remove((F1DeploymentItemMetadata) anId.getEntity());
	}

	public F1DeploymentItemMetadata_DTO newChildDTO() {
		// Needs a session in SessionHolder; the cast assumes createDTO returns this DTO type for
		// the class passed.
		return (F1DeploymentItemMetadata_DTO) SessionHolder.getSession().createDTO(F1DeploymentItemMetadata.class);
	}
}
