/*
 * Implements the parameter collection on top of AbstractEntityList, with the owning log as the
 * list's owner. Adding from a DTO builds the child's composite id from the owner's id and the
 * given sequence, creates the entity from the DTO, and then adds it through safeAdd. Removing by
 * id first loads the entity from that id.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ProcessStoreLogParameters_Gen extends AbstractEntityList<ProcessStoreLogParameter> implements
		ProcessStoreLogParameters {
	public ProcessStoreLogParameters_Gen(BusinessEntity owner, Set<ProcessStoreLogParameter> theSet) {
		super(owner, theSet);
	}

	public ProcessStoreLog getOwner() {
		return (ProcessStoreLog) getAbstractOwner();
	}

	public ProcessStoreLogParameter add(ProcessStoreLogParameter_DTO childDTO, BigInteger messageParameterSequence) {
		// Replaces any id already on the DTO, and the parent part always comes from this list's
		// owner; for example, owner id X with sequence 2 gives the child id (X, 2).
		ProcessStoreLogParameter_Id childId = new ProcessStoreLogParameter_Id(getOwner().getId(),
				messageParameterSequence);

		// The id must be on the DTO before newEntity runs, because the entity is created from the
		// DTO's state.
		childDTO.setId(childId);

		ProcessStoreLogParameter child = childDTO.newEntity();

		add(child);
		return child;
	}

	public ProcessStoreLogParameter add(DataTransferObject dto) {
		ProcessStoreLogParameter_DTO childDTO = (ProcessStoreLogParameter_DTO) dto;

		ProcessStoreLogParameter_Id passedChildId = childDTO.getId();

		// Only the sequence of a passed id is reused; its parent part is replaced by this list's
		// owner.
		return add(childDTO,
				passedChildId == null ? null :
				passedChildId.getMessageParameterSequence());
	}

	public boolean add(ProcessStoreLogParameter child) {
		return safeAdd(child);
	}

	public boolean remove(ProcessStoreLogParameter child) {
		return safeRemove(child);
	}

	public boolean remove(ProcessStoreLogParameter_Id childId) {
		return remove(childId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((ProcessStoreLogParameter) anId.getEntity());
	}

	public ProcessStoreLogParameter_DTO newChildDTO() {
		// The current session creates the DTO, rather than the DTO's own constructor.
		return (ProcessStoreLogParameter_DTO) SessionHolder.getSession().createDTO(ProcessStoreLogParameter.class);
	}
}
