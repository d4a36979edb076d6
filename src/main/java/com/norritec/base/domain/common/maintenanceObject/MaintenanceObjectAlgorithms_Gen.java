/*
 * Implements the algorithm child list on top of AbstractEntityList, which holds the owning
 * MaintenanceObject and its backing set. Both DTO add paths end in the four-argument add. That
 * method stamps the owner's id into the child key, makes the entity from the DTO and adds it
 * through safeAdd. Removal by id first resolves the id to its entity and then goes through
 * safeRemove.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the MaintenanceObjectAlgorithm children of one MaintenanceObject, over the owner's raw set.
 */
public class MaintenanceObjectAlgorithms_Gen extends AbstractEntityList<MaintenanceObjectAlgorithm> implements MaintenanceObjectAlgorithms {

	public MaintenanceObjectAlgorithms_Gen(BusinessEntity owner, Set<MaintenanceObjectAlgorithm> theSet) {
		super(owner, theSet);
	}

	public MaintenanceObject getOwner() {
		return (MaintenanceObject) super.getAbstractOwner();
	}

	public MaintenanceObjectAlgorithm add(MaintenanceObjectAlgorithm_DTO childDTO, com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup event, java.math.BigInteger sequence, com.norritec.base.domain.common.algorithm.Algorithm_Id algorithmId) {
		// The owner part of the key always comes from this list's owner, so a DTO id naming
		// another maintenance object is replaced, and the passed DTO is changed in place.
		childDTO.setId(new MaintenanceObjectAlgorithm_Id(getOwner().getId(), event, sequence, algorithmId));
		MaintenanceObjectAlgorithm child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public MaintenanceObjectAlgorithm add(DataTransferObject dto) {
		MaintenanceObjectAlgorithm_DTO childDTO = (MaintenanceObjectAlgorithm_DTO) dto;
		MaintenanceObjectAlgorithm_Id passedChildId = childDTO.getId();
		// A DTO without an id passes null for all three key parts, and nothing here gives them a
		// default.
		return add(childDTO, passedChildId == null ? null : passedChildId.getEvent(), passedChildId == null ? null : passedChildId.getSequence(), passedChildId == null ? null : passedChildId.getAlgorithmId());
	}

	@Override
	public boolean add(MaintenanceObjectAlgorithm child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(MaintenanceObjectAlgorithm child) {
		return safeRemove(child);
	}

	public boolean remove(MaintenanceObjectAlgorithm_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		// The cast throws ClassCastException when the id resolves to an entity of another type.
		return remove((MaintenanceObjectAlgorithm) anId.getEntity());
	}

	public MaintenanceObjectAlgorithm_DTO newChildDTO() {
		return (MaintenanceObjectAlgorithm_DTO) SessionHolder.getSession().createDTO(MaintenanceObjectAlgorithm.class);
	}
}
