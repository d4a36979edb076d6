/*
 * Implements the related-object list over a set given by the owning statistics record. Adding by
 * DTO builds the child's composite id from the owner's id plus the given type and sequence,
 * creates the entity from the DTO and adds it through safeAdd. The generic DTO overload takes type
 * and sequence from whatever id the DTO already carries, and removal by id resolves the id to its
 * entity before calling safeRemove.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.StatisticsRelatedObjectTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class StatisticsRelatedObjects_Gen extends AbstractEntityList<StatisticsRelatedObject>
	implements StatisticsRelatedObjects {

	public StatisticsRelatedObjects_Gen(final BusinessEntity owner,
			final Set<StatisticsRelatedObject> theSet) {
		super(owner,
				theSet);
	}

	@Override
	public Statistics getOwner() {
		return (Statistics) getAbstractOwner();
	}

	@Override
	public StatisticsRelatedObject add(final StatisticsRelatedObject_DTO childDTO,
			final StatisticsRelatedObjectTypeLookup statisticsRelatedObjectType,
			final BigInteger sequence) {
		// The DTO's existing id is replaced, so only its type and sequence carry over through the
		// generic add; when it has no id, both parts are null.
		final StatisticsRelatedObject_Id childId = new StatisticsRelatedObject_Id(getOwner().getId(),
				statisticsRelatedObjectType,
				sequence);
		childDTO.setId(childId);
		final StatisticsRelatedObject child = childDTO.newEntity();
		// The boolean from add is ignored; the created child is returned whatever safeAdd reports.
		add(child);
		return child;
	}

	@Override
	public StatisticsRelatedObject add(final DataTransferObject dto) {
		final StatisticsRelatedObject_DTO childDTO = (StatisticsRelatedObject_DTO) dto;
		final StatisticsRelatedObject_Id passedChildId = childDTO.getId();
		return add(childDTO, (passedChildId == null) ? null : passedChildId.getStatisticsRelatedObjectType(),
				(passedChildId == null) ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(final StatisticsRelatedObject child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(final StatisticsRelatedObject child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(final StatisticsRelatedObject_Id childId) {
		// childId is dereferenced before removal, so a null id throws rather than returning false.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(final EntityId anId) {
		return remove((StatisticsRelatedObject) anId.getEntity());
	}

	@Override
	public StatisticsRelatedObject_DTO newChildDTO() {
		// The DTO comes from the session held by SessionHolder rather than being constructed
		// directly.
		return (StatisticsRelatedObject_DTO) SessionHolder.getSession().createDTO(StatisticsRelatedObject.class);
	}
}
