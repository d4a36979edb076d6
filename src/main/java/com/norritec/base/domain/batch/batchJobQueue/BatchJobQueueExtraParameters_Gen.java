package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * The extra (soft) parameters of a batch job submission.
 */
public class BatchJobQueueExtraParameters_Gen extends AbstractEntityList<BatchJobExtraParameter> implements BatchJobQueueExtraParameters {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BatchJobQueueExtraParameters_Gen(BusinessEntity owningEntity, Set<BatchJobExtraParameter> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public BatchJobQueue getOwner() {
		return (BatchJobQueue) getAbstractOwner();
	}

	/**
	 * Replaces any id already on the DTO with one built from the owner's id and the given key.
	 */
	@Override
	public BatchJobExtraParameter add(final BatchJobExtraParameter_DTO childDTO, final BigInteger sequence) {
		final BatchJobExtraParameter_Id childId = new BatchJobExtraParameter_Id(getOwner().getId(), sequence);
		childDTO.setId(childId);
		final BatchJobExtraParameter child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public BatchJobExtraParameter add(final DataTransferObject dto) {
		final BatchJobExtraParameter_DTO childDTO = (BatchJobExtraParameter_DTO) dto;
		final BatchJobExtraParameter_Id passedChildId = childDTO.getId();
		// Only the child's own key part is reused; the owner part always comes from this list's owner.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(BatchJobExtraParameter child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BatchJobExtraParameter child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BatchJobExtraParameter_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BatchJobExtraParameter) anId.getEntity());
	}

	@Override
	public BatchJobExtraParameter_DTO newChildDTO() {
		return (BatchJobExtraParameter_DTO) SessionHolder.getSession().createDTO(BatchJobExtraParameter.class);
	}
}
