package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * The algorithms of a batch control.
 */
public class BatchControlAlgorithms_Gen extends AbstractEntityList<BatchControlAlgorithm> implements BatchControlAlgorithms {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BatchControlAlgorithms_Gen(BusinessEntity owningEntity, Set<BatchControlAlgorithm> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public BatchControl getOwner() {
		return (BatchControl) getAbstractOwner();
	}

	/**
	 * Replaces any id already on the DTO with one built from the owner's id and the given key.
	 */
	@Override
	public BatchControlAlgorithm add(final BatchControlAlgorithm_DTO childDTO, final BatchControlSystemEventLookup batchControlSystemEvent, final BigInteger sequence) {
		final BatchControlAlgorithm_Id childId = new BatchControlAlgorithm_Id(getOwner().getId(), batchControlSystemEvent, sequence);
		childDTO.setId(childId);
		final BatchControlAlgorithm child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public BatchControlAlgorithm add(final DataTransferObject dto) {
		final BatchControlAlgorithm_DTO childDTO = (BatchControlAlgorithm_DTO) dto;
		final BatchControlAlgorithm_Id passedChildId = childDTO.getId();
		// Only the child's own key part is reused; the owner part always comes from this list's owner.
		return add(childDTO, passedChildId == null ? null : passedChildId.getBatchControlSystemEvent(), passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(BatchControlAlgorithm child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BatchControlAlgorithm child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BatchControlAlgorithm_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BatchControlAlgorithm) anId.getEntity());
	}

	@Override
	public BatchControlAlgorithm_DTO newChildDTO() {
		return (BatchControlAlgorithm_DTO) SessionHolder.getSession().createDTO(BatchControlAlgorithm.class);
	}
}
