/*
 * Collection of the related objects of one owning snapshot, held by the base list over the given
 * set. A new child is keyed from the owner's id plus a type and a sequence, created from its DTO,
 * then added through safeAdd. Removals by id first resolve the entity and then go through
 * safeRemove.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Provides a collection of StatisticsSnapshotRelatedObject entities.
 * 
 */
public class StatisticsSnapshotRelatedObjects_Gen extends AbstractEntityList<StatisticsSnapshotRelatedObject> implements StatisticsSnapshotRelatedObjects {

	public StatisticsSnapshotRelatedObjects_Gen(BusinessEntity owner, Set<StatisticsSnapshotRelatedObject> theSet) {
		super(owner, theSet);
	}

	public StatisticsSnapshot getOwner() {
		return (StatisticsSnapshot) getAbstractOwner();
	}

	/**
	 * Asks the current session to create the DTO for the related-object entity type.
	 */
	public StatisticsSnapshotRelatedObject_DTO newChildDTO() {
		StatisticsSnapshotRelatedObject_DTO passedChild = (StatisticsSnapshotRelatedObject_DTO) SessionHolder.getSession().createDTO(
			StatisticsSnapshotRelatedObject.class);
		return passedChild;
	}

	/**
	 * Replaces any id already on the DTO with one built from the owner's id, so the child always
	 * belongs to this snapshot.
	 */
	public StatisticsSnapshotRelatedObject add(StatisticsSnapshotRelatedObject_DTO childDTO, 
		StatisticsSnapshotRelatedObjectTypeLookup statisticsSnapshotRelatedObjectType, BigInteger sequence) {
		StatisticsSnapshotRelatedObject_Id childId = new StatisticsSnapshotRelatedObject_Id(this.getOwner().getId(), statisticsSnapshotRelatedObjectType, sequence);
		childDTO.setId(childId);
		StatisticsSnapshotRelatedObject child = childDTO.newEntity();
		this.add(child);
		return child;
	}

	/**
	 * Keeps the type and the sequence from the DTO's own id but replaces its snapshot part; a DTO
	 * without an id gives null for both values.
	 */
	public StatisticsSnapshotRelatedObject add(DataTransferObject dto) {
		StatisticsSnapshotRelatedObject_DTO childDTO = (StatisticsSnapshotRelatedObject_DTO) dto;
		StatisticsSnapshotRelatedObject_Id passedChildId = (StatisticsSnapshotRelatedObject_Id) childDTO.getId();
		StatisticsSnapshotRelatedObject child = add(childDTO, (passedChildId == null ? null : passedChildId.getStatisticsSnapshotRelatedObjectType()), 
			(passedChildId == null ? null : passedChildId.getSequence()));
		return child;
	}

	public boolean add(StatisticsSnapshotRelatedObject child) {
        return safeAdd(child);
	}

	public boolean remove(StatisticsSnapshotRelatedObject child) {
        return safeRemove(child);
	}

	/**
	 * Loads the entity for the id and removes it in the same way as a child passed directly.
	 */
	public boolean remove(StatisticsSnapshotRelatedObject_Id childId) {
		return remove(childId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((StatisticsSnapshotRelatedObject) anId.getEntity());
	}
}
