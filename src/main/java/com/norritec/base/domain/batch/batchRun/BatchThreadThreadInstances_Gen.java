package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * The instances (executions) of a batch thread.
 */
public class BatchThreadThreadInstances_Gen extends AbstractEntityList<BatchThreadInstance> implements BatchThreadThreadInstances {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BatchThreadThreadInstances_Gen(BusinessEntity owningEntity, Set<BatchThreadInstance> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public BatchThread getOwner() {
		return (BatchThread) getAbstractOwner();
	}

	/**
	 * Replaces any id already on the DTO with one built from the owner's id and the given key.
	 */
	@Override
	public BatchThreadInstance add(final BatchThreadInstance_DTO childDTO, final BigInteger batchInstance) {
		final BatchThreadInstance_Id childId = new BatchThreadInstance_Id(getOwner().getId(), batchInstance);
		childDTO.setId(childId);
		final BatchThreadInstance child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public BatchThreadInstance add(final DataTransferObject dto) {
		final BatchThreadInstance_DTO childDTO = (BatchThreadInstance_DTO) dto;
		final BatchThreadInstance_Id passedChildId = childDTO.getId();
		// Only the child's own key part is reused; the owner part always comes from this list's owner.
		return add(childDTO, passedChildId == null ? null : passedChildId.getBatchInstance());
	}

	@Override
	public boolean add(BatchThreadInstance child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BatchThreadInstance child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BatchThreadInstance_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BatchThreadInstance) anId.getEntity());
	}

	@Override
	public BatchThreadInstance_DTO newChildDTO() {
		return (BatchThreadInstance_DTO) SessionHolder.getSession().createDTO(BatchThreadInstance.class);
	}
}
