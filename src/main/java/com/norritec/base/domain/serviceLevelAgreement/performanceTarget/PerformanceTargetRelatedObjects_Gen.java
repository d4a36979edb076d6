/*
 * Implements the related-object list on top of AbstractEntityList, backed by the owner and set
 * given to the constructor. Adding from a DTO builds the child's composite id from the owner's id,
 * the type and the sequence, stamps it on the DTO, creates the entity and adds it through safeAdd.
 * Removal by id looks up the entity first and then goes through safeRemove.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;

/**
 * Performance Target Related Object
 */
public class PerformanceTargetRelatedObjects_Gen extends com.norritec.base.support.api.AbstractEntityList<PerformanceTargetRelatedObject> 
	implements PerformanceTargetRelatedObjects {

	public PerformanceTargetRelatedObjects_Gen(com.norritec.base.api.BusinessEntity owner, java.util.Set<PerformanceTargetRelatedObject> theSet) {

		super(owner, theSet);
	} 
	
	@Override
	public PerformanceTarget getOwner() {
		// The owner must be a PerformanceTarget, or this cast throws ClassCastException.
		return (PerformanceTarget) getAbstractOwner();
	}
	
	@Override
	public PerformanceTargetRelatedObject add(
			PerformanceTargetRelatedObject_DTO childDTO, 
			com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup performanceTargetRelatedObjectType,
			java.math.BigInteger sequence) {
		
		// The owner's id becomes part of every child id, so the owner needs an id before children
		// are added this way.
		PerformanceTargetRelatedObject_Id childId = new PerformanceTargetRelatedObject_Id(this.getOwner().getId(), performanceTargetRelatedObjectType, sequence);
		// Any id already on the DTO is overwritten, so the caller's DTO is changed by this call.
		childDTO.setId(childId);
		PerformanceTargetRelatedObject child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	public PerformanceTargetRelatedObject add(DataTransferObject dto) {
		
		PerformanceTargetRelatedObject_DTO childDTO = (PerformanceTargetRelatedObject_DTO) dto;
		PerformanceTargetRelatedObject_Id passedChildId = childDTO.getId();
		// The type and sequence are taken from the DTO's own id; if the DTO has no id, both are
		// null and the child id holds only the owner's id.
		return add(childDTO,
			passedChildId == null ? null : passedChildId.getPerformanceTargetRelatedObjectType(),
			passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(PerformanceTargetRelatedObject child) {
		return this.safeAdd(child);
	}

	@Override
	public boolean remove(PerformanceTargetRelatedObject child) {
		return this.safeRemove(child);
	}

	@Override
	public boolean remove(PerformanceTargetRelatedObject_Id childId) {
		return this.remove((PerformanceTargetRelatedObject) childId.getEntity());
	}
	
	@Override
	public boolean remove(EntityId anId) {
		return remove((PerformanceTargetRelatedObject)anId.getEntity());
	}

	@Override
	public PerformanceTargetRelatedObject_DTO newChildDTO() {
		// The DTO comes from the session currently held by SessionHolder, not from the owner.
		return (PerformanceTargetRelatedObject_DTO) com.norritec.base.support.context.SessionHolder.getSession().createDTO(
			PerformanceTargetRelatedObject.class);
	}
}
