package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * The parameters of a batch control.
 */
public class BatchControlParameters_Gen extends AbstractEntityList<BatchControlParameter> implements BatchControlParameters {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public BatchControlParameters_Gen(BusinessEntity owningEntity, Set<BatchControlParameter> theSet) {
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
	public BatchControlParameter add(final BatchControlParameter_DTO childDTO, final BigInteger sequence) {
		final BatchControlParameter_Id childId = new BatchControlParameter_Id(getOwner().getId(), sequence);
		childDTO.setId(childId);
		final BatchControlParameter child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public BatchControlParameter add(final DataTransferObject dto) {
		final BatchControlParameter_DTO childDTO = (BatchControlParameter_DTO) dto;
		final BatchControlParameter_Id passedChildId = childDTO.getId();
		// Only the child's own key part is reused; the owner part always comes from this list's owner.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(BatchControlParameter child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(BatchControlParameter child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(BatchControlParameter_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((BatchControlParameter) anId.getEntity());
	}

	@Override
	public BatchControlParameter_DTO newChildDTO() {
		return (BatchControlParameter_DTO) SessionHolder.getSession().createDTO(BatchControlParameter.class);
	}
}
