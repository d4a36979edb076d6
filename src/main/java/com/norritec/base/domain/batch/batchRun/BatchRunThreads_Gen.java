package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * The threads of a batch run.
 */
public class BatchRunThreads_Gen extends AbstractEntityList<BatchThread> implements BatchRunThreads {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BatchRunThreads_Gen(BusinessEntity owningEntity, Set<BatchThread> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public BatchRun getOwner() {
		return (BatchRun) getAbstractOwner();
	}

	/**
	 * Replaces any id already on the DTO with one built from the owner's id and the given key.
	 */
	@Override
	public BatchThread add(final BatchThread_DTO childDTO, final BigInteger batchThreadNumber) {
		final BatchThread_Id childId = new BatchThread_Id(getOwner().getId(), batchThreadNumber);
		childDTO.setId(childId);
		final BatchThread child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public BatchThread add(final DataTransferObject dto) {
		final BatchThread_DTO childDTO = (BatchThread_DTO) dto;
		final BatchThread_Id passedChildId = childDTO.getId();
		// Only the child's own key part is reused; the owner part always comes from this list's owner.
		return add(childDTO, passedChildId == null ? null : passedChildId.getBatchThreadNumber());
	}

	@Override
	public boolean add(BatchThread child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BatchThread child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BatchThread_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BatchThread) anId.getEntity());
	}

	@Override
	public BatchThread_DTO newChildDTO() {
		return (BatchThread_DTO) SessionHolder.getSession().createDTO(BatchThread.class);
	}
}
